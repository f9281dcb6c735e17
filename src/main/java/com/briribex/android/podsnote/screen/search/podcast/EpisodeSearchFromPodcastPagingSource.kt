/*
 * Loads one podcast's episodes page by page, sending the service the next-episode publish date it
 * returned last time as the key for the following request.
 */
package com.briribex.android.podsnote.screen.search.podcast

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.podcast.PodcastService
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetPodcastDetailData

class EpisodeSearchFromPodcastPagingSource(
    private val accessToken: String,
    private val podcastService: PodcastService,
    private val id: String,
) : PagingSource<Long, GetPodcastDetailData.Data.Podcast.Episodes>() {

    /**
     * Holds the key from the previous load across calls, so a next date that comes back unchanged
     * ends paging instead of fetching the same page forever.
     */
    private var nextKey: Long? = null

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, GetPodcastDetailData.Data.Podcast.Episodes> {
        return try {
            // The first load has no key and asks with 0.
            val key = params.key ?: 0L
            val response =
                podcastService.getPodcastDetail(
                    accessToken = accessToken,
                    id = id,
                    nextEpisodePubDate = key
                )

            // For example, if the last load gave 500 and this one gives 500 again, nextKey becomes
            // null and paging stops. A null date from the service also stops it.
            nextKey = if (nextKey != response.data?.podcast?.nextEpisodePubDate) {
                response.data?.podcast?.nextEpisodePubDate
            } else null

            LoadResult.Page(
                data = response.data?.podcast?.episodes.orEmpty(),
                prevKey = null, // only paging forward
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any exception from the service call becomes an error result that Paging reports,
            // rather than propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * Returns null so a refresh starts from the first page, since load treats keys as publish dates.
     */
    override fun getRefreshKey(state: PagingState<Long, GetPodcastDetailData.Data.Podcast.Episodes>): Long? =
        null
}
