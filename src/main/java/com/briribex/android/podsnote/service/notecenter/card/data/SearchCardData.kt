/*
 * Gson-mapped paged search response: the top-level object wraps a Data page that holds a list of
 * Card entries and paging counters. Every property is nullable, including list elements, so
 * missing or null JSON values arrive as null rather than as defaults.
 */
package com.briribex.android.podsnote.service.notecenter.card.data

import com.google.gson.annotations.SerializedName

data class SearchCardData(
        @SerializedName("data")
        val data: Data?
) {
    /**
     * One page of results; currentPage and totalPage are read straight from the JSON, and cards
     * may be null, empty or contain null entries.
     */
    data class Data(
            @SerializedName("cards")
            val cards: List<Card?>?,
            @SerializedName("current_page")
            val currentPage: Int?,
            @SerializedName("total_page")
            val totalPage: Int?
    ) {
        /**
         * One card record; createdAt, updatedAt, visitedAt and timestamp stay raw Long values with
         * no unit conversion here, and title and noteTitle map separate JSON keys.
         */
        data class Card(
                @SerializedName("body")
                val body: String?,
                @SerializedName("note_title")
                val noteTitle: String?,
                @SerializedName("card_type")
                val cardType: String?,
                @SerializedName("created_at")
                val createdAt: Long?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("id")
                val id: Long?,
                @SerializedName("is_transcribed")
                val isTranscribed: Boolean?,
                @SerializedName("member_id")
                val memberId: Long?,
                @SerializedName("note_id")
                val noteId: Long?,
                @SerializedName("position")
                val position: Int?,
                @SerializedName("timestamp")
                val timestamp: Long?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("updated_at")
                val updatedAt: Long?,
                @SerializedName("url")
                val url: String?,
                @SerializedName("visited_at")
                val visitedAt: Long?
        )
    }
}
