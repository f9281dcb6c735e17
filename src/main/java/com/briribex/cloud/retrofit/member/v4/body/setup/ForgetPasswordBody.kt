package com.briribex.cloud.retrofit.member.v4.body.setup

/**
 * Body of forget_password: the e-mail that gets the reset mail.
 */
data class ForgetPasswordBody(
    val email: String,
)
