/*
 * Models a member sign-in response with the same fields and Gson key mapping as the registration
 * response, implementing ResponseInfo through status, message and messageCode.
 */
package com.briribex.cloud.retrofit.member.v2.data.member

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.LoginData
import com.briribex.cloud.retrofit.member.common.UserInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

/**
 * Member Sign In Data
 */
data class MemberSignInData(
    @SerializedName("code") override val status: Int?,
    override val message: String?,
    @SerializedName("message_code") override val messageCode: Int?,
    val data: LoginData?,
    @SerializedName("userinfo") val userInfo: UserInfo?
) : ResponseInfo {

    /**
     * Values shared with the registration constants (2000, 4024, 4025, 4030) compare equal across
     * both classes, and a null status or messageCode equals none of them.
     */
    companion object {

        const val STATUS_SUCCESS = 200
        const val STATUS_INVALID_PARAMETERS = 402
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val STATUS_USER_NOT_FOUND = 404
        const val MESSAGE_CODE_SUCCESS = 2000
        const val MESSAGE_CODE_MISSING_PARAMETERS = 4024
        const val MESSAGE_CODE_INVALID_EMAIL_FORMAT = 4025
        const val MESSAGE_CODE_INVALID_USERNAME_OR_PASSWORD = 4043
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030

    }

}
