/*
 * Removes one card from the expanded set, the given list and the server, then republishes the list
 * and renumbers positions.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

internal suspend fun PodcastEditViewModel2.deleteCardBody(card: Card, cards: MutableList<Card>) {
    // 移除展開狀態暫存
    expandCardIds.remove(card.cardId)

    cards.remove(card)
    deleteCardRemote(card)
    allCards.value = cards
    updateCardsPosition()
}
