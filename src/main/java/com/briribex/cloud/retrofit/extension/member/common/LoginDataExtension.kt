/*
 * Copies the token and account fields of a nullable LoginData onto a new LoginWith3rdPtyData,
 * returning null for a null receiver.
 */
package com.briribex.cloud.retrofit.extension.member.common

import com.briribex.cloud.model.member.LoginWith3rdPtyData
import com.briribex.cloud.retrofit.member.common.LoginData

fun LoginData?.toLoginData(): LoginWith3rdPtyData? {
    return this?.let {
        LoginWith3rdPtyData().apply {
            access_token = it.accessToken
            token_type = it.tokenType
            expires_in = it.expiresIn
            refresh_token = it.refreshToken
            account = it.account
            name = it.name
            created_at = it.createdAt
            version_email_log_release_time = it.versionEmailLogReleaseTime
            // The confirmed, bounced and complainted flags are assigned only when present, so
            // missing ones keep the model's defaults. The other fields are copied even when null.
            it.confirmed?.let { confirmed = it }
            it.bounced?.let { bounced = it }
            unconfirmed_email = it.unconfirmedEmail
            current_time = it.currentTime
            freeze_at = it.freezeAt
            email = it.email
            uuid = it.uuid
            is_new_regiester = it.isNewRegister
            it.complainted?.let { complainted = it }
        }
    }
}
