/*
 * Holds the Gson-parsed reply of getPodcastDetail: podcast metadata plus a list of episodes. All
 * fields are nullable, since Gson leaves any key absent from the JSON as null, including the
 * episodes list itself. Callers must therefore check for both a null list and null entries.
 */
package com.briribex.android.podsnote.service.search.podcast.data

import com.google.gson.annotations.SerializedName

data class PodcastDetailData2(
        @SerializedName("id")
        val id: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("episodes")
        val episodes: List<Episodes>?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("publisher")
        val publisher: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("next_episode_pub_date")
        val nextEpisodePubDate: Long?
){
    data class Episodes(
            @SerializedName("id")
            val id: String?,
            @SerializedName("audio")
            val audioUrl: String?,
            @SerializedName("thumbnail")
            val thumbnail: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("pub_date_ms")
            val publishedAt: Long?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("audio_length_sec")
            val duration: Long?
    )

}
