/*
 * Maps the JSON reply to a member-info change through Gson: "code" fills status, "message_code"
 * fills messageCode, "userinfo" fills userInfo, and message binds by its own name. Every field is
 * nullable, so absent keys arrive as null, and callers match status and messageCode against the
 * constants.
 */
package com.briribex.cloud.retrofit.member.v2.data.modify

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.UserInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class ModifyMemberInfoData(
        @SerializedName("code")
        override val status: Int?,
        override val message: String?,
        @SerializedName("message_code")
        override val messageCode: Int?,
        @SerializedName("userinfo")
        val userInfo: UserInfo?
) : ResponseInfo {

    companion object {
        const val STATUS_SUCCESS = 200

        const val MESSAGE_CODE_SUCCESS = 2000

        const val STATUS_INVALID_PARAMETERS = 402

        /**
         * Message codes carry their status as a prefix: 4025 and 4028 under 402, 4041 under 404.
         */
        const val MESSAGE_CODE_INVALID_EMAIL_FORMAT = 4025
        const val MESSAGE_CODE_EMAIL_HAS_BEEN_USED = 4028
        const val STATUS_USER_NOT_FOUND = 404
        const val MESSAGE_CODE_USER_NOT_FOUND = 4041
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
    }
}
