/*
 * Holds the JSON reply Gson parses after a note is updated: a "data" object with the note's fields
 * and its card previews. The keys and nesting match those of UpdateFavoriteData, but the classes
 * are separate types, so passing one where the other is expected needs an explicit mapping.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check data and each field, since any key may be missing from the reply.
 */
data class UpdateNoteData(
        @SerializedName("data")
        val data: Data?
) {
    data class Data(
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
            val visitedAt: Long?
    ) {
        /**
         * A null preview entry or null field stays null, and Gson supplies no default.
         */
        data class CardsPreview(
                @SerializedName("card_type")
                val cardType: String?,

                @SerializedName("description")
                val description: String?,

                @SerializedName("timestamp")
                val timestamp: Long?
        )
    }
}
