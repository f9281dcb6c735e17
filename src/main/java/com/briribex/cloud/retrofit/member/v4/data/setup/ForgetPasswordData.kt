/*
 * Holds a Gson-parsed reply with only a result code, a message and an error code, exposed through
 * ResponseInfo.
 */
package com.briribex.cloud.retrofit.member.v4.data.setup

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

/**
 * The JSON key "code" fills status, and "error_code" fills messageCode.
 */
data class ForgetPasswordData(
        @SerializedName("code")
        override val status: Int?,
        @SerializedName("message")
        override val message: String?,
        @SerializedName("error_code")
        override val messageCode: Int?


): ResponseInfo
