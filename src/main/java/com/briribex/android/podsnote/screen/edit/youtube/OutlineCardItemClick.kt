/*
 * Click handler that passes the card's timestamp, converted with toInt, to the given outline
 * callback, sending 0 when the timestamp is null.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class OutlineCardItemClick(
    private val onClickOutlineItem: (Int) -> Unit,
    private val card: SingleNoteData.Data.Card
) {
    operator fun invoke() {
        onClickOutlineItem(card.timestamp?.toInt() ?: 0)
    }
}
