/*
 * Holds a Gson-parsed OAuth token reply, with success fields and error fields mapped from
 * snake_case keys. Every field is nullable, so a reply carrying only one group still parses and
 * callers must check which is filled.
 */
package com.briribex.cloud.retrofit.member.oauth.data

import com.google.gson.annotations.SerializedName

data class OathTokenData (
        @SerializedName("access_token")
        val accessToken: String?,
        @SerializedName("token_type")
        val tokenType: String?,
        @SerializedName("expires_in")
        val expiresIn: Long?,
        @SerializedName("refresh_token")
        val refreshToken: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("error")
        val error: String?,
        @SerializedName("error_description")
        val errorDescription: String?,
        @SerializedName("error_code")
        val errorCode: Int?,
        @SerializedName("error_message")
        val errorMessage: String?
) {
    /**
     * Sitting in the companion, these are read as OathTokenData.STATUS_SUCCESS without an
     * instance.
     */
    companion object {
        const val STATUS_SUCCESS = 200 // 成功
        const val STATUS_UNAUTHORIZED = 401
        const val STATUS_ACCOUNT_DEACTIVATED = 403201
    }

}
