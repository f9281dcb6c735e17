/*
 * Holds a user account record read from a JSON response by Gson, which matches each property to
 * its snake_case key through SerializedName. The profile and token sections reuse the ProfileData
 * and TokenInfo types.
 */
package com.briribex.cloud.retrofit.member.v5.response.common

import com.briribex.cloud.retrofit.member.common.ProfileData
import com.briribex.cloud.retrofit.member.v4.data.setup.RegisterData.Data.TokenInfo
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must treat any absent key as null. Timestamps such as
 * createdAt stay unparsed strings. groupInfo is typed Any?, so it holds whatever generic structure
 * Gson builds for it, such as a map or a list.
 */
data class UserInfo (
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("current_time")
    val currentTime: String?,
    @SerializedName("account")
    val account: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("uid")
    val uid: Long?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("unconfirmed_email")
    val unconfirmedEmail: String?,
    @SerializedName("is_developer")
    val isDeveloper: Boolean?,
    @SerializedName("is_employee")
    val isEmployee: Boolean?,
    @SerializedName("confirmed")
    val confirmed: Boolean?,
    @SerializedName("bounced")
    val bounced: Boolean?,
    @SerializedName("complainted")
    val complainted: Boolean?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("bounced_at")
    val bouncedAt: String?,
    @SerializedName("profile_data")
    val profileData: ProfileData?,
    @SerializedName("alive")
    val alive: Boolean?,
    @SerializedName("group_info")
    val groupInfo: Any?,
    @SerializedName("token_info")
    val tokenInfo: TokenInfo?,
    @SerializedName("is_new_member")
    val isNewMember: Boolean?
)
