/*
 * Models a payload-free response; Gson reads only the code, message and error_code keys into
 * ResponseInfo's fields.
 */
package com.briribex.cloud.retrofit.member.v4.data.info

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class UnLinkThirdPartyData(
    @SerializedName("code")
    override val status: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("error_code")
    override val messageCode: Int?
) : ResponseInfo
