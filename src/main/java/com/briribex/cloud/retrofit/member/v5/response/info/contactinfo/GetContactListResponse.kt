/*
 * Holds one contact entry that Gson reads from the email, name and phone keys. Any of these may be
 * null.
 */
package com.briribex.cloud.retrofit.member.v5.response.info.contactinfo

import com.google.gson.annotations.SerializedName

data class GetContactListResponse(
    @SerializedName("email")
    val email: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?
)
