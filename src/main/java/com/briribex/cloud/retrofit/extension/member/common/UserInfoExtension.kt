/*
 * Maps a nullable network UserInfo onto the model UserInfo, or null for null, and nests its
 * unconfirmed email details through toUnConfirmedEmailInfo.
 */
package com.briribex.cloud.retrofit.extension.member.common

import com.briribex.cloud.model.member.UserInfo

/**
 * The receiver is fully qualified because the short name UserInfo here refers to the imported
 * model class.
 */
fun com.briribex.cloud.retrofit.member.common.UserInfo?.toUserInfo(): UserInfo? {
    return this?.let {
        UserInfo().apply {
            account = it.account
            name = it.name
            created_at = it.createdAt
            version_email_log_release_time = it.versionEmailLogReleaseTime
            it.confirmed?.let { confirmed = it }
            it.bounced?.let { bounced = it }
            unconfirmed_email = it.unconfirmedEmail
            current_time = it.currentTime
            freeze_at = it.freezeAt
            email = it.email
            uuid = it.uuid
            it.complainted?.let { complainted = it }
            unconfirmed_email_info = it.unconfirmedEmailInfo.toUnConfirmedEmailInfo()
        }
    }
}
