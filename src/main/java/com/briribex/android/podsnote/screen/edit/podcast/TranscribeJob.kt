/*
 * Starts a transcription job on the uploaded object. Its creation callback begins observing the
 * job, and its error callback resets the card.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Context

import com.amazonaws.services.transcribe.AmazonTranscribeClient
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.LanguageCodeParser
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.SpeechToTextHelper

internal fun PodcastEditViewModel2.transcribeJob(
    transcribeClient: AmazonTranscribeClient,
    bucketName: String,
    objectKey: String,
    jobName: String,
    audioLanguage: String,
    context: Context,
    cardId: Long
) {
    SpeechToTextHelper.startTranscribe(
        transcribeClient = transcribeClient,
        mediaUri = "s3://$bucketName/$objectKey",
        jobName = jobName,
        languageCode = LanguageCodeParser.parsePodcast(audioLanguage),
        onJobCreated = transcribeLaunch(context, cardId, transcribeClient, jobName),
        onJobErrored = transcribeReset(cardId)
    )
}
