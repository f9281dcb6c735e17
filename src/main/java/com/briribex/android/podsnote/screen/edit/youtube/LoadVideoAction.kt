/*
 * A callback that takes a position in milliseconds, loads the current note's video in the
 * fragment's player from that point, and then closes the drawer.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.material.DrawerState
import androidx.compose.runtime.State

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadVideoAction(
    private val scope: CoroutineScope,
    private val editNoteState: State<SingleNoteData.Data?>,
    private val fragment: YoutubeEditFragment3,
    private val drawerState: DrawerState
) : (Int) -> Unit {

    override fun invoke(time: Int) {
        // Time is in milliseconds, the player expects seconds
        val timeF = time.toFloat() / 1000
        // Nothing loads when the note data is null, its sourceId is null or the fragment has no
        // player yet; for example, 90500 ms loads the video at 90.5 s.
        this.editNoteState.value?.let { editNote ->
            editNote.sourceId?.let { videoId ->
                val player: YouTubePlayer? = this.fragment.player
                player?.loadVideo(videoId, timeF)
            }
        }

        // The drawer closes in every case, even when no video was loaded.
        this.scope.launch {
            this@LoadVideoAction.drawerState.close()
        }
    }

}
