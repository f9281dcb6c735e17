/*
 * Holds a Gson-parsed reply with just the three ResponseInfo fields and no payload.
 */
package com.briribex.cloud.retrofit.member.v4.data.setup

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

/**
 * status comes from the key "code" and messageCode from "error_code". All three are nullable, so
 * missing keys can leave them null.
 */
data class LogoutData(
        @SerializedName("code")
        override val status: Int?,
        @SerializedName("message")
        override val message: String?,
        @SerializedName("error_code")
        override val messageCode: Int?
): ResponseInfo
