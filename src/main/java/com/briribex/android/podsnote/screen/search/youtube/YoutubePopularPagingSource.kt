/*
 * Pages through the service's best-video list for the Paging library, keyed by page token, with no
 * search query. Each load hands the token to getYouTubeBestVideoList and wraps the videos and next
 * token in a page.
 */
package com.briribex.android.podsnote.screen.search.youtube

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.briribex.android.podsnote.service.notecenter.channel.ChannelService
import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData

class YoutubePopularPagingSource(
    private val accessToken: String,
    private val channelService: ChannelService
) : PagingSource<String, GetBestYouTubeVideoListData.Data.Video>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, GetBestYouTubeVideoListData.Data.Video> {
        val pageToken = params.key

        return try {
            // A null token requests the first page of the list.
            val response = channelService.getYouTubeBestVideoList(accessToken = accessToken,pageToken = pageToken)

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
        // Every page from load sets prevKey to null, so this resolves to null and a refresh
        // restarts from the first page.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey
        }
    }
}
