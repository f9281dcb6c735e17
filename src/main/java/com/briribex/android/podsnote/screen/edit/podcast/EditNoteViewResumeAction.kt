/*
 * Restarts the fragment's media player after clearing every pending callback and message on its
 * media handler, without checking whether it is already playing.
 */
package com.briribex.android.podsnote.screen.edit.podcast

internal class EditNoteViewResumeAction(private val fragment: PodcastEditFragment3) : Function0<Unit> {
    override operator fun invoke() {
        val editFragment = fragment
        editFragment.mediaHandler.removeCallbacksAndMessages(null)
        val mediaPlayer = editFragment.mediaPlayer
        // When the player is null the handler is still cleared, but nothing starts.
        if (mediaPlayer != null) {
            mediaPlayer.start()
        }
    }
}
