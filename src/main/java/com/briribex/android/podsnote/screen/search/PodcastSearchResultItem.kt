/*
 * Draws one podcast search result through the fragment, or nothing when the podcast is null. It
 * can only be called inside a lazy list item scope.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData

@Composable
internal fun LazyItemScope.PodcastSearchResultItem(podcast: SearchPodcastsListData.Data.Podcast?, fragment: AddNoteFragment2) {
    podcast?.let {
        fragment.ShowPodcastResult(it)
    }
}
