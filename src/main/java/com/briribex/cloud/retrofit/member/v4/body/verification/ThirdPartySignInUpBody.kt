package com.briribex.cloud.retrofit.member.v4.body.verification

/**
 * Body of verification/third_party: signs in, or up, with a third-party token. The names are the
 * JSON fields; absent (null) ones are left out.
 */
data class ThirdPartySignInUpBody(
    val code: String,
    val provider: String,
    val client_id: String,
    val client_secret: String,
    val secret: String? = null,
    val email: String? = null,
    val lang: Int? = null,
    val type: String? = null,
    val otp: String? = null,
)
