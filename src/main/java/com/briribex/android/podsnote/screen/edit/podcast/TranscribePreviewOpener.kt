/*
 * Opens the transcribe preview dialog for one card and wires its callbacks to the fragment's media
 * player, handler and view model. The dialog receives the card's timestamp, id and title, the
 * player's duration, and a stored first-use flag. Most playback callbacks clear pending handler
 * messages before acting on the player.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.util.SpUtil

class TranscribePreviewOpener(
    private val card: SingleNoteData.Data.Card,
    private val fragment: PodcastEditFragment3
) : () -> Unit {
    override fun invoke() {
        // Missing values fall back to 0 or an empty title, and the flag defaults to true when
        // nothing is stored under that key.
        TranscribePreviewDialogFragment.create(
            card.timestamp ?: 0L,
            fragment.mediaPlayer?.duration?.toLong() ?: 0L,
            card.id ?: 0L,
            card.title ?: "",
            SpUtil.getBoolean(fragment.requireContext(), "first_transcribe_podcast", true)
        ).apply {
            play = {
                fragment.mediaHandler.removeCallbacksAndMessages(null)
                fragment.mediaPlayer?.start()
            }
            pause = {
                if(fragment.mediaPlayer?.isPlaying == true) {
                    fragment.mediaHandler.removeCallbacksAndMessages(null)
                    fragment.mediaPlayer?.pause()
                }
            }
            seekTo = {
                fragment.mediaHandler.removeCallbacksAndMessages(null)
                fragment.mediaPlayer?.seekTo(it)
            }
            getCurrentTime = {
                fragment.mediaPlayer?.currentPosition ?: 0
            }
            expandClick = {
            }
            transcribeClick = { card, startTime, endTime ->
                fragment.viewModel.transcribeCard(card, startTime, endTime)
            }
            // Cancel clears queued handler work, then calls updateSeekBar on the fragment.
            cancelClick = {
                fragment.mediaHandler.removeCallbacksAndMessages(null)
                fragment.updateSeekBar()
            }
        }.show(fragment.childFragmentManager, "editNoteTranscribeTag")
    }
}
