/*
 * Carries only a status envelope: Gson fills ResponseInfo's status, message and messageCode from
 * "code", "message" and "error_code".
 */
package com.briribex.cloud.retrofit.member.v4.data.info

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class IsMemberExistData(
    @SerializedName("code")
    override val status: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("error_code")
    override val messageCode: Int?
) : ResponseInfo
