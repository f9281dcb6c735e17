/*
 * Runs AWS Transcribe jobs for podcast audio: getTranscribeClient builds the client that every
 * other call takes, startTranscribe submits a job under a chosen name, checkJobStatus polls it,
 * and getTranscriptionUrl reads where the finished transcript is stored. The job name is the only
 * link between these calls, so the same name must reach all three.
 */
package com.briribex.android.podsnote.screen.edit.podcast.speechtotext

import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.transcribe.AmazonTranscribeClient
import com.amazonaws.services.transcribe.model.GetTranscriptionJobRequest
import com.amazonaws.services.transcribe.model.LanguageCode
import com.amazonaws.services.transcribe.model.Media
import com.amazonaws.services.transcribe.model.StartTranscriptionJobRequest
import com.amazonaws.services.transcribe.model.TranscriptionJobStatus

class SpeechToTextHelper {

    companion object {

        /**
         * The session token marks the keys as temporary credentials. The region is fixed, so every
         * job is created and looked up in us-east-1.
         */
        fun getTranscribeClient(
            accessKey: String,
            secretKey: String,
            sessionToken: String
        ): AmazonTranscribeClient {
            val awsCredentialsFromAdmin = BasicSessionCredentials(accessKey, secretKey, sessionToken)

            val transcribeClient = AmazonTranscribeClient(
                awsCredentialsFromAdmin
            )
            transcribeClient.region = Region.getRegion(Regions.US_EAST_1)
            return transcribeClient
        }

        private fun getTranscribeRequest(
            audioS3Path: String,
            jobName: String,
            languageCode: LanguageCode
        ): StartTranscriptionJobRequest {
            val startTranscriptionJobRequest = StartTranscriptionJobRequest()
            startTranscriptionJobRequest.withLanguageCode(languageCode)
            startTranscriptionJobRequest.setMedia(
                Media()
                    .withMediaFileUri(audioS3Path)
            )
            startTranscriptionJobRequest.transcriptionJobName = jobName
            return startTranscriptionJobRequest
        }

        /**
         * Reports through callbacks instead of throwing: any exception from the request reaches
         * onFailed with its message, and a null callback drops that outcome. onSuccess only means
         * the job was accepted; completion must be polled with checkJobStatus.
         */
        fun startTranscribe(transcribeClient: AmazonTranscribeClient, audioS3Path: String, jobName: String, languageCode: LanguageCode, onSuccess: (() -> Unit)? = null, onFailed: ((String) -> Unit)? = null) {
            try {
                val startTranscriptionJobResult = transcribeClient.startTranscriptionJob(getTranscribeRequest(audioS3Path, jobName, languageCode))

                // The response holds the status as a string, so it is compared with the enum's
                // name; queued or in-progress jobs count as success.
                if (startTranscriptionJobResult.transcriptionJob.transcriptionJobStatus == TranscriptionJobStatus.FAILED.name) {
                    onFailed?.invoke("Transcribe failed: status failed.")
                } else {
                    onSuccess?.invoke()
                }
            } catch (exception: Exception) {
                onFailed?.invoke("Transcribe failed: ${exception.message}")
            }
        }

        fun checkJobStatus(transcribeClient: AmazonTranscribeClient, jobName: String): TranscriptionJobStatus {
            val request = GetTranscriptionJobRequest()
            request.transcriptionJobName = jobName
            val response = transcribeClient.getTranscriptionJob(request)

            val transcribeJobStatus = response.transcriptionJob.transcriptionJobStatus
            // Unlike startTranscribe, errors here are thrown to the caller, and a status string
            // that is not an enum name makes valueOf throw.
            return TranscriptionJobStatus.valueOf(transcribeJobStatus)
        }

        fun getTranscriptionUrl(transcribeClient: AmazonTranscribeClient, jobName: String): String {

            val getJobRequest = GetTranscriptionJobRequest()
            getJobRequest.transcriptionJobName = jobName
            val getJobResponse = transcribeClient.getTranscriptionJob(getJobRequest)
            return getJobResponse.transcriptionJob.transcript.transcriptFileUri
        }
    }
}
