/*
 * Turns a click on an episode search result into a podcast note added through the fragment's view
 * model.
 */
package com.briribex.android.podsnote.screen.search

import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData

class ShowEpisodeResultClick(
    private val data: SearchEpisodesListData.Data.Episodes,
    private val fragment: AddNoteFragment2
) : () -> Unit {
    override fun invoke() {
        addEpisodeNote()
    }
    private fun addEpisodeNote() {
        // If the id, title, podcast title or thumbnail is missing, an early return skips the call
        // and the click does nothing.
        val episodeId = data.id ?: return
        val episodeTitle = data.title ?: return
        val podcastTitle = data.podcast?.title ?: return
        val episodeThumbnail = data.thumbnail ?: return
        fragment.viewModel.addPodcastNote(
            episodeId, episodeTitle, podcastTitle, episodeThumbnail
        )
    }
}
