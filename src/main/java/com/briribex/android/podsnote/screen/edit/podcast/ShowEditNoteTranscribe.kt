/*
 * Builds and shows the transcribe preview dialog for a pinned note, wiring its playback callbacks
 * to the edit fragment's media player and handler. A transcribe click asks the view model to
 * transcribe the chosen range and records the card id as processing.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.util.SpUtil

class ShowEditNoteTranscribe(
    private val pinTime: Long,
    private val editFragment: PodcastEditFragment3,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        // The duration is 0 when there is no player, and the last argument is a stored flag that
        // defaults to true if it was never saved.
        val dialog = TranscribePreviewDialogFragment.create(
            pinTime,
            (editFragment.mediaPlayer?.duration ?: 0).toLong(),
            editFragment.viewModel.editCardId.value,
            title,
            SpUtil.getBoolean(
                editFragment.requireContext(),
                "first_transcribe_podcast", true
            )
        )
        dialog.play = EditNoteViewResumeAction(editFragment)
        dialog.pause = EditNoteViewPauseAction(editFragment)
        dialog.seekTo = {
            editFragment.mediaHandler.removeCallbacksAndMessages(null)
            editFragment.mediaPlayer?.seekTo(it)
        }
        dialog.getCurrentTime = { editFragment.mediaPlayer?.currentPosition ?: 0 }
        dialog.expandClick = { }
        dialog.transcribeClick = { cardId, startTime, endTime ->
            if (dialog.context != null) {
                // The request is sent only while the dialog is still attached, but the card id is
                // added to the processing list either way.
                editFragment.viewModel.transcribeCard(cardId, startTime, endTime)
            }
            editFragment.viewModel.transcribeProcessingCardListFlow.value.toMutableList().apply {
                add(cardId)
                editFragment.viewModel.transcribeProcessingCardListFlow.value = this
            }
        }
        dialog.cancelClick = {
            editFragment.mediaHandler.removeCallbacksAndMessages(null)
            editFragment.updateSeekBar()
        }
        dialog.show(
            editFragment.childFragmentManager,
            "editNoteTranscribeTag"
        )
    }
}
