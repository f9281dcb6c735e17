/*
 * Answers OkHttp authentication challenges for the KdanCloudUser resolved from Koin. A failed
 * logout is dropped. Any other failed call is retried with a fresh bearer token, as long as it did
 * not come from the token endpoint and a refresh token exists. In every other case the user is
 * logged out synchronously, and returning null ends the retry.
 */
package com.briribex.android.podsnote.service

import com.briribex.cloud.screen.model.KdanCloudUser
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.java.KoinJavaComponent

class TokenAuthenticator : Authenticator {
    companion object {
        private const val PATH_LOGOUT = "/api/v4/member/logout"
        private const val PATH_REFRESH_TOKEN = "/oauth/token"

        private const val ACCESS_TOKEN = "Authorization"
    }

    /**
     * Lazy, so the Koin lookup happens on the first challenge rather than when the authenticator
     * is built.
     */
    private val userLazy: Lazy<KdanCloudUser> = KoinJavaComponent.inject(KdanCloudUser::class.java)

    private val user get() = userLazy.value

    override fun authenticate(route: Route?, response: Response): Request? {
        val url = response.request().url().uri().path

        return if (url == PATH_LOGOUT) {
            // never re-authenticate a failed logout request
            null
        } else if (url != PATH_REFRESH_TOKEN && user.refreshToken != null) {
            // A caller that sees no refresh in progress starts one. A caller that sees one running
            // polls every 100 ms until the flag clears. Both then rebuild the request from the
            // current accessToken.
            if (!user.isRefreshingToken) {
                user.requestRefreshTokenSynchronized()
            } else {
                while (user.isRefreshingToken) {
                    // block until refreshing token has been finished.
                    Thread.sleep(100)
                }
            }

            response.request().newBuilder()
                .header(
                    ACCESS_TOKEN,
                    "Bearer ${user.accessToken}"
                )
                .build()
        } else {
            try {
                user.logoutRx().blockingAwait()
            } catch (e: Throwable) {
                //ignore
            }
            null
        }
    }
}
