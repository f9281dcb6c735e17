/*
 * Models the JSON of a single-note response for Gson: a wrapper object holds a "data" object with
 * the note's fields and a list of cards. Each @SerializedName maps a snake_case JSON key to a
 * camelCase property. Every property is nullable, so callers must handle a key that is absent or
 * set to JSON null.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper whose only property is the "data" object; it is null when that key is missing
 * or null.
 */
data class SingleNoteData(
        @SerializedName("data")
        val `data`: Data?
) {
    /**
     * The note itself. Both the cards list and its elements may be null, so callers should filter
     * nulls before use. Nothing here checks that cardsCount matches the size of cards.
     */
    data class Data(
            @SerializedName("cards")
            val cards: List<Card?>?,
            @SerializedName("cards_count")
            val cardsCount: Int?,
            @SerializedName("created_at")
            val createdAt: Long?,
            @SerializedName("favorite")
            val favorite: Boolean?,
            @SerializedName("id")
            val id: Long?,
            @SerializedName("member_id")
            val memberId: Long?,
            @SerializedName("note_type")
            val noteType: String?,
            @SerializedName("source_id")
            val sourceId: String?,
            @SerializedName("tag_list")
            val tagList: List<String?>?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("updated_at")
            val updatedAt: Long?,
            @SerializedName("uuid")
            val uuid: String?,
            @SerializedName("visited_at")
            val visitedAt: Long?,
            @SerializedName("thumbnail_url")
            val thumbnailUrl: String?,
            @SerializedName("current_pin_number")
            val currentPinNumber: Int?
    ) {
        /**
         * One entry of a note's cards. Nothing here sorts cards by position, so the list keeps the
         * order given in the JSON.
         */
        data class Card(
                @SerializedName("body")
                val body: String?,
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
