/*
 * Gson body for trading a refresh token and client credentials for new tokens at the token
 * endpoint.
 */
package com.briribex.cloud.retrofit.member.oauth.body

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("grant_type")
    val grantType: String = "refresh_token"
) {
    companion object {
        /**
         * Holds the same literal as the grantType default, which does not read it, so both must
         * change together.
         */
        const val GRANT_TYPE = "refresh_token"
    }
}
