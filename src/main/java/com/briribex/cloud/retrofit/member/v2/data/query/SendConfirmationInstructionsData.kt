/*
 * Gson-mapped reply to a request for confirmation instructions, carrying only status, message and
 * messageCode. JSON "code" and "message_code" are renamed onto the ResponseInfo properties, and
 * absent keys stay null.
 */
package com.briribex.cloud.retrofit.member.v2.data.query

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class SendConfirmationInstructionsData(
        @SerializedName("code")
        override val status: Int?,
        override val message: String?,
        @SerializedName("message_code")
        override val messageCode: Int?
) : ResponseInfo {

    companion object {
        const val STATUS_SUCCESS = 200

        const val MESSAGE_CODE_SUCCESS = 2000

        /**
         * Unlike the modify replies, this one defines no 402 constants.
         */
        const val STATUS_USER_NOT_FOUND = 404
        const val MESSAGE_CODE_USER_NOT_FOUND = 4041
        const val STATUS_INVALID_CLIENT_ID_OR_SECRET = 403
        const val MESSAGE_CODE_INVALID_CLIENT_ID_OR_SECRET = 4030
    }
}
