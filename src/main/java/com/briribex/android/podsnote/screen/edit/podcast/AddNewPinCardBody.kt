/*
 * Creates a podcast card for a pinned moment after every existing card and saves it remotely
 * between start and finish events, handing AddPinCardAction the copied list to append to.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

internal suspend fun PodcastEditViewModel2.addNewPinCardBody(momentName: String, pinTime: Long) {
    // Without a loaded card list nothing is built or sent.
    val cords: MutableList<Card> = allCards.value?.toMutableList() ?: return
    currentEditCard = null
    val position = cords.size
    // Suffix 3 with moment name Intro gives "Intro 03".
    val nameLast = String.format(momentName + " %02d", cardNameSuffixNumber)
    // start time is truncated to whole seconds
    val card = Card(
        0L,
        projectId,
        nameLast,
        (pinTime / 1000) * 1000,
        position,
        System.currentTimeMillis(),
        "",
        Card.CardType.PODCAST_CARD,
        "",
        ""
    )
    send(PodcastEditViewModel2.Event.OnSaveCardStart())

    saveCardRemote(card, AddPinCardAction(cords, card, this))

    send(PodcastEditViewModel2.Event.OnSaveCardFinish(card.cardId))
}
