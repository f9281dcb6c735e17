/*
 * Declares the Retrofit endpoints for listing and searching videos and channels and for fetching
 * one video's or channel's detail. Each one is a suspend call, so it must run inside a coroutine.
 * Every call takes the caller's access token for the Authorization header and sends a Client
 * header that defaults to android. List calls page forward when given a page token; a null token,
 * as on the first page, is left out of the query by Retrofit.
 */
package com.briribex.android.podsnote.service.notecenter.channel

import com.briribex.android.podsnote.service.notecenter.channel.data.GetBestYouTubeVideoListData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelDetailData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelListData
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeVideoDetailData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelService {

    companion object {
        /**
         * A relative path ending in a slash, so that under standard URL resolution endpoint paths
         * such as videos/search are appended beneath it rather than replacing its last segment.
         */
        const val BASE_URL = "api/v1/source/"
    }

    @GET("videos/best_videos")
    suspend fun getYouTubeBestVideoList(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("page_token") pageToken: String? = null,
    ): GetBestYouTubeVideoListData

    /**
     * Returns the same type as the best-videos list, so search results are parsed into the same
     * videos and next page token.
     */
    @GET("videos/search")
    suspend fun searchYouTubeVideo(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("keyword") keyword: String,
        @Query("page_token") pageToken: String? = null,
    ): GetBestYouTubeVideoListData

    /**
     * The id fills the {id} segment, which Retrofit URL-encodes, and no page token is taken.
     */
    @GET("videos/{id}")
    suspend fun searchYouTubeVideosDetail(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("id") id: String
    ): GetYouTubeVideoDetailData

    @GET("channels/search")
    suspend fun searchYouTubeChannel(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("keyword") keyword: String,
        @Query("page_token") pageToken: String? = null,
    ): GetYouTubeChannelListData

    /**
     * Unlike video detail, this also takes a page token, so the channel detail response can be
     * fetched page by page.
     */
    @GET("channels/{id}")
    suspend fun getYouTubeChannelDetail(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("id") id: String,
        @Query("page_token") pageToken: String? = null,
    ): GetYouTubeChannelDetailData
}
