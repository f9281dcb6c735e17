/*
 * Gson maps a response holding an id and a list of podcasts onto these classes.
 */
package com.briribex.android.podsnote.service.search.podcast.data

import com.google.gson.annotations.SerializedName

data class PopularPodcastData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("podcasts")
    val podcasts: List<Podcast>?
) {
    /**
     * Unlike the wrapper's nullable fields, these are declared non-null.
     */
    data class Podcast(
        @SerializedName("id")
        val id: String,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("title")
        val title: String
    )
}
