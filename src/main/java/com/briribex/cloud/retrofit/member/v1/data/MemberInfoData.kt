/*
 * Models the v1 member-info reply: an outer provider, uuid and alive flag wrapping a nested Info
 * with account details. Every field is nullable, so absent keys become null instead of failing the
 * Gson parse.
 */
package com.briribex.cloud.retrofit.member.v1.data

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.ProfileData
import com.briribex.cloud.retrofit.member.common.UnconfirmedEmailInfo

data class MemberInfoData(val provider: String?,
                          val uuid: String?,
                          val alive: Boolean?,
                          val info: Info?) {
    /**
     * Fields without SerializedName need a JSON key spelled exactly like the Kotlin name, so
     * complainted must arrive as complainted, while snake_case keys like unconfirmed_email are
     * mapped explicitly. This uuid is a separate field from the outer one.
     */
    data class Info(val account: String?,
                    val name: String?,
                    val email: String?,
                    val uuid: String?,
                    val confirmed: Boolean?,
                    val bounced: Boolean?,
                    val complainted: Boolean?,
                    @SerializedName("unconfirmed_email")
                    val unconfirmedEmail: String?,
                    @SerializedName("profile_data")
                    val profileData: ProfileData?,
                    @SerializedName("created_at")
                    val createdAt: String?,
                    @SerializedName("version_email_log_release_time")
                    val versionEmailLogReleaseTime: String?,
                    @SerializedName("current_time")
                    val currentTime: String?,
                    @SerializedName("freeze_at")
                    val freezeAt: String?,
                    @SerializedName("unconfirmed_email_info")
                    val unconfirmedEmailInfo: UnconfirmedEmailInfo?)

    /**
     * These match OathTokenData's success and unauthorized codes but leave out its
     * account-deactivated constant.
     */
    companion object {
        const val STATUS_SUCCESS = 200
        const val STATUS_UNAUTHORIZED = 401
    }
}
