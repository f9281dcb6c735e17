package com.briribex.cloud.retrofit.member.v5.request.info.memberinfo

import com.google.gson.annotations.SerializedName

/**
 * Body of member_info/modify: only the non-null fields change.
 */
data class ModifyMemberInfoRequestBody(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("lang_code")
    val langCode: String? = null,
)
