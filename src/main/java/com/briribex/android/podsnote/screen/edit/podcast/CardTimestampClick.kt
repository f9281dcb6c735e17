/*
 * Binds a card to a click callback as a no-argument action that reports the card's timestamp.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class CardTimestampClick (
    private val onClickCardItem: (time: Int) -> Unit,
    private val card: SingleNoteData.Data.Card) : () -> Unit {
    override fun invoke() {
        // A null timestamp is passed as 0.
        onClickCardItem(card.timestamp?.toInt() ?: 0)
    }
}
