/*
 * Builds a callback that creates a transcription client from temporary credentials and launches
 * the transcription job on the IO dispatcher in viewModelScope.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.SpeechToTextHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun PodcastEditViewModel2.transcribeAfterUpload(
    accessKey: String,
    secretKey: String,
    sessionToken: String,
    trimAudioPath: String,
    bucketName: String,
    objectKey: String,
    audioLanguage: String,
    context: Context,
    cardId: Long
): () -> Unit = {
    // TODO: Job name 有可能會同時創建兩個一樣的
    val jobName = System.currentTimeMillis().toString()
    val transcribeClient = SpeechToTextHelper.getTranscribeClient(accessKey, secretKey, sessionToken)

    viewModelScope.launch(Dispatchers.IO) {
        // The launch does not block, so the trimmed local file is deleted right away. The job
        // reads the uploaded copy in S3 rather than the local file.
        transcribeJob(transcribeClient, bucketName, objectKey, jobName, audioLanguage, context, cardId)
    }
    File(trimAudioPath).delete()
}
