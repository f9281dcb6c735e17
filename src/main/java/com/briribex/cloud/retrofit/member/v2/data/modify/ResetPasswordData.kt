/*
 * Holds the Gson-mapped reply to a password-reset request, with the same "code" and "message_code"
 * renames as the other ResponseInfo types and no payload beyond status and message. Callers test
 * status, then messageCode, against the constants.
 */
package com.briribex.cloud.retrofit.member.v2.data.modify

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class ResetPasswordData(
        @SerializedName("code")
        override val status: Int?,
        override val message: String?,
        @SerializedName("message_code")
        override val messageCode: Int?
) : ResponseInfo {

    companion object {
        const val STATUS_SUCCESS = 200

        const val MESSAGE_CODE_SUCCESS = 2000

        const val STATUS_INVALID_PARAMETERS = 402

        /**
         * 4023 and 4025 both sit under status 402, so only messageCode tells them apart.
         */
        const val MESSAGE_CODE_MISSING_USERNAME = 4023
        const val MESSAGE_CODE_INVALID_EMAIL_FORMAT = 4025
        const val STATUS_USER_NOT_FOUND = 404
        const val MESSAGE_CODE_USER_NOT_FOUND = 4041
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
    }
}
