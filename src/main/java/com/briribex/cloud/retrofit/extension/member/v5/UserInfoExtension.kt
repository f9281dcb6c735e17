/*
 * Maps a v5 member response `UserInfo` into two other models: `LoginWith3rdPtyData`, which also
 * carries the token fields, and the versionless `UserInfo`. Both functions return null when the
 * receiver is null. Both also return null when any step of the mapping throws. Fields with no
 * counterpart in the v5 response are set to null explicitly.
 */
package com.briribex.cloud.retrofit.extension.member.v5

import com.briribex.cloud.model.member.LoginWith3rdPtyData
import com.briribex.cloud.model.member.UserInfo as VersionlessUserInfo
import com.briribex.cloud.retrofit.member.v5.response.common.UserInfo

fun UserInfo?.toLoginData(): LoginWith3rdPtyData? {
    if (this == null) {
        return null
    }
    // `runCatching` with `getOrNull` turns any exception from building or filling the result into
    // a null return instead of letting it propagate.
    return kotlin.runCatching {
        val result = LoginWith3rdPtyData()

        // 以下為 tokenInfo 欄位
        result.access_token = this.tokenInfo?.accessToken
        result.token_type = this.tokenInfo?.tokenType
        result.expires_in = this.tokenInfo?.expiresIn
        result.refresh_token = this.tokenInfo?.refreshToken
        result.account = this.account
        result.name = this.name
        // The creation time here comes from `tokenInfo`, not from the user's own `createdAt`. It
        // becomes null when either part is missing.
        result.created_at = this.tokenInfo?.createdAt?.toString()
        result.version_email_log_release_time = null
        result.confirmed = this.confirmed
        this.confirmed?.let { result.confirmed = it }
        // These fields are assigned only when the source is non-null, so a null source keeps the
        // target's default value.
        this.bounced?.let { result.bounced = it }
        result.unconfirmed_email = this.unconfirmedEmail
        result.current_time = this.currentTime
        result.freeze_at = null
        result.email = this.email
        result.uuid = this.uuid
        result.is_new_regiester = this.isNewMember
        this.complainted?.let { result.complainted = it }
        result
    }.getOrNull()
}

fun UserInfo?.toVersionlessUserInfo(): VersionlessUserInfo? {
    if (this == null) {
        return null
    }
    return kotlin.runCatching {
        VersionlessUserInfo().apply {
            // The labelled `this` is required because inside `apply` an unqualified `account`
            // would refer to the new object, turning this into a self-assignment.
            account = this@toVersionlessUserInfo.account
            name = this@toVersionlessUserInfo.name
            created_at = this@toVersionlessUserInfo.createdAt
            version_email_log_release_time = null
            confirmed = this@toVersionlessUserInfo.confirmed
            bounced = this@toVersionlessUserInfo.bounced
            unconfirmed_email = this@toVersionlessUserInfo.unconfirmedEmail
            current_time = this@toVersionlessUserInfo.currentTime
            freeze_at = null
            email = this@toVersionlessUserInfo.email
            uuid = this@toVersionlessUserInfo.uuid
            complainted = this@toVersionlessUserInfo.complainted
            unconfirmed_email_info = null
        }
    }.getOrNull()
}
