/*
 * Loads YouTube channel search results for the Paging library one page at a time, keyed by the
 * service's page token. Each load sends the stored query and token to searchYouTubeChannel. It
 * wraps the returned channels and next token in a forward-only page, and any exception becomes an
 * error result.
 */
package com.briribex.android.podsnote.screen.search.youtube

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.channel.ChannelService
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData

class YoutubeChannelPagingSource(
    private val accessToken: String,
    private val channelService: ChannelService,
    private val query: String
) : PagingSource<String, GetYouTubeChannelListData.Data.Channel>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, GetYouTubeChannelListData.Data.Channel> {
        // A null key marks the first load, so that request carries no page token.
        val pageToken = params.key

        return try {
            val response = channelService.searchYouTubeChannel(
                accessToken = accessToken,
                keyword = query,
                pageToken = pageToken
            )

            // A missing data block gives an empty page, and a null nextPageToken ends paging.
            LoadResult.Page(
                data = response.data?.channels.orEmpty(),
                prevKey = null,
                nextKey = response.data?.nextPageToken
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }



    override fun getRefreshKey(state: PagingState<String, GetYouTubeChannelListData.Data.Channel>): String? {
        // Page tokens only move forward, so a refresh starts again from the first page.
        return null
    }
}
