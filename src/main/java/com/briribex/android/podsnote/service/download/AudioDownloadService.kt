/*
 * A Retrofit interface that downloads audio files as raw bodies from a suspend call, with
 * buildService creating an instance for the episode base URL.
 */
package com.briribex.android.podsnote.service.download

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AudioDownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    companion object {
        private const val BASE_URL = "https://www.listennotes.com/e/p/"

        fun buildService(): AudioDownloadService {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(AudioDownloadService::class.java)
        }
    }
}
