/*
 * Gson model of the reply to a Facebook registration call, shaped like the binding reply plus a
 * data field holding LoginData. Every property is nullable, so a key absent from the JSON leaves
 * its property null.
 */
package com.briribex.cloud.retrofit.member.v2.data.facebook

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.LoginData
import com.briribex.cloud.retrofit.member.common.UserInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class FacebookRegisterData(
    @SerializedName("code")
    override val status: Int?,
    override val message: String?,
    @SerializedName("message_code")
    override val messageCode: Int?,
    val data: LoginData?,
    @SerializedName("userinfo")
    val userInfo: UserInfo?
) : ResponseInfo {

    companion object {
        const val STATUS_SUCCESS = 200
        /**
         * 202 is a second success status, paired with message code 2021, for replies that send a
         * confirmation.
         */
        const val STATUS_SUCCESS_SEND_CONFIRMATION = 202
        const val STATUS_INVALID_PARAMETERS = 402
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val STATUS_INVALID_FACEBOOK_ACCESS_TOKEN = 406

        const val MESSAGE_CODE_SUCCESS = 2000
        const val MESSAGE_CODE_SUCCESS_SEND_CONFIRMATION = 2021
        /**
         * By their leading digits, the five message codes 4021, 4022, 4024, 4025 and 4028 all fall
         * under status 402; the order of constants in this block has no effect.
         */
        const val MESSAGE_CODE_MISSING_PARAMETERS = 4024
        const val MESSAGE_CODE_INVALID_EMAIL_FORMAT = 4025
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
        const val MESSAGE_CODE_EMAIL_HAS_BEEN_USED = 4028
        const val MESSAGE_CODE_ACCOUNT_HAS_BEEN_USED = 4021
        const val MESSAGE_CODE_FACEBOOK_HAS_BEEN_USED = 4022
        const val MESSAGE_CODE_INVALID_FACEBOOK_ACCESS_TOKEN = 4060
    }
}
