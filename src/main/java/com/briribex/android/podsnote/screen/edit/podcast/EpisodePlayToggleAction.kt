/*
 * Toggles episode playback from the playing state captured at construction: it pauses or starts
 * the fragment's media player, then writes the opposite state to the view model's playing flow.
 */
package com.briribex.android.podsnote.screen.edit.podcast

class EpisodePlayToggleAction(
    private val isPlaying: Boolean,
    private val fragment: PodcastEditFragment3,
) : () -> Unit {

    override operator fun invoke() {
        when {
            isPlaying -> {
                fragment.mediaPlayer?.pause()
                fragment.viewModel.episodePlayerIsPlayingFlow.value = false
            }

            !isPlaying -> {
                fragment.mediaPlayer?.start()
                fragment.viewModel.episodePlayerIsPlayingFlow.value = true
            }
        }
    }
}
