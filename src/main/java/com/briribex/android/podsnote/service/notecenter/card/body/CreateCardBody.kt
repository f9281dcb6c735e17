/*
 * Gson request body for createCard, mapping each Kotlin property to a snake_case key; only nextId
 * is optional and defaults to null.
 */
package com.briribex.android.podsnote.service.notecenter.card.body

import com.google.gson.annotations.SerializedName

data class CreateCardBody(
    @SerializedName("note_id")
    val noteId: Long,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("next_id")
    val nextId: Long? = null,
)
