/*
 * Models a response with no payload, only the "code", "message" and "error_code" keys, exposed
 * through ResponseInfo as status, message and messageCode.
 */
package com.briribex.cloud.retrofit.member.v4.data.icon

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class SetDefaultIconData(
    @SerializedName("code")      override val status      : Int?,
    @SerializedName("message")   override val message     : String?,
    @SerializedName("error_code")override val messageCode: Int?
):ResponseInfo
