/*
 * Holds one shared OkHttpClient, built once when the companion is first used, with five-minute
 * connect, write and read timeouts.
 */
package com.briribex.cloud.screen.model

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpCientBuilder {

    companion object {

        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .build()
    }
}
