/*
 * Reports a failed search and stops if there is no video id. Otherwise it tries to extract the
 * video, reports any extraction error, and then sends a finish event.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.content.Context
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeEditViewModel2.Event

suspend fun searchNoteFetch(model: YoutubeEditViewModel2, context: Context) {
    val videoId = model.getVideoId()
    if (videoId == null) {
        model.send(Event.OnSearchNoteFailed())
        return
    }

    try {
        model.extractYoutube(context)
    } catch (e: Exception) {
        e.printStackTrace()
        model.send(Event.OnFetchYoutubeDownloadUrlFailed)
    }
    // This event is sent even after an extraction failure, so the model gets both events.
    model.send(Event.OnSearchNoteFinish(videoId))
}
