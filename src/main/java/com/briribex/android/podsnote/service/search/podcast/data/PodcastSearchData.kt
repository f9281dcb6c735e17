/*
 * Gson maps a paged podcast search response onto these classes: a list of episode results plus the
 * offset for requesting the next page. Every field is nullable, so callers must handle missing
 * keys and absent results.
 */
package com.briribex.android.podsnote.service.search.podcast.data

import com.google.gson.annotations.SerializedName

data class PodcastSearchData(
    @SerializedName("results")
    val result: List<Result>?,
    @SerializedName("next_offset")
    val nextOffset: Int?
) {
    data class Result(
        @SerializedName("id")
        val id: String?,
        @SerializedName("audio")
        val audioUrl: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("pub_date_ms")
        val publishedDate: Long?,
        @SerializedName("audio_length_sec")
        val duration: Long?,
        @SerializedName("title_original")
        val title: String?,
        @SerializedName("description_original")
        val description: String?,
        @SerializedName("podcast")
        val podcast: PodCast?
    ) {
        /**
         * Only the publisher is read from the nested podcast object; other keys there are ignored.
         */
        data class PodCast(
            @SerializedName("publisher_original")
            val publisher: String?
        )
    }
}
