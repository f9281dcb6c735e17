/*
 * Models the response carrying a presign_url inside a single "data" object, not a list, with
 * status, message and error code exposed through ResponseInfo.
 */
package com.briribex.cloud.retrofit.member.v4.data.icon

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class GetUploadLinkData(
    @SerializedName("code")      override val status       : Int?,
    @SerializedName("message")   override val message      : String?,
    @SerializedName("error_code")override val messageCode : Int?,
    @SerializedName("data")              val data         : Data?
):ResponseInfo{
    /**
     * A missing "presign_url" key leaves presignUrl null.
     */
    data class Data (
        @SerializedName("presign_url") val presignUrl: String?
    )
}
