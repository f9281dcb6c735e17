/*
 * Gson binds a JSON account record to this class, mapping snake_case keys to camelCase properties
 * through SerializedName; every property is nullable, so a key missing from the JSON leaves that
 * property null.
 */
package com.briribex.cloud.retrofit.member.common

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as account, email and uuid, match keys of the same name;
 * unconfirmedEmailInfo is a nested object mapped into UnconfirmedEmailInfo.
 */
data class UserInfo(
        val account: String?,
        val name: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("version_email_log_release_time")
        val versionEmailLogReleaseTime: String?,
        val confirmed: Boolean?,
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
        @SerializedName("is_developer")
        val isDeveloper: Boolean?,
        @SerializedName("unconfirmed_email_info")
        val unconfirmedEmailInfo: UnconfirmedEmailInfo?
)
