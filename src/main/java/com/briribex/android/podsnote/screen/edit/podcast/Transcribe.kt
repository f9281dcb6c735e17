/*
 * Trims the chosen span of a local audio file and fetches the card's upload credentials and S3
 * destination. It then uploads the clip with two callbacks, one that starts transcription and one
 * that resets the card. If any step yields null, the card goes back to NOT_TRANSCRIBE and nothing
 * is uploaded.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Context

import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.s3.UploadFileHelper
import com.briribex.android.podsnote.screen.transcribe.AudioTrimHelper

import java.io.File

internal suspend fun PodcastEditViewModel2.transcribe(
    context: Context,
    audioPath: String,
    startTime: Long,
    endTime: Long,
    accessToken: String,
    cardId: Long,
    audioLanguage: String
) {
    val audioTrimHelper = AudioTrimHelper(context, audioPath)
    // Integer division truncates both bounds, so 61500 becomes 61. The output name is the current
    // time plus an .mp3 suffix, and a null result means the trim failed.
    val trimAudioPath = audioTrimHelper.trimAudio("${System.currentTimeMillis()}.mp3", startTime / 1000, endTime / 1000)
        ?: run {
            updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
            return
        }

    val getCardRes = remoteRepository.getCard(accessToken, cardId, true)

    val missionId = getCardRes.data?.uploadInfo?.missionId ?: run {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        return
    }
    // Later reads reuse the chain without safe calls because the earlier checks already proved its
    // outer parts non-null. Each null field still resets the card and returns before any upload.
    val accessKey = getCardRes.data.uploadInfo.uploadInfo?.credential?.credentials?.accessKeyId ?: run {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        return
    }
    val secretKey = getCardRes.data.uploadInfo.uploadInfo.credential.credentials.secretAccessKey ?: run {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        return
    }
    val sessionToken = getCardRes.data.uploadInfo.uploadInfo.credential.credentials.sessionToken ?: run {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        return
    }
    val bucketName = getCardRes.data.uploadInfo.uploadInfo.bucketName ?: run {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        return
    }
    val objectKey = getCardRes.data.uploadInfo.uploadInfo.objectKey ?: run {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        return
    }
    val s3Client = UploadFileHelper.getS3Client(accessKey, secretKey, sessionToken)

    // Both callbacks are built here but run later, and each one deletes the trimmed file.
    uploadS3Helper.uploadFileToS3(
        s3Client, missionId, bucketName, objectKey,
        File(trimAudioPath),
        transcribeAfterUpload(accessKey, secretKey, sessionToken, trimAudioPath, bucketName, objectKey, audioLanguage, context, cardId),
        transcribeDeleteAndReset(trimAudioPath, cardId)
    )
}
