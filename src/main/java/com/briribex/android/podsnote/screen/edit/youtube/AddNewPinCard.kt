/*
 * Creates a pin card at a video time, appends it after existing cards in edit state, and saves it
 * remotely between start and finish events.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.card.data.Card

internal suspend fun YoutubeEditViewModel2.addNewPinCard(momentName: String, pinTime: Long) {
    val cards = allCards.value?.toMutableList() ?: return
    val lastCardOrder = cards.size
    // Existing cards leave edit state, so only the new card is YOUTUBE_CARD_EDIT.
    cards.forEach {
        it.cardType = Card.CardType.YOUTUBE_CARD
    }
    currentEditCard = null
    // Name example: "Intro" with suffix 3 gives "Intro 03".
    val cardBody = Card(
        0L,
        projectId,
        String.format(momentName + " %02d", cardNameSuffixNumber),
        pinTime,
        lastCardOrder,
        System.currentTimeMillis(),
        "",
        Card.CardType.YOUTUBE_CARD_EDIT,
        "",
        ""
    )
    send(YoutubeEditViewModel2.Event.OnSaveCardStart())
    saveCardRemote(cardBody) {
        cards.add(cardBody)
        allCards.value = cards
        cardNameSuffixNumber++
    }
    send(YoutubeEditViewModel2.Event.OnSaveCardFinish(cardId = cardBody.cardId))
}
