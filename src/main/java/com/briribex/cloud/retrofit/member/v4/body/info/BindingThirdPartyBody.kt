package com.briribex.cloud.retrofit.member.v4.body.info

/**
 * Body of binding_third_party: links a third-party account to the signed-in member.
 */
data class BindingThirdPartyBody(
    val provider: String,
    val code: String,
    val secret: String? = null,
)
