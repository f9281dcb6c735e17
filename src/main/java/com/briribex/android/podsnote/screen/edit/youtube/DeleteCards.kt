/*
 * Removes selected cards by id from the expanded set and the list, publishes the list, then
 * deletes them remotely.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.card.data.Card

internal suspend fun YoutubeEditViewModel2.deleteCards(
    selectCards: List<Card>,
    cards: MutableList<Card>
) {
    val ids = selectCards.map { it.cardId }
    expandCardIds.removeAll(ids)
    cards.removeAll { ids.contains(it.cardId) }
    allCards.value = cards
    deleteCardsRemote(ids)
}
