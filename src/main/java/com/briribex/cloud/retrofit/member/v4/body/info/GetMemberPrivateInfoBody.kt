package com.briribex.cloud.retrofit.member.v4.body.info

/**
 * Body of member_info/private when it is asked with the member's e-mail and password.
 */
data class GetMemberPrivateInfoBody(
    val client_id: String,
    val client_secret: String,
    val username: String,
    val password: String,
)
