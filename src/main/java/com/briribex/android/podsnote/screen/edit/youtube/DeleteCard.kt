/*
 * Deletes one card locally and remotely; if it held body text, a YouTube text card with that text
 * replaces it at the same position.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.card.data.Card

internal suspend fun YoutubeEditViewModel2.deleteCard(
    card: Card,
    cards: MutableList<Card>,
    currentPosition: Int
) {
    expandCardIds.remove(card.cardId)
    cards.remove(card)
    deleteCardRemote(card)
    if (card.body.isNotEmpty()) {
        // Keep the deleted card's text as a plain text card at the same position
        val newEditCard = Card(
            0L,
            projectId,
            "",
            0L,
            currentPosition,
            System.currentTimeMillis(),
            "",
            Card.CardType.YOUTUBE_TEXT,
            "",
            card.body
        )
        // currentPosition must be within 0..cards.size after the removal, or add throws
        // IndexOutOfBoundsException.
        cards.add(currentPosition, newEditCard)
        allCards.value = cards
        saveCardRemote(newEditCard)
    } else {
        allCards.value = cards
    }
}
