/*
 * Loads YouTube video search results for the Paging library, keyed by page token. Each load passes
 * the query and token to searchYouTubeVideo. The returned videos and next token become a
 * forward-only page, and any exception becomes an error result.
 */
package com.briribex.android.podsnote.screen.search.youtube

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.channel.ChannelService
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData

class YoutubePagingSource(
    private val accessToken: String,
    private val channelService: ChannelService,
    private val query: String
) : PagingSource<String, GetBestYouTubeVideoListData.Data.Video>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, GetBestYouTubeVideoListData.Data.Video> {
        // A null key means the first page, so the first request is sent without a token.
        val pageToken = params.key

        return try {
            val response = channelService.searchYouTubeVideo(
                accessToken = accessToken,
                keyword = query,
                pageToken = pageToken
            )

            // prevKey stays null because tokens only move forward, and a null nextPageToken stops
            // further loads.
            LoadResult.Page(
                data = response.data?.videos.orEmpty(),
                prevKey = null,
                nextKey = response.data?.nextPageToken
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }



    override fun getRefreshKey(state: PagingState<String, GetBestYouTubeVideoListData.Data.Video>): String? {
        return null
    }
}
