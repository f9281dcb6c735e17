/*
 * Click handler that passes the card's timestamp to the callback as an Int, sending 0 when the
 * timestamp is null.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class CardTimestampClick(
    private val onClickCardItem: (Int) -> Unit,
    private val card: SingleNoteData.Data.Card,
) : () -> Unit {
    override fun invoke() {
        onClickCardItem(card.timestamp?.toInt() ?: 0)
    }
}
