/*
 * Models a member registration response. Gson fills status from the JSON key code, messageCode
 * from message_code and userInfo from userinfo, while message and data keep their own names.
 * Status, message and messageCode implement ResponseInfo, and the companion constants give the
 * values that callers compare those fields against.
 */
package com.briribex.cloud.retrofit.member.v2.data.member

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.LoginData
import com.briribex.cloud.retrofit.member.common.UserInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

/**
 * Member Register Data
 */
data class MemberRegisterData(
    @SerializedName("code") override val status: Int?,
    override val message: String?,
    @SerializedName("message_code") override val messageCode: Int?,
    val data: LoginData?,
    @SerializedName("userinfo") val userInfo: UserInfo?
) : ResponseInfo {

    /**
     * Status constants are compared with status and message-code constants with messageCode; both
     * fields are nullable, so a missing value matches none of these.
     */
    companion object {

        const val STATUS_SUCCESS = 200
        const val STATUS_SUCCESS_SEND_CONFIRMATION = 202
        const val STATUS_INVALID_PARAMETERS = 402
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val STATUS_INVALID_FACEBOOK_ACCESS_TOKEN = 406
        const val MESSAGE_CODE_SUCCESS = 2000
        const val MESSAGE_CODE_SUCCESS_SEND_CONFIRMATION = 2021
        const val MESSAGE_CODE_ACCOUNT_HAS_BEEN_USED = 4021
        const val MESSAGE_CODE_FACEBOOK_HAS_BEEN_USED = 4022
        const val MESSAGE_CODE_MISSING_PARAMETERS = 4024
        const val MESSAGE_CODE_INVALID_EMAIL_FORMAT = 4025
        const val MESSAGE_CODE_INVALID_PASSWORD_FORMAT = 4026
        const val MESSAGE_CODE_INVALID_CONFIRM_PASSWORD = 4027
        const val MESSAGE_CODE_EMAIL_HAS_BEEN_USED = 4028
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
        const val MESSAGE_CODE_INVALID_FACEBOOK_ACCESS_TOKEN = 4060

    }

}
