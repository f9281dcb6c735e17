/*
 * Declares the podcast API endpoints as suspend functions that Retrofit implements at runtime
 * through DataApiHolder. Every request carries the API key header, and every reply is parsed by
 * Gson into one of the data classes. The two search calls page with offset. getDetail fetches one
 * episode by id, and getPodcastDetail fetches one podcast with a page of its episodes.
 */
package com.briribex.android.podsnote.service.search.podcast

import com.briribex.android.podsnote.service.search.podcast.data.PodcastDetailData
import com.briribex.android.podsnote.service.search.podcast.data.PodcastDetailData2
import com.briribex.android.podsnote.service.search.podcast.data.PodcastSearchData
import com.briribex.android.podsnote.service.search.podcast.data.PopularPodcastData
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

const val PODCAST_SEARCH_MAX_RESULT = 10

private const val serverKey = "YOUR_LISTEN_API_KEY"

interface PodcastDataApiService{

    /**
     * The defaults request podcast results only and restrict matching to the title and author
     * fields.
     */
    @Headers("X-ListenAPI-Key: $serverKey")
    @GET("search")
    suspend fun searchPodcast(
            @Query("q") keyWord: String,
            @Query("offset") offset: Int = 0,
            @Query("type") type: String = "podcast",
            @Query("only_in") searchField: String = "title,author"
    ) : PodcastSearchData

    @Headers("X-ListenAPI-Key: $serverKey")
    @GET("best_podcasts")
    suspend fun searchPopularPodcast() : PopularPodcastData

    /**
     * This sends the same query and offset as searchPodcast but no type parameter.
     */
    @Headers("X-ListenAPI-Key: $serverKey")
    @GET("search")
    suspend fun search(
            @Query("q") keyWord: String,
            @Query("offset") offset: Int = 0,
            @Query("only_in") searchField: String = "title,author"
    ) : PodcastSearchData


    @Headers("X-ListenAPI-Key: $serverKey")
    @GET("episodes/{id}")
    suspend fun getDetail(
            @Path("id") id: String
    ) : PodcastDetailData


    @Headers("X-ListenAPI-Key: $serverKey")
    @GET("podcasts/{id}")
    suspend fun getPodcastDetail(
            @Path("id") id: String,
            @Query("next_episode_pub_date") nextEpisodePubDate: Long?
    ) : PodcastDetailData2

}
