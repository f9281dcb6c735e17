/*
 * Partial-update body for updateCard with every field nullable; it adds is_transcribed and has no
 * note_id, unlike CreateCardBody.
 */
package com.briribex.android.podsnote.service.notecenter.card.body

import com.google.gson.annotations.SerializedName

data class UpdateCardBody(
    @SerializedName("card_type")
    val cardType: String?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("is_transcribed")
    val isTranscribed: Boolean?,
    @SerializedName("next_id")
    val nextId: Long?,
)
