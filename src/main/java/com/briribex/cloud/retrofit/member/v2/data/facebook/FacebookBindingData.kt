/*
 * Gson model of the reply to a Facebook binding call. The JSON keys code, message_code and
 * userinfo map onto renamed properties, while message keeps its own name. Implementing
 * ResponseInfo lets shared response handling read status, message and messageCode without knowing
 * this type.
 */
package com.briribex.cloud.retrofit.member.v2.data.facebook

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.UserInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class FacebookBindingData(
    @SerializedName("code")
    override val status: Int?,
    override val message: String?,
    @SerializedName("message_code")
    override val messageCode: Int?,
    @SerializedName("userinfo")
    val userInfo: UserInfo?
) : ResponseInfo {

    /**
     * Each message code starts with the digits of a status, such as 4041 under 404, so one status
     * can cover several message codes.
     */
    companion object {
        const val STATUS_SUCCESS = 200
        const val STATUS_INVALID_PARAMETERS = 402
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val STATUS_USER_NOT_FOUND = 404
        const val STATUS_INVALID_FACEBOOK_ACCESS_TOKEN = 406

        const val MESSAGE_CODE_SUCCESS = 2000
        const val MESSAGE_CODE_MISSING_USERNAME = 4023
        const val MESSAGE_CODE_INVALID_EMAIL_FORMAT = 4025
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
        const val MESSAGE_CODE_USER_NOT_FOUND = 4041
        const val MESSAGE_CODE_INVALID_FACEBOOK_ACCESS_TOKEN = 4060
    }
}
