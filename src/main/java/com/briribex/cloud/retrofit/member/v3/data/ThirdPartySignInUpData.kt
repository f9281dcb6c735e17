/*
 * Gson fills this reply holder: JSON "code" goes to status, while message and data map by name.
 */
package com.briribex.cloud.retrofit.member.v3.data

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.LoginData

data class ThirdPartySignInUpData(
    @SerializedName("code") val status: Int?,
    val message: String?,
    val data: LoginData?
)
