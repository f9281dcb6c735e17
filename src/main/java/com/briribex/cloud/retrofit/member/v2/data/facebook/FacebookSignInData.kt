/*
 * Gson model of the reply to a Facebook sign-in call, carrying the ResponseInfo status fields,
 * LoginData, user info and a nested Check.
 */
package com.briribex.cloud.retrofit.member.v2.data.facebook

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.LoginData
import com.briribex.cloud.retrofit.member.common.UserInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class FacebookSignInData(
    @SerializedName("code")
    override val status: Int?,
    override val message: String?,
    @SerializedName("message_code")
    override val messageCode: Int?,
    val check: Check?,
    val data: LoginData?,
    @SerializedName("userinfo")
    val userInfo: UserInfo?
) : ResponseInfo {

    companion object {
        const val STATUS_SUCCESS = 200
        const val STATUS_USER_NOT_FOUND = 404
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val STATUS_INVALID_FACEBOOK_ACCESS_TOKEN = 406

        const val MESSAGE_CODE_SUCCESS = 2000
        /**
         * 4042 falls under status 404 and is the only not-found message code in this class.
         */
        const val MESSAGE_CODE_FACEBOOK_USER_NOT_FOUND = 4042
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
        const val MESSAGE_CODE_INVALID_FACEBOOK_ACCESS_TOKEN = 4060
    }

    /**
     * accountConflict is read from account_conflict; as a nullable Boolean it tells true, false
     * and a missing key apart.
     */
    data class Check(@SerializedName("account_conflict") val accountConflict: Boolean?)
}
