/*
 * Callback that appends the new card to the copied list, republishes it, renumbers positions and
 * advances the name suffix for the next pin.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

internal class AddPinCardAction(
    private val cards: MutableList<Card>,
    private val card: Card,
    private val viewModel: PodcastEditViewModel2
) : () -> Unit {

    override fun invoke() {
        cards.add(card)
        viewModel.allCards.value = cards
        viewModel.updateCardsPosition()
        viewModel.cardNameSuffixNumber++
    }
}
