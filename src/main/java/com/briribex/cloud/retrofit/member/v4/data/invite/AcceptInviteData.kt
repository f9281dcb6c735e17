/*
 * Models the response to accepting an invite: the shared code, message and error_code fields plus
 * a data object.
 */
package com.briribex.cloud.retrofit.member.v4.data.invite

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class AcceptInviteData(
    @SerializedName("code")
    override val status: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("error_code")
    override val messageCode: Int?,
    @SerializedName("data")
    val data: Data?
) : ResponseInfo {

    /**
     * Holds only redirect_url, which stays null when absent.
     */
    data class Data(
        @SerializedName("redirect_url")
        val redirectUrl: String?,
    )
}
