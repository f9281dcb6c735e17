package com.briribex.android.podsnote.service.notecenter.podcast.data

import com.google.gson.annotations.SerializedName

/**
 * One page of an episode keyword search; nextOffset is the offset of the next page.
 */
data class SearchEpisodesListData(
    @SerializedName("data") val data: Data?,
) {

    /**
     * nextOffset is Int?, so a missing key stays null rather than becoming 0. The same applies to
     * a missing episodes list.
     */
    data class Data(
        @SerializedName("episodes") val episodes: List<Episodes>?,
        @SerializedName("next_offset") val nextOffset: Int?,
    ) {
        /**
         * pubDateTimestamp is in seconds; podcast is the show the episode belongs to.
         */
        data class Episodes(
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("thumbnail") val thumbnail: String?,
            @SerializedName("publisher") val publisher: String?,
            @SerializedName("audio_length") val audioLength: AudioLength?,
            @SerializedName("pub_date_timestamp") val pubDateTimestamp: Long?,
            @SerializedName("podcast") val podcast: Podcast?,
        ) {
            /**
             * Either part may be null when its key is absent, so sum them only after checking.
             */
            data class AudioLength(
                @SerializedName("hour") val hour: Int?,
                @SerializedName("minute") val minute: Int?,
            )

            /**
             * Only the show's title is read from the nested object.
             */
            data class Podcast(
                @SerializedName("title") val title: String?,
            )
        }
    }
}
