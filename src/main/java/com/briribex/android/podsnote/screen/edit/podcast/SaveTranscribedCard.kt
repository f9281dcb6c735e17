/*
 * Sends a transcribed card to the model's remote card update.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

private suspend fun saveTranscribedCard(model: PodcastEditViewModel2, card: Card) {
    model.updateCardRemote(card)
}
