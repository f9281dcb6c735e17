/*
 * Reloads the note's source video from a position given in milliseconds.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.runtime.State
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class VideoSeekListener(private val editNote: State<SingleNoteData.Data?>, private val fragment: YoutubeEditFragment3) :
    (Int) -> Unit {

    override operator fun invoke(millis: Int) {
        // For example, 1500 ms becomes 1.5 s.
        val sec: Float = millis.toFloat() / 1000
        // Nothing happens if the note, its sourceId or the player is null.
        editNote.value?.sourceId?.let { fragment.player?.loadVideo(it, sec) }
    }
}
