/*
 * Loads the best-podcast list from the podcast service in a single call and hands it to Paging as
 * one page, with no keys to load more in either direction.
 */
package com.briribex.android.podsnote.screen.search.podcast

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.podcast.PodcastService
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetBestPodcastListData

class PopularPodcastPagingSource(
    private val accessToken: String,
    private val podcastService: PodcastService,
) : PagingSource<Int, GetBestPodcastListData.Data.Podcast>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetBestPodcastListData.Data.Podcast> {
        return try {
            // The key in params is ignored, so every load, including a refresh, fetches the same
            // whole list.
            val data = podcastService.getBestPodcastList(
                accessToken = accessToken,
            )

            LoadResult.Page(
                data = data.data?.podcasts ?: listOf(),
                prevKey = null,
                nextKey = null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * This position is passed back as the refresh key, but load never reads it.
     */
    override fun getRefreshKey(state: PagingState<Int, GetBestPodcastListData.Data.Podcast>): Int? {
        return state.anchorPosition
    }
}
