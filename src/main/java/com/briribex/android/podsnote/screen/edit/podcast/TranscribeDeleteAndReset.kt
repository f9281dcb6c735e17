/*
 * Builds a callback that ignores its string argument, deletes the trimmed audio file and marks the
 * card NOT_TRANSCRIBE.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.data.Card

import java.io.File

internal fun PodcastEditViewModel2.transcribeDeleteAndReset(
    trimAudioPath: String,
    cardId: Long
): (String) -> Unit = {
    File(trimAudioPath).delete()
    updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
}
