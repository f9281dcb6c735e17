/*
 * Gson-mapped login response that carries token fields alongside account, email-status and profile
 * details; snake_case JSON keys map through @SerializedName, and unannotated fields match their
 * property names.
 */
package com.briribex.cloud.retrofit.member.common

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null instead of failing and
 * callers must check each value; expiresIn is a Long with no unit given here.
 */
data class LoginData(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("refresh_token")
    val refreshToken: String?,

    val account: String?,
    val name: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("version_email_log_release_time")
    val versionEmailLogReleaseTime: String?,
    // email has confirmed or not
    val confirmed: Boolean?,
    // email has bounced
    val bounced: Boolean?,
    @SerializedName("unconfirmed_email")
    val unconfirmedEmail: String?,
    @SerializedName("current_time")
    val currentTime: String?,
    @SerializedName("freeze_at")
    val freezeAt: String?,
    val email: String?,
    val uuid: String?,
    val complainted: Boolean?,
    @SerializedName("profile_data")
    val profileData: ProfileData?,
    @SerializedName("is_developer")
    val isDeveloper: Boolean?,
    //is this username first time login?
    @SerializedName("is_new_regiester")
    val isNewRegister: Boolean?,
    @Deprecated("'user_name_exists' may be removed in the future.")
    @SerializedName("user_name_exists")
    val userNameExists: Boolean?,
)
