package com.briribex.android.podsnote.screen.edit.podcast

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeShareMoreDialogFragment
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class PodcastEditFragment3 : Fragment() {

    private var mediaPlayer: MediaPlayer? = null
    private var mediaHandler = Handler(Looper.getMainLooper())
    private val progressRunner = Runnable {
        updateSeekBar()
    }
    private var transcribeHandler = Handler(Looper.getMainLooper())
    private val transcribeStateRunner = Runnable {
        updateTranscribeState()
    }

    @Composable
    fun EditPodcastNoteProgressIndicator(
        isEpisodeDownloadComplete: Boolean,
        isProgressing: Boolean,
    ) {
        if (isEpisodeDownloadComplete && !isProgressing) return
        val interactionSource = remember { MutableInteractionSource() }
        // Consumes clicks so the content beneath the overlay can't be touched
        val modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFF795B),
            )
        }
    }

    private fun onClickMoreMenuDeleteNote(noteLocalCard: SingleNoteData.Data.Card) {
        noteLocalCard.id?.let {
            EditDeleteCardDialogFragment(noteLocalCard.id).show(
                childFragmentManager,
                DELETE_CARD_DIALOG_FRAGMENT
            )
        }
    }

    private fun onClickBackArrowButton() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        val action = PodcastEditFragment3Directions.actionPodcastEditFragmentToHomeFragment()
        findNavController().navigate(action)
    }

    private fun onClickEditNoteTag() {
        EditNoteEditTagDialogFragment().show(
            childFragmentManager,
            EDIT_NOTE_EDIT_TAG_DIALOG_FRAGMENT,
        )
    }

    private fun onClickShareNote() {
        YoutubeShareMoreDialogFragment(projectId, Note.NoteType.PODCAST)
            .show(
                requireActivity().supportFragmentManager,
                EDIT_NOTE_SHARE_DIALOG_FRAGMENT,
            )
    }

    private fun onClickPlaySpeedChange(currentSpeed: Float) {
        mediaPlayer?.also { mediaPlayer ->
            PodcastPlaySpeedDialogFragment(
                currentSpeed,
                mediaPlayer,
                object : PodcastPlaySpeedDialogFragment.PodcastPlayerEventListener {
                    override fun onSpeedChange(speed: Float) {
                        viewModel.mediaPlayerSpeed.value = speed
                    }
                }
            ).show(
                requireActivity().supportFragmentManager,
                PODCAST_PLAY_SPEED_DIALOG_FRAGMENT,
            )
        }
    }

    private fun onClickRenameNote(projectTitle: String?) {
        EditNoteRenameDialogFragment(projectTitle)
            .show(
                childFragmentManager,
                EDIT_NOTE_RENAME_DIALOG_FRAGMENT,
            )
    }

    private fun initMediaPlayer(episodeAudioLocalPath: String) {
        if (mediaPlayer != null) return
        val player = MediaPlayer().apply {
            setDataSource(episodeAudioLocalPath)
            prepareAsync()
        }
        player.setOnPreparedListener { mp ->
            viewModel.episodePlayerCurrentPositionFlow.value = mp.currentPosition.toLong()
            viewModel.episodePlayerDurationFlow.value = mp.duration.toLong()
            updateSeekBar()
        }
        player.setOnCompletionListener {
        }
        mediaPlayer = player
    }

    private fun updateSeekBar() {
        mediaPlayer?.also { player ->
            viewModel.episodePlayerCurrentPositionFlow.value = player.currentPosition.toLong()
            mediaHandler.postDelayed(progressRunner, 500)
        }
    }

    private fun updateTranscribeState() {
        viewModel.getTranscribeState()
        transcribeHandler.postDelayed(transcribeStateRunner, 60_000)
    }

    companion object {
        private const val DELETE_CARD_DIALOG_FRAGMENT = "deleteCardTag"
        private const val EDIT_NOTE_EDIT_TAG_DIALOG_FRAGMENT = "editNoteEditTagTag"
        private const val EDIT_NOTE_SHARE_DIALOG_FRAGMENT = "editNoteShareNoteTag"
        private const val EDIT_NOTE_RENAME_DIALOG_FRAGMENT = "editNoteRenameTag"
        private const val PODCAST_PLAY_SPEED_DIALOG_FRAGMENT = "podcastPlaySpeedTag"
    }
}
