/*
 * Gson body for the password grant, sending client credentials with the member's email and
 * password in snake_case form.
 */
package com.briribex.cloud.retrofit.member.oauth.body

import com.google.gson.annotations.SerializedName

data class RequireTokenBody(
        @SerializedName("client_id")
        val clientId: String,
        @SerializedName("client_secret")
        val clientSecret: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("grant_type")
        val grantType: String = "password"
) {
    companion object {
        /**
         * The grantType default repeats this literal rather than using it, so the two must stay
         * equal.
         */
        const val GRANT_TYPE = "password"
    }
}
