package com.briribex.cloud.retrofit.member.v5.request.member.basic

import com.google.gson.annotations.SerializedName

/** Body of the v5 member/forget_password call. */
data class ForgetPasswordRequestBody(
    @SerializedName("email")
    val email: String,
)
