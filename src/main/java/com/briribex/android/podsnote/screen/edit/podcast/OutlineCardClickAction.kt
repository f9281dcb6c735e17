/*
 * Reports a card tap by passing the card's timestamp, converted with toInt(), to the seconds
 * callback; a null timestamp becomes 0.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class OutlineCardClickAction(
    private val onClickOutlineItem: (seconds: Int) -> Unit,
    private val card: SingleNoteData.Data.Card,
) : () -> Unit {

    override operator fun invoke() {
        onClickOutlineItem(card.timestamp?.toInt() ?: 0)
    }
}
