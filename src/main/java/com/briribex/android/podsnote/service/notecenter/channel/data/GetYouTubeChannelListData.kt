package com.briribex.android.podsnote.service.notecenter.channel.data

import com.google.gson.annotations.SerializedName

/**
 * One page of a channel search. Gson fills these fields by reflection, so any key absent from the
 * JSON stays null; a null nextPageToken means there is no further page.
 */
data class GetYouTubeChannelListData(
    @SerializedName("data")
    val data: Data?,
) {

    /**
     * channels may be null rather than empty when the key is missing.
     */
    data class Data(
        @SerializedName("channels")
        val channels: List<Channel>?,
        @SerializedName("next_page_token")
        val nextPageToken: String?,
    ) {

        /**
         * Any field may be null, so a channel can lack an id, title or thumbnail.
         */
        data class Channel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("thumbnail")
            val thumbnail: String?,
        )
    }
}
