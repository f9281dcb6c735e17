/*
 * Adds one lazy-list row for each recent watch log entry, and the fragment's
 * ShowPodcastRecentWatchLogCard draws each row.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData

@ExperimentalFoundationApi
internal class AddNoteFragment2ShowsYouMayLike1(
    private val recentWatchLogData: List<GetRecentWatchLogData.Data>,
    private val fragment: AddNoteFragment2,
) : Function1<LazyListScope, Unit> {
    /**
     * Rows keep the input list's order, and an empty list adds no rows at all.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            items = recentWatchLogData,
            itemContent = { data ->
                fragment.ShowPodcastRecentWatchLogCard(data)
            },
        )
    }
}
