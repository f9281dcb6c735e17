/*
 * Fills a lazy column with paged episode search results, and adds a spinner after them while a
 * refresh is loading. Each result is drawn through the fragment. Reading items by index is what
 * lets the paging library fetch further pages as the list scrolls.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData

internal class EpisodeSearchResultContent(
    private val podcastSearchData: LazyPagingItems<SearchEpisodesListData.Data.Episodes>,
    private val fragment: AddNoteFragment2
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A slot is reserved for every position up to itemCount. A position whose item is still
        // null draws nothing.
        lazyColumn.items(count = podcastSearchData.itemCount) { index ->
            podcastSearchData[index]?.let { episodes ->
                fragment.ShowEpisodeResult(episodes)
            }
        }
        // The spinner appears only while the refresh state is Loading, so loading later pages
        // shows no indicator here. It is added as a separate last item.
        if (podcastSearchData.loadState.refresh is LoadState.Loading) {
            lazyColumn.item {
                CircularProgressIndicator(
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                )
            }
        }
    }
}
