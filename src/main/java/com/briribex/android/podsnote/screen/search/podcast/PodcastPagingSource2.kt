/*
 * Feeds podcast search results for one keyword into Paging, requesting each page by offset from
 * the podcast service with the given access token. Each instance remembers the last offset it
 * returned and ends paging once the server repeats it.
 */
package com.briribex.android.podsnote.screen.search.podcast

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.podcast.PodcastService
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData

class PodcastPagingSource2(
    private val podcastService: PodcastService,
    private val accessToken: String,
    private val query: String,
) : PagingSource<Int, SearchPodcastsListData.Data.Podcast>() {

    /**
     * The offset the previous load handed out; it starts as null, so the first reply's offset is
     * always accepted.
     */
    private var nextKey: Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchPodcastsListData.Data.Podcast> {
        // The initial load has no key, so the search starts at offset 0.
        val offset = params.key ?: 0
        return try {
            val data = podcastService.searchPodcasts(
                accessToken = accessToken,
                keyword = query,
                offset = offset,
            )
            // A repeated offset means there are no more pages.
            nextKey = if (nextKey != data.data?.nextOffset) data.data?.nextOffset else null

            LoadResult.Page(
                data = data.data?.podcasts ?: listOf(),
                prevKey = null,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            // A failed request yields an error result rather than throwing.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchPodcastsListData.Data.Podcast>): Int? {
        // Paging only moves forward, so a refresh restarts from the first page.
        return null
    }
}
