/*
 * Declares a Retrofit interface of suspend GET calls for five jobs: the best-podcast ranking,
 * podcast detail, episode detail, and keyword search over podcasts and over episodes. Each call
 * returns one response class from the data package. Every call sends the caller's access token as
 * the Authorization header and a Client header that defaults to "android". The {id} segment is
 * filled from the id argument. Search offset defaults to 0, and Retrofit leaves a null
 * nextEpisodePubDate out of the query string. Because every method suspends, callers must invoke
 * them from a coroutine.
 */
package com.briribex.android.podsnote.service.notecenter.podcast

import com.briribex.android.podsnote.service.notecenter.podcast.data.GetBestPodcastListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetPodcastDetailData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchEpisodesListData
import com.briribex.android.podsnote.service.notecenter.podcast.data.SearchPodcastsListData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

// Podcast 相關的 Retrofit API
interface PodcastService {

    /**
     * BASE_URL ends with a slash and has no leading slash, so the relative method paths such as
     * podcasts/{id} can resolve beneath it once it is joined to a host.
     */
    companion object {
        // 這組 API 的路徑前綴
        const val BASE_URL = "api/v1/source/"
    }

    /**
     * 取得熱門 podcast 排行榜單
     */
    @GET("podcasts/best_podcasts")
    suspend fun getBestPodcastList(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
    ): GetBestPodcastListData

    /**
     * 根據 podcast ID 來搜尋 podcast 詳細資料
     */
    @GET("podcasts/{id}")
    suspend fun getPodcastDetail(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("id") id: String,
        @Query("next_episode_pub_date") nextEpisodePubDate: Long? = null,
    ): GetPodcastDetailData

    /**
     * 根據 episode ID 來搜尋 episode 詳細資料
     */
    @GET("episodes/{id}")
    suspend fun getEpisodeDetail(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Path("id") id: String,
    ): GetEpisodeDetailData

    /**
     * 根據關鍵字搜尋 podcast
     */
    @GET("podcasts/search")
    suspend fun searchPodcasts(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("keyword") keyword: String,
        @Query("offset") offset: Int = 0,
    ): SearchPodcastsListData

    /**
     * 根據關鍵字搜尋 episodes
     */
    @GET("episodes/search")
    suspend fun searchEpisodes(
        @Header("Authorization") accessToken: String,
        @Header("Client") client: String = "android",
        @Query("keyword") keyword: String,
        @Query("offset") offset: Int = 0,
    ): SearchEpisodesListData
}
