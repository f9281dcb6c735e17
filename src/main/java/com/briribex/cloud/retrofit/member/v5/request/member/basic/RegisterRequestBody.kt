package com.briribex.cloud.retrofit.member.v5.request.member.basic

import com.google.gson.annotations.SerializedName

/**
 * Body of member/register.
 */
data class RegisterRequestBody(
    @SerializedName("client_id")
    val client_id: String,
    @SerializedName("client_secret")
    val client_secret: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("lang_code")
    val langCode: String?,
)
