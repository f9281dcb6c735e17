package com.briribex.cloud.retrofit.intercept

import com.briribex.cloud.screen.model.KdanCloudUser
import java.io.IOException
import java.io.InterruptedIOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent.inject

/**
 * 🔹 此為 access_token 刷新攔截器
 *
 * ☑️ 此 Interceptor 只會攔截 [PATH_IAP_CENTER_SERVER] 此 endpoint，其餘 request 直接放行。
 * ✔️ 當 [user] 需要刷新 Token 時，取得最新 access_token 並設為 [PARAMETER_NAME_ACCESS_TOKEN] 查詢參數後進行 request。
 * ✔️ 當 [user] 不需要刷新 Token 時，則走一般的 httpRequest 流程。
 *
 * 🔸 定義狀態
 * | 狀態判別 | 定義                                                                                                  |
 * |---------|-------------------------------------------------------------------------------------------------------|
 * | 1       | [user] _ isRefreshingToken = false  |  [user].requestRefreshTokenSynchronized() = true        |
 * | 2       | [user] _ isRefreshingToken = false  |  [user].requestRefreshTokenSynchronized() = false       |
 * |         | 登出舊帳號，並以原始 request 進行。                                                                       |
 * | 3       | [user] _ isRefreshingToken = true   |  request 等待用戶刷新 Token |  [user] _ isRefreshingToken = false |
 *
 * 刷新過程中如發生 Exception（執行緒中斷除外），登出舊帳號，並以原始 request 進行。
 */
class NewTokenInterceptor : Interceptor {
    companion object {
        private const val PARAMETER_NAME_ACCESS_TOKEN = "access_token"
        private const val PATH_IAP_CENTER_SERVER = "/api/v4/services"
    }

    private val user: KdanCloudUser by inject(KdanCloudUser::class.java)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        // 是否為 Service 端，如果為 Service 端才需要檢測是否RefreshToken。
        if (PATH_IAP_CENTER_SERVER != originRequest.url().uri().path) {
            return createOriginalResponse(chain, originRequest)
        }

        // 如果不需要刷新 Token，則直接使用原始 request 進行 http request，否則要刷新Token。
        if (user.isNeedRefreshToken) {
            try {
                // 如果沒有正在進行 Token 刷新，執行 requestRefreshTokenSynchronized()
                if (!user.isRefreshingToken) {
                    // Only runs when this thread saw no refresh in progress; the check and the
                    // call are not atomic, so two threads can both start a refresh.
                    val requestResult = user.requestRefreshTokenSynchronized()
                    // 當原有的登入資訊沒辦法再次使用時，登出舊帳號，並需要重新登入。
                    if (!requestResult) {
                        // Logging out does not cancel the request: it still goes out with its
                        // original query, without a new token.
                        logoutSynchronized()
                        return createOriginalResponse(chain, originRequest)
                    }
                } else {
                    // 等待其他 thread 刷新 Token 結束。
                    while (user.isRefreshingToken) {
                        Thread.sleep(100)
                    }
                }
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw InterruptedIOException()
            } catch (e: Exception) {
                logoutSynchronized()
                return createOriginalResponse(chain, originRequest)
            }

            val accessToken = user.accessToken
            val newUrl = originRequest.url().newBuilder()
                    .setQueryParameter(PARAMETER_NAME_ACCESS_TOKEN, accessToken)
                    .build()
            val newRequest = originRequest.newBuilder().url(newUrl).build()

            return chain.proceed(newRequest)
        }

        return createOriginalResponse(chain, originRequest)
    }

    /**
     * 使用原始的 request 進行http request。
     */
    @Throws(IOException::class)
    private fun createOriginalResponse(chain: Interceptor.Chain, originRequest: Request): Response {
        return chain.proceed(originRequest)
    }

    /**
     * 登出舊帳號，並需要重新登入
     */
    @Synchronized
    private fun logoutSynchronized() {
        try {
            user.logoutRx().blockingAwait()
        } catch (e: Throwable) {
        }
    }
}
