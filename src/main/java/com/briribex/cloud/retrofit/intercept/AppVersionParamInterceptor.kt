/*
 * Adds an app_version query parameter to every outgoing request by rebuilding the URL and passing
 * the new request on. The value joins two ApiConstants values with "_AND_" and is built once, then
 * shared by all instances.
 */
package com.briribex.cloud.retrofit.intercept

import com.briribex.cloud.apirequester.ApiConstants
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 為每個 HTTP request 的查詢參數加上 app_version（格式：縮寫名稱_AND_版本名稱）。
 */
class AppVersionParamInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().newBuilder()
                .addQueryParameter(PARAM_APP_VERSION, appVersion)
                .build()
        val modifiedRequest = request.newBuilder().url(url).build()

        return chain.proceed(modifiedRequest)
    }

    companion object {

        private const val PARAM_APP_VERSION = "app_version"
        /**
         * Lazy, so ApiConstants is first read when the first request is intercepted, not when the
         * class loads.
         */
        private val appVersion: String by lazy {
            String.format("%s_AND_%s", ApiConstants.getAppAbbrName(), ApiConstants.getAppVersionName())
        }
    }
}
