/*
 * Callback that searches podcasts by the view model's audio id, doing nothing while that id is
 * null.
 */
package com.briribex.android.podsnote.screen.edit.podcast

internal class SearchPodcastAction(private val viewModel: PodcastEditViewModel2) : () -> Unit {

    override fun invoke() {
        val audioId = viewModel.audioId
        if (audioId != null) {
            viewModel.searchPodcast(audioId)
        }
    }
}
