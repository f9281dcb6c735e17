/*
 * Pauses the fragment's media player only while it is playing, after first clearing the media
 * handler.
 */
package com.briribex.android.podsnote.screen.edit.podcast

internal class EditNoteViewPauseAction(private val fragment: PodcastEditFragment3) : Function0<Unit> {
    override operator fun invoke() {
        val editFragment = fragment
        if (editFragment.mediaPlayer?.isPlaying() == true) {
            // A null token removes every pending callback and message on this handler.
            editFragment.mediaHandler.removeCallbacksAndMessages(null)
            val mediaPlayer = editFragment.mediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.pause()
            }
        }
    }
}
