/*
 * Deletes several cards by id: clears their expanded state, drops them from the list, republishes
 * and renumbers it, then deletes them remotely.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

internal suspend fun PodcastEditViewModel2.deleteCardsBody(cards: List<Card>, currentCards: MutableList<Card>) {
    val deleteIds = cards.map { card -> card.cardId }
    expandCardIds.removeAll(deleteIds)
    currentCards.removeAll(DeleteCardsPredicate(deleteIds))
    allCards.value = currentCards
    updateCardsPosition()
    deleteCardsRemote(deleteIds)
}
