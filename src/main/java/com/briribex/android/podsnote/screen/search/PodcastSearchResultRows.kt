/*
 * Fills a lazy list with paged podcast search results: one PodcastSearchResultItem per current
 * item count, then a progress bar while the paging data refreshes.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.LinearProgressIndicator
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData

class PodcastSearchResultRows(
    private val podcastSearchData: LazyPagingItems<SearchPodcastsListData.Data.Podcast>,
    private val fragment: AddNoteFragment2
) : (LazyListScope) -> Unit {
    override fun invoke(ls: LazyListScope) = ls.run {
        items(count = podcastSearchData.itemCount) {
            // Reading an item by index lets Paging fetch further pages near that position; the
            // value can be null for a placeholder that has not loaded yet.
            PodcastSearchResultItem(podcastSearchData[it], fragment)
        }

        // Show a loading indicator while the first page is being refreshed
        if (podcastSearchData.loadState.refresh is LoadState.Loading) {
            item {
                LinearProgressIndicator()
            }
        }
    }
}
