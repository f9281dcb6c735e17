/*
 * Models the best-podcast list response as nested data classes, whose field names are mapped from
 * JSON keys through Gson's SerializedName.
 */
package com.briribex.android.podsnote.service.notecenter.podcast.data

import com.google.gson.annotations.SerializedName

/**
 * data is nullable when the data key is absent.
 */
data class GetBestPodcastListData(
    @SerializedName("data") val data: Data?,
) {
    /**
     * Paging fields are nullable.
     */
    data class Data(
        @SerializedName("podcasts") val podcasts: List<Podcast>,
        @SerializedName("total_count") val totalCount: Int?,
        @SerializedName("current_page") val currentPage: Int?,
        @SerializedName("total_pages") val totalPages: Int?,
    ) {
        /**
         * Each entry keeps only id, title and thumbnail.
         */
        data class Podcast(
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("thumbnail") val thumbnail: String?,
        )
    }
}
