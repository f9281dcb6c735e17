/*
 * Polls a speech-to-text transcription job as a timer task. Each run starts an IO coroutine in the
 * view model's scope and asks the transcribe client for the job's status. On COMPLETED it stops
 * polling and passes the transcript URL to the model, which parses it into the card. On FAILED it
 * stops polling and resets the card to NOT_TRANSCRIBE. Any other status leaves the task scheduled,
 * so the next tick checks again.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.amazonaws.services.transcribe.AmazonTranscribeClient
import com.amazonaws.services.transcribe.model.TranscriptionJobStatus
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.SpeechToTextHelper

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObserveTranscribeTask(
    private val model: PodcastEditViewModel2,
    private val transcribeClient: AmazonTranscribeClient,
    private val jobName: String,
    private val timer: Timer,
    private val context: Context,
    private val cardId: Long

) : TimerTask() {

    override fun run() {
        // The network calls run in viewModelScope on the IO dispatcher, not on the timer's thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            try {
                val status = SpeechToTextHelper.checkJobStatus(transcribeClient, jobName)
                if (status == TranscriptionJobStatus.COMPLETED) {
                    // Cancels this task's future runs and removes its timer from the model's
                    // observer.
                    this@ObserveTranscribeTask.cancel()
                    model.transcribeObserver.remove(timer)
                    val transcriptionUrl =
                        SpeechToTextHelper.getTranscriptionUrl(transcribeClient, jobName)
                    model.parseTranscript(context, cardId, jobName, transcriptionUrl)
                } else if (status == TranscriptionJobStatus.FAILED) {
                    this@ObserveTranscribeTask.cancel()
                    model.transcribeObserver.remove(timer)
                    model.updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
                }
            } catch (e: Exception) {
                // An error during a check is handled like a failed job.
                this@ObserveTranscribeTask.cancel()
                model.transcribeObserver.remove(timer)
                model.updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
            }
        }
    }
}
