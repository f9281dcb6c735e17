/*
 * Gson fills these nested data classes from a JSON response: an outer wrapper holds one note under
 * the "data" key, and that note carries its own fields plus a list of cards. Every property is
 * nullable, so a missing or null JSON key becomes null instead of failing, and callers must
 * null-check each value, including the card list.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName

data class PreviewNoteData (
    @SerializedName("data") val data: Data?,
) {
    /**
     * 筆記內容
     */
    data class Data(
        @SerializedName("cards") val cards: List<Card>?,
        @SerializedName("cards_count") val cardsCount: Int?,
        @SerializedName("created_at") val createdAt: Long?,
        @SerializedName("favorite") val favorite: Boolean?,
        @SerializedName("id") val id: Long?,
        @SerializedName("member_id") val memberId: Long?,
        @SerializedName("note_type") val noteType: String?,
        @SerializedName("source_id") val sourceId: String?,
        @SerializedName("tag_list") val tagList: List<String>?,
        @SerializedName("title") val title: String?,
        @SerializedName("updated_at") val updatedAt: Long?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("visited_at") val visitedAt: Long?
    ) {
        /**
         * 卡片內容
         */
        data class Card(
            @SerializedName("body") val body: String?,
            @SerializedName("card_type") val cardType: String?,
            @SerializedName("created_at") val createdAt: Long?,
            @SerializedName("description") val description: String?,
            @SerializedName("id") val id: Long?,
            @SerializedName("is_transcribed") val isTranscribed: Boolean?,
            @SerializedName("member_id") val memberId: Long?,
            @SerializedName("note_id") val noteId: Long?,
            @SerializedName("position") val position: Int?,
            @SerializedName("timestamp") val timestamp: Long?,
            @SerializedName("title") val title: String?,
            @SerializedName("updated_at") val updatedAt: Long?,
            @SerializedName("url") val url: String?,
            @SerializedName("visited_at") val visitedAt: Long?,
        )
    }
}
