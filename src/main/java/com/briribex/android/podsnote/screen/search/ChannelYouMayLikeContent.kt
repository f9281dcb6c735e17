/*
 * Acts as a function over LazyListScope that adds one lazy row item per recent watch log entry,
 * each drawn by the fragment's card.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.briribex.android.podsnote.service.notecenter.member.data.GetRecentWatchLogData

internal class ChannelYouMayLikeContent(
    private val recentWatchLogData: List<GetRecentWatchLogData.Data>,
    private val fragment: AddNoteFragment2
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // An empty list adds no items.
        lazyRow.items(recentWatchLogData) { data ->
            fragment.ShowYouTubeRecentWatchLogCard(data)
        }
    }
}
