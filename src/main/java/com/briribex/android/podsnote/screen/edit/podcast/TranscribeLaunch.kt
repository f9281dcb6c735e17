/*
 * Wraps observeTranscribe in a no-argument callback so that it runs only when invoked, using the
 * card, client and job name captured now.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Context

import com.amazonaws.services.transcribe.AmazonTranscribeClient

internal fun PodcastEditViewModel2.transcribeLaunch(
    context: Context,
    cardId: Long,
    transcribeClient: AmazonTranscribeClient,
    jobName: String
): () -> Unit = {
    observeTranscribe(context, cardId, transcribeClient, jobName)
}
