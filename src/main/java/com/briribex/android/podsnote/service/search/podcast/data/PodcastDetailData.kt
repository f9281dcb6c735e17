/*
 * Holds the Gson-parsed reply of getDetail for a single episode, with the nested podcast object
 * mapped to PodCast. Every field is nullable because Gson leaves keys missing from the JSON as
 * null, bypassing Kotlin's null checks.
 */
package com.briribex.android.podsnote.service.search.podcast.data

import com.google.gson.annotations.SerializedName

data class PodcastDetailData(
        @SerializedName("id")
        val id: String?,
        @SerializedName("audio")
        val audioUrl: String?,
        @SerializedName("podcast")
        val podcast: PodCast?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("pub_date_ms")
        val publishedAt: Long?,
        @SerializedName("audio_length_sec")
        val duration: Int?
){
    data class PodCast(
            @SerializedName("language")
            val language: String?,
            @SerializedName("publisher")
            val author: String?
    )
}
