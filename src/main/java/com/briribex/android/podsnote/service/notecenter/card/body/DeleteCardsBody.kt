/*
 * Bulk-delete body; card_ids and note_id are both nullable selectors.
 */
package com.briribex.android.podsnote.service.notecenter.card.body

import com.google.gson.annotations.SerializedName

data class DeleteCardsBody(
    @SerializedName("card_ids")
    val cardIds: List<Long>?,
    @SerializedName("note_id")
    val noteId: Long?,
)
