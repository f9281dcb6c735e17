/*
 * Builds the popular YouTube video list from paged data. Each loaded video is drawn through the
 * fragment's ShowYouTubeResult, and one Placeholder item is appended while a refresh is running.
 * The item count comes from LazyPagingItems at the time of each call, so recomposition picks up
 * newly loaded pages.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.annotation.ExperimentalCoilApi
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData

@ExperimentalCoilApi
@ExperimentalAnimationApi
@ExperimentalTransitionApi
@ExperimentalFoundationApi
internal class AddNoteFragment2YouTubeSearchResult1(
    private val popularYouTubeListItems: LazyPagingItems<GetBestYouTubeVideoListData.Data.Video>,
    private val fragment: AddNoteFragment2,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = popularYouTubeListItems.itemCount,
            itemContent = { index ->
                popularYouTubeListItems[index]?.let {
                    fragment.ShowYouTubeResult(data = it)
                }
            },
        )

        popularYouTubeListItems.apply {
            // Appends and prepends never trigger the placeholder. It shows only while
            // loadState.refresh is Loading, below any items already present.
            if (loadState.refresh is LoadState.Loading) {
                lazyListScope.item { Placeholder() }
            }
        }
    }
}
