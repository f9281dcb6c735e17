/*
 * Matches a card whenever its id is among the ids to delete, for removeAll.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

internal class DeleteCardsPredicate(private val deleteIds: List<Long>) : (Card) -> Boolean {

    override fun invoke(card: Card): Boolean {
        return deleteIds.contains(card.cardId)
    }
}
