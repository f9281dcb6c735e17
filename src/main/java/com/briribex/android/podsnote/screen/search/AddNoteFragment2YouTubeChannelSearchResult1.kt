/*
 * Lists paged YouTube channel search results in a lazy list, using the fragment's
 * YouTubeChannelSearchResult for each loaded channel. While the refresh load is in progress, it
 * adds one Placeholder item after them.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData

@ExperimentalFoundationApi
internal class AddNoteFragment2YouTubeChannelSearchResult1(
    private val youtubeSearchChannelData: LazyPagingItems<GetYouTubeChannelListData.Data.Channel>,
    private val fragment: AddNoteFragment2,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = youtubeSearchChannelData.itemCount,
            itemContent = { index ->
                youtubeSearchChannelData[index]?.let {
                    fragment.YouTubeChannelSearchResult(data = it)
                }
            },
        )

        youtubeSearchChannelData.apply {
            // The placeholder comes after the existing items, and only during refresh. For
            // example, a refresh with 20 cached channels shows 20 rows plus the placeholder.
            if (loadState.refresh is LoadState.Loading) {
                lazyListScope.item { Placeholder() }
            }
        }
    }
}
