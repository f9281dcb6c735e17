/*
 * Creates a note card at the player's current position and then pauses playback. If the tracked
 * state is PAUSED, the time comes from the on-screen seek bar's progress. Otherwise it comes from
 * the tracker's current second. Both paths pass the localized moment label to createCard.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.ui.platform.ComposeView

import com.briribex.android.podsnote.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

class CreateMomentCard(private val fragment: YoutubeEditFragment3, private val composeView: ComposeView) :
    () -> Unit {

    override fun invoke() {

        if (fragment.playerTracker?.state == PlayerConstants.PlayerState.PAUSED) {
            // The seek bar is found by id from the root view, so it must sit in the same window
            // hierarchy as this compose view.
            val youtubePlayerSeekBar = composeView.rootView.findViewById<YouTubePlayerSeekBar>(R.id.youtube_player_seekbar)

            // get current time

            val currentSec =(1000 * youtubePlayerSeekBar.seekBar.progress).toLong()
            // The progress is multiplied by 1000, so a progress of 42 gives 42000.
            fragment.viewModel.createCard(currentSec,composeView.resources.getString(R.string.edit_note_moment))

            // pause
            fragment.player?.pause()
        }else{
            // get current time
            val currentSec = fragment.playerTracker?.let { (1000 * it.currentSecond).toLong()} ?: 0L
            // With no tracker the time falls back to 0L, which places the card at the very start.
            fragment.viewModel.createCard(currentSec,composeView.resources.getString(R.string.edit_note_moment))

            // pause
            fragment.player?.pause()
        }
    }
}
