/*
 * Fills a lazy list with paged trending podcasts, each drawn by the fragment's ShowPodcastResult,
 * and then appends one trailing Placeholder item while a refresh load is running.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetBestPodcastListData

@ExperimentalFoundationApi
internal class AddNoteFragment2TrendingPodcast1(
    private val popularPodcastListItems: LazyPagingItems<GetBestPodcastListData.Data.Podcast>,
    private val fragment: AddNoteFragment2,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = popularPodcastListItems.itemCount,
            itemContent = { index ->
                popularPodcastListItems[index]?.let {
                    fragment.ShowPodcastResult(it)
                }
            },
        )

        popularPodcastListItems.apply {
            // Only the refresh state is checked, so appending later pages adds no placeholder. On
            // a first load with itemCount 0, the list holds just the placeholder.
            if (loadState.refresh is LoadState.Loading) {
                lazyListScope.item { Placeholder() }
            }
        }
    }
}
