/*
 * Builds two Retrofit service proxies, one for the YouTube Data API and one for the podcast search
 * API. Both share one OkHttp client and one lenient Gson instance. Kotlin runs property
 * initializers in declaration order, so okHttpClient and gson must stay declared above the two
 * service properties; moved below them, they would still be null when the builders read them. Each
 * proxy turns interface calls into HTTP requests against its base URL and parses the JSON replies
 * into data classes.
 */
package com.briribex.android.podsnote.service.search

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.briribex.android.podsnote.service.search.podcast.PodcastDataApiService
import com.briribex.android.podsnote.service.search.youtube.YoutubeDataService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DataApiHolder{

    companion object{
        /**
         * Retrofit rejects a base URL that lacks a trailing slash, and relative paths such as
         * "search" resolve under the final version segment.
         */
        private const val YOUTUBE_DATA_BASE_URL = "https://www.googleapis.com/youtube/v3/"
        private const val PODCAST_DATA_BASE_URL = "https://listen-api.listennotes.com/api/v2/"
    }

    /**
     * One client serves both services, so they share its connection pool and timeout settings.
     */
    private val okHttpClient = buildOkHttpClient()

    /**
     * Lenient mode lets Gson accept slightly malformed JSON rather than failing the parse.
     */
    private val gson = GsonBuilder().setLenient().create()

    val youtubeDataService: YoutubeDataService = buildYoutubeDataService()

    val podcastDataService: PodcastDataApiService = buildPodcastDataService()

    /**
     * Only the read and connect timeouts are set, each to 30 seconds; every other setting keeps
     * the builder default.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    private fun buildYoutubeDataService(): YoutubeDataService{
        val retrofit =
                Retrofit.Builder()
                        .baseUrl(YOUTUBE_DATA_BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .build()
        return retrofit.create(YoutubeDataService::class.java)
    }

    private fun buildPodcastDataService(): PodcastDataApiService{
        val retrofit =
                Retrofit.Builder()
                        .baseUrl(PODCAST_DATA_BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .build()
        return retrofit.create(PodcastDataApiService::class.java)
    }
}
