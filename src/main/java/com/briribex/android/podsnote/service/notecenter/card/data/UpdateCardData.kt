/*
 * Models the Gson-parsed reply to a card update: a nullable "data" wrapper around one card's
 * fields. Every field is nullable, so a missing JSON key leaves null rather than failing the
 * parse.
 */
package com.briribex.android.podsnote.service.notecenter.card.data

import com.google.gson.annotations.SerializedName

data class UpdateCardData(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * position is typed Any?, so Gson fills it with whatever shape the JSON holds: a Double for 3,
     * a map for an object, or null when absent. Callers must check its type before using it.
     */
    data class Data(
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
        val position: Any?,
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
