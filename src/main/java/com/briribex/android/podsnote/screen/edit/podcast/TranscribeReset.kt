/*
 * Builds a callback that ignores its string argument and marks the card NOT_TRANSCRIBE.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

internal fun PodcastEditViewModel2.transcribeReset(cardId: Long): (String) -> Unit = {
    updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
}
