package com.briribex.android.podsnote.service.notecenter.podcast.data

import com.google.gson.annotations.SerializedName

/**
 * A podcast with one page of its episodes. Every field is nullable because Gson fills only the keys
 * present in the response.
 */
data class GetPodcastDetailData(
    @SerializedName("data") val data: Data?,
) {

    /**
     * podcast is null when the response has no such key. Readers must check it before reading
     * episodes or the cursor.
     */
    data class Data(
        @SerializedName("podcast") val podcast: Podcast?,
    ) {
        /**
         * nextEpisodePubDate is the cursor for the next page of episodes; null means none is left.
         */
        data class Podcast(
            @SerializedName("description") val description: String?,
            @SerializedName("episodes") val episodes: List<Episodes>?,
            @SerializedName("next_episode_pub_date") val nextEpisodePubDate: Long?,
        ) {
            /**
             * pubDateTimestamp is in seconds.
             */
            data class Episodes(
                @SerializedName("id") val id: String?,
                @SerializedName("title") val title: String?,
                @SerializedName("description") val description: String?,
                @SerializedName("thumbnail") val thumbnail: String?,
                @SerializedName("audio_length") val audioLength: AudioLength?,
                @SerializedName("pub_date_timestamp") val pubDateTimestamp: Long?,
            ) {
                /**
                 * Length is split into whole parts, for example hour 1 and minute 5. Either part
                 * may be null when its key is absent.
                 */
                data class AudioLength(
                    @SerializedName("hour") val hour: Int?,
                    @SerializedName("minute") val minute: Int?,
                )
            }
        }
    }
}
