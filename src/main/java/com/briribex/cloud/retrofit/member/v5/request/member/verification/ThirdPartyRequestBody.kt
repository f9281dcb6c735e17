package com.briribex.cloud.retrofit.member.v5.request.member.verification

import com.google.gson.annotations.SerializedName

/**
 * Body of member/verification/third_party: signs in, or up, with a third-party token.
 */
data class ThirdPartyRequestBody(
    @SerializedName("token")
    val token: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("is_goodnotes")
    val isGoodNotes: Int? = null,
    @SerializedName("token_secret")
    val tokenSecret: String? = null,
    @SerializedName("lang_code")
    val langCode: String? = null,
)
