/*
 * Gson model of a v4 reply that maps the JSON keys code, message and error_code onto
 * ResponseInfo's properties.
 */
package com.briribex.cloud.retrofit.member.v4.data.setup

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class SendConfirmData(
    @SerializedName("code")
    override val status: Int?,

    @SerializedName("message")
    override val message: String?,

    @SerializedName("error_code")
    override val messageCode: Int?
) : ResponseInfo
