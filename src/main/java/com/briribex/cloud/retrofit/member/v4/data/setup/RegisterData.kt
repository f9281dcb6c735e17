/*
 * Models a Gson-parsed registration reply. The ResponseInfo fields sit at the top level, and a
 * nested data object carries the account record, its profile and a token. Every property is
 * nullable, so readers must null-check each nesting level.
 */
package com.briribex.cloud.retrofit.member.v4.data.setup

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.ProfileData
import com.briribex.cloud.retrofit.rx.ResponseInfo

/**
 * "code" maps to status and "error_code" to messageCode. data is nullable, so an error reply
 * without a data object can leave it null.
 */
data class RegisterData(
        @SerializedName("code")
        override val status: Int?,
        @SerializedName("message")
        override val message: String?,
        @SerializedName("error_code")
        override val messageCode: Int?,
        @SerializedName("data")
        val data: Data?

): ResponseInfo {
    /**
     * current_time and created_at stay as unparsed strings. uid is numeric while uuid is text, and
     * each flag is Boolean?, so a missing flag stays distinct from false.
     */
    data class Data(
            @SerializedName("provider")
            val provider: String?,
            @SerializedName("current_time")
            val currentTime: String?,
            @SerializedName("account")
            val account: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("uid")
            val uid: Int?,
            @SerializedName("uuid")
            val uuid: String?,
            @SerializedName("unconfirmed_email")
            val unconfirmedEmail: String?,
            @SerializedName("is_developer")
            val isDeveloper: Boolean?,
            @SerializedName("is_employee")
            val isEmployee: Boolean?,
            @SerializedName("confirmed")
            val confirmed: Boolean?,
            @SerializedName("bounced")
            val bounced: Boolean?,
            @SerializedName("complainted")
            val complainted: Boolean?,
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("profile_data")
            val profileData: ProfileData?,
            @SerializedName("alive")
            val alive: Boolean?,
            @SerializedName("token_info")
            val tokenInfo: TokenInfo?,
            @SerializedName("is_new_member")
            val isNewMember: Boolean?
    ) {
        /**
         * This createdAt is an Int, unlike the outer String one, and expiresIn is a Long. Nothing
         * here combines them into an expiry time.
         */
        data class TokenInfo(
                @SerializedName("access_token")
                val accessToken: String?,
                @SerializedName("token_type")
                val tokenType: String?,
                @SerializedName("expires_in")
                val expiresIn: Long?,
                @SerializedName("refresh_token")
                val refreshToken: String?,
                @SerializedName("created_at")
                val createdAt: Int?,
                @SerializedName("for_app")
                val forApp: String?
        )
    }
}
