/*
 * Gson model for a response whose created note sits under a top-level "data" key. Each property
 * takes its snake_case JSON name from @SerializedName on the backing field, and every property is
 * nullable, so keys absent from the JSON arrive as null.
 */
package com.briribex.android.podsnote.service.notecenter.note.data

import com.google.gson.annotations.SerializedName

data class CreateNoteData(@field:SerializedName("data") val data: Data?) {

    /**
     * The time fields are plain Long values, with no unit or conversion applied here.
     */
    data class Data(@field:SerializedName("cards_count") val cardsCount: Int?, @field:SerializedName("cards_preview") val cardsPreview: List<CardsPreview>?, @field:SerializedName("created_at") val createdAt: Long?, @field:SerializedName("favorite") val favorite: Boolean?, @field:SerializedName("id") val id: Long?, @field:SerializedName("member_id") val memberId: Long?, @field:SerializedName("note_type") val noteType: String?, @field:SerializedName("source_id") val sourceId: String?, @field:SerializedName("tag_list") val tagList: List<String>?, @field:SerializedName("title") val title: String?, @field:SerializedName("updated_at") val updatedAt: Long?, @field:SerializedName("uuid") val uuid: String?, @field:SerializedName("visited_at") val visitedAt: Long?) {

        /**
         * One entry of the cards_preview list.
         */
        data class CardsPreview(@field:SerializedName("card_type") val cardType: String?, @field:SerializedName("description") val description: String?, @field:SerializedName("timestamp") val timestamp: Long?)
    }
}
