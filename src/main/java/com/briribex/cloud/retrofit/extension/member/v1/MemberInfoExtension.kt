/*
 * Maps a v1 member-info entry onto a new UserInfo, field by field; a null receiver yields null,
 * and the nested unconfirmed-email entry goes through the shared common converter.
 */
package com.briribex.cloud.retrofit.extension.member.v1

import com.briribex.cloud.model.member.UserInfo
import com.briribex.cloud.retrofit.extension.member.common.toUnConfirmedEmailInfo
import com.briribex.cloud.retrofit.member.v1.data.MemberInfoData

fun MemberInfoData.Info?.toUserInfo(): UserInfo? {
    if (this == null) return null

    val userInfo = UserInfo()
    userInfo.account = account
    userInfo.name = name
    userInfo.created_at = createdAt
    userInfo.version_email_log_release_time = versionEmailLogReleaseTime
    // The flags are written only when non-null, so missing values keep UserInfo's own defaults.
    confirmed?.let { userInfo.confirmed = it }
    bounced?.let { userInfo.bounced = it }
    userInfo.unconfirmed_email = unconfirmedEmail
    userInfo.current_time = currentTime
    userInfo.freeze_at = freezeAt
    userInfo.email = email
    userInfo.uuid = uuid
    complainted?.let { userInfo.complainted = it }
    userInfo.unconfirmed_email_info = unconfirmedEmailInfo.toUnConfirmedEmailInfo()

    return userInfo
}
