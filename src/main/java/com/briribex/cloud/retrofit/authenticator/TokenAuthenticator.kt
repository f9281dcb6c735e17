/*
 * Handles OkHttp authentication challenges by refreshing the shared user's token and returning a
 * copy of the failed request with the new access token. Otherwise it logs out and returns null so
 * no retry is made. Logout requests are never retried. Refresh requests, a missing refresh token
 * or too many challenges on one path end in logout. If a refresh is already running, the thread
 * waits for it instead of starting another.
 */
package com.briribex.cloud.retrofit.authenticator

import com.briribex.cloud.screen.model.KdanCloudUser
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.java.KoinJavaComponent.inject

class TokenAuthenticator : Authenticator {
    private val user: KdanCloudUser by inject(KdanCloudUser::class.java)
    /**
     * Timestamps of recent challenges for each request path, kept in memory and read and written
     * only by isLimitExceeded.
     */
    private val requestLimitMap = mutableMapOf<String, MutableList<Long>>()

    override fun authenticate(route: Route?, response: Response): Request? {
        val path = response.request().url().uri().path

        if (path == PATH_LOGOUT) {
            return null
        }

        // isLimitExceeded comes last, so an attempt is recorded only when the earlier checks pass.
        if (path == PATH_REFRESH_TOKEN || user.refreshToken == null || isLimitExceeded(path)) {
            // A failed logout is swallowed, and null still tells OkHttp to hand the original
            // response back to the caller.
            runCatching { user.logoutRx().blockingAwait() }
            return null
        }

        if (!user.isRefreshingToken) {
            if (!user.requestRefreshTokenSynchronized()) {
                runCatching { user.logoutRx().blockingAwait() }
                return null
            }
        } else {
            // Another request is already refreshing the token; wait for it to finish
            while (user.isRefreshingToken) {
                // Polls every 100 ms with no time limit, blocking the calling thread.
                Thread.sleep(100)
            }
        }

        // A header starting with Bearer has its token replaced, giving "Bearer <token>". Otherwise
        // the token goes into the access_token query parameter, replacing any earlier value.
        return response.request().header(ACCESS_TOKEN)
            ?.takeIf { it.startsWith(AUTHORIZATION_PREFIX_BEARER) }
            ?.let {
                response.request().newBuilder()
                    .header(ACCESS_TOKEN, "$AUTHORIZATION_PREFIX_BEARER ${user.accessToken}")
                    .build()
            }
            ?: run {
                response.request().url()
                    .newBuilder()
                    .setQueryParameter("access_token", user.accessToken)
                    .build()
                    ?.let { response.request().newBuilder().url(it).build() }
            }
    }

    /** Records a request for the path and tells whether too many were made within the effective time. */
    private fun isLimitExceeded(path: String?): Boolean {
        // A null path counts as over the limit.
        val path = path ?: return true
        val now = System.currentTimeMillis()

        // Drops entries older than 30000 ms. With ten attempts in the last 30 s, the eleventh
        // returns true and is not recorded.
        val timestampList = (requestLimitMap[path] ?: emptyList())
            .filter { now - it <= REQUEST_LIMIT_EFFECTIVE_TIME }
            .toMutableList()

        if (timestampList.size >= REQUEST_LIMIT) {
            return true
        }

        timestampList += now
        requestLimitMap[path] = timestampList
        return false
    }

    companion object {
        private const val REQUEST_LIMIT = 10
        private const val REQUEST_LIMIT_EFFECTIVE_TIME = 30000

        private const val ACCESS_TOKEN = "Authorization"
        private const val AUTHORIZATION_PREFIX_BEARER = "Bearer"

        private const val PATH_LOGOUT = "/api/v4/member/logout"
        private const val PATH_REFRESH_TOKEN = "/oauth/token"
    }
}
