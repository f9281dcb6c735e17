/*
 * Converts a v4 private-member-info response into three app models: third-party login data,
 * UserInfo and MemberPrivateInfo. The first two read the inner Data entry and fill a fresh mutable
 * object field by field. toMemberPrivateInfo takes the whole response and reads each field through
 * its optional data wrapper. Each returns null for a null receiver.
 */
package com.briribex.cloud.retrofit.extension.member.v4

import com.briribex.cloud.model.member.LoginWith3rdPtyData
import com.briribex.cloud.model.member.MemberPrivateInfo
import com.briribex.cloud.model.member.UserInfo
import com.briribex.cloud.retrofit.extension.member.common.toUnConfirmedEmailInfo
import com.briribex.cloud.retrofit.member.v4.data.info.MemberPrivateInfoData

fun MemberPrivateInfoData.Data?.toLoginData(): LoginWith3rdPtyData? {
    if (this == null) return null

    val loginData = LoginWith3rdPtyData()
    loginData.account = account
    loginData.name = name
    loginData.created_at = createdAt
    // This source has no release time, so the field is set to null explicitly instead of being
    // left at its default.
    loginData.version_email_log_release_time = null
    // Copies confirmed as is, null included; the guarded line below then writes the same value
    // again only when it is non-null.
    loginData.confirmed = confirmed
    confirmed?.let { loginData.confirmed = it }
    bounced?.let { loginData.bounced = it }
    loginData.unconfirmed_email = unconfirmedEmail
    loginData.current_time = currentTime
    loginData.freeze_at = freezeAt
    loginData.email = email
    loginData.uuid = uuid
    // Cleared because this response carries no new-registration flag.
    loginData.is_new_regiester = null
    complainted?.let { loginData.complainted = it }

    return loginData
}

fun MemberPrivateInfoData.Data?.toUserInfo(): UserInfo? {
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
    userInfo.freeze_at = freezeAt
    userInfo.email = email
    userInfo.uuid = uuid
    complainted?.let { userInfo.complainted = it }
    userInfo.unconfirmed_email_info = unconfirmedEmailInfo.toUnConfirmedEmailInfo()

    return userInfo
}

/**
 * The receiver here is the whole response, so a null data does not return null; it builds an
 * object whose arguments are all null.
 */
fun MemberPrivateInfoData?.toMemberPrivateInfo(): MemberPrivateInfo? {
    if (this == null) return null

    // Any exception thrown while building MemberPrivateInfo is caught and turned into a null
    // result.
    return runCatching {
        MemberPrivateInfo(
            provider = data?.provider,
            currentTime = data?.currentTime,
            account = data?.account,
            name = data?.name,
            email = data?.email,
            uid = data?.uid,
            uuid = data?.uuid,
            unconfirmedEmail = data?.unconfirmedEmail,
            isDeveloper = data?.isDeveloper,
            isEmployee = data?.isEmployee,
            confirmed = data?.confirmed,
            bounced = data?.bounced,
            complainted = data?.complainted,
            createdAt = data?.createdAt,
            bouncedAt = data?.bouncedAt,
            profileData = data?.profileData,
            alive = data?.alive,
            freezeAt = data?.freezeAt,
            bindingThirdParties = data?.bindingThirdParties
        )
    }.getOrNull()
}
