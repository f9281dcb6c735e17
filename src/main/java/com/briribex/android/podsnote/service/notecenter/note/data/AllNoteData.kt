/*
 * Holds a paged notes response read from JSON by Gson: the top-level wrapper holds one Data page,
 * which holds page counters and notes, each with card previews. Every field is nullable, since
 * Gson leaves absent keys as null, so callers must null-check each level.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the "data" key is mapped; Gson skips other top-level keys.
 */
data class AllNoteData(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * currentPage and totalPage are taken as sent; nothing here checks that currentPage is within
     * totalPage.
     */
    data class Data(
        @SerializedName("current_page")
        val currentPage: Int?,
        @SerializedName("notes")
        val notes: List<Note?>?,
        @SerializedName("total_page")
        val totalPage: Int?
    ) {
        /**
         * Serializable lets a note go through Java serialization, which requires its card previews
         * to be serializable as well.
         */
        data class Note(
            @SerializedName("cards_count")
            val cardsCount: Int?,
            @SerializedName("cards_preview")
            val cardsPreview: List<CardsPreview?>?,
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
            val thumbnailUrl: String?
        ) : Serializable {
            /**
             * Without Serializable here, serializing a Note that holds previews would throw
             * NotSerializableException.
             */
            data class CardsPreview(
                @SerializedName("card_type")
                val cardType: String?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("timestamp")
                val timestamp: Long?
            ) : Serializable
        }
    }
}
