/*
 * Converts a v4 registration response entry into login data and UserInfo. toLoginData also copies
 * the nested token details and the new-member flag, while toUserInfo copies profile fields only.
 * Both return null for a null receiver and set fields this response lacks to null.
 */
package com.briribex.cloud.retrofit.extension.member.v4

import com.briribex.cloud.model.member.LoginWith3rdPtyData
import com.briribex.cloud.model.member.UserInfo
import com.briribex.cloud.retrofit.member.v4.data.setup.RegisterData

fun RegisterData.Data?.toLoginData(): LoginWith3rdPtyData? {
    if (this == null) return null

    val loginData = LoginWith3rdPtyData()
    // Every token field becomes null when tokenInfo is absent, through the safe-call chain.
    loginData.access_token = tokenInfo?.accessToken
    loginData.token_type = tokenInfo?.tokenType
    loginData.expires_in = tokenInfo?.expiresIn
    loginData.refresh_token = tokenInfo?.refreshToken
    loginData.account = account
    loginData.name = name
    // created_at comes from the token's creation value turned to a string, not from the entry's
    // own createdAt, which toUserInfo uses.
    loginData.created_at = tokenInfo?.createdAt?.toString()
    loginData.version_email_log_release_time = null
    loginData.confirmed = confirmed
    confirmed?.let { loginData.confirmed = it }
    bounced?.let { loginData.bounced = it }
    loginData.unconfirmed_email = unconfirmedEmail
    loginData.current_time = currentTime
    loginData.freeze_at = null
    loginData.email = email
    loginData.uuid = uuid
    loginData.is_new_regiester = isNewMember
    complainted?.let { loginData.complainted = it }

    return loginData
}

fun RegisterData.Data?.toUserInfo(): UserInfo? {
    if (this == null) return null

    val userInfo = UserInfo()
    userInfo.account = account
    userInfo.name = name
    userInfo.created_at = createdAt
    userInfo.version_email_log_release_time = null
    confirmed?.let { userInfo.confirmed = it }
    bounced?.let { userInfo.bounced = it }
    userInfo.unconfirmed_email = unconfirmedEmail
    userInfo.current_time = currentTime
    userInfo.freeze_at = null
    userInfo.email = email
    userInfo.uuid = uuid
    complainted?.let { userInfo.complainted = it }
    // Set to null, as this converter maps no unconfirmed-email details.
    userInfo.unconfirmed_email_info = null

    return userInfo
}
