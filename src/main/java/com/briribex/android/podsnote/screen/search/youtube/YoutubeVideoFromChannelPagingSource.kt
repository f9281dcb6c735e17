/*
 * Feeds a channel's videos to Paging one page at a time, keyed by page tokens. Each load fetches
 * one page of channel detail through ChannelService and returns its next token as the key for the
 * following load.
 */
package com.briribex.android.podsnote.screen.search.youtube

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.channel.ChannelService
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelDetailData

class YoutubeVideoFromChannelPagingSource(
    private val accessToken: String,
    private val channelService: ChannelService,
    private val channelId: String,
) : PagingSource<String, GetYouTubeChannelDetailData.Data.VideoInfo.Video>() {

    override fun getRefreshKey(state: PagingState<String, GetYouTubeChannelDetailData.Data.VideoInfo.Video>): String? {
        // Returns the nearest page's prevKey, which load always sets to null, so a refresh starts
        // again from the first page.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, GetYouTubeChannelDetailData.Data.VideoInfo.Video> {
        val nextPageToken = params.key

        return try {
            val response = channelService.getYouTubeChannelDetail(
                accessToken = accessToken,
                id = channelId,
                pageToken = nextPageToken
            )

            // Missing data gives an empty page, and a null next token ends paging.
            LoadResult.Page(
                data = response.data?.videoInfo?.videos.orEmpty(),
                prevKey = null,
                nextKey = response.data?.videoInfo?.nextPageToken
            )
        } catch (exception: Exception) {
            // Any failure becomes an error result instead of being thrown.
            LoadResult.Error(exception)
        }
    }
}
