package com.briribex.android.podsnote.service.notecenter.podcast.data

import com.google.gson.annotations.SerializedName

/**
 * One page of a podcast keyword search; nextOffset is the offset of the next page.
 */
data class SearchPodcastsListData(
    @SerializedName("data") val data: Data?,
) {

    /**
     * A missing next_offset stays null, not 0. Likewise a missing podcasts list stays null rather
     * than empty.
     */
    data class Data(
        @SerializedName("podcasts") val podcasts: List<Podcast>?,
        @SerializedName("next_offset") val nextOffset: Int?,
    ) {
        data class Podcast(
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("thumbnail") val thumbnail: String?,
        )
    }
}
