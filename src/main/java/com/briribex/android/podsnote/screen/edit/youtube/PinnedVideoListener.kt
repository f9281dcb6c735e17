/*
 * A player listener that waits until the embedded player is ready, installs the default controls
 * on the view, and hands the player and a position tracker to the fragment. It then cues the
 * note's video at the fragment's pin time, so the video is positioned but does not start playing.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Get YouTubePlayer & Tracker, and create the player UI controller.
 */
class PinnedVideoListener(
    private val view: YouTubePlayerView,
    private val fragment: YoutubeEditFragment3,
    private val editNoteData: SingleNoteData.Data
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)

        // The custom UI is set on the same view that hosts this player and replaces its built-in
        // controls.
        val playerUiController = DefaultPlayerUiController(view, youTubePlayer)
        view.setCustomPlayerUi(playerUiController.rootView)

        // Update player value
        fragment.player = youTubePlayer

        // Add tracker value to the player
        val playerTracker = YouTubePlayerTracker()
        // The tracker learns the player's state and current time only through the listener
        // callbacks it receives once it is added here.
        fragment.player?.addListener(playerTracker)

        // The video is cued only when the note has a sourceId; for example, a pinTime of 12000 ms
        // cues at 12 s.
        fragment.playerTracker = playerTracker

        // Pin time is in milliseconds, the player expects seconds
        editNoteData.sourceId?.let { videoId ->
            youTubePlayer.cueVideo(videoId, fragment.pinTime.toFloat() / 1000)
        }
    }
}
