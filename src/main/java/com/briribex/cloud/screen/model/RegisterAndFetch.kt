/*
 * Registers a new account by email and emits a UserDataStore.Response. The result is EMAIL_EXISTED
 * if the address is taken, FAIL if registration or the private-info fetch yields nothing, and
 * otherwise SUCCESS. On success it loads login data, user info and private info into the login
 * manager, then requests storage data blocking.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.retrofit.extension.member.v4.toMemberPrivateInfo
import com.briribex.cloud.retrofit.extension.member.v5.toLoginData
import com.briribex.cloud.retrofit.extension.member.v5.toVersionlessUserInfo

import io.reactivex.SingleEmitter

private suspend fun registerAndFetch(
    user: KdanCloudUser,
    email: String,
    emitter: SingleEmitter<UserDataStore.Response>,
    name: String,
    pwd: String,
    langCode: String,
){
    if (user.isEmailExisted(email).isExisted) {
        emitter.onSuccess(UserDataStore.Response.EMAIL_EXISTED)
        return
    }

    val registerResult = user.registerWithEmail(name, email, pwd, langCode)
    val loginData = registerResult.second?.toLoginData()
    val userInfo = registerResult.second
    val accessToken = registerResult.second?.tokenInfo?.accessToken

    // All four checks must pass, so a null access token alone yields FAIL even when registration
    // reported SUCCESS.
    if (accessToken == null || registerResult.first != UserDataStore.Response.SUCCESS || loginData == null || userInfo == null) {
        emitter.onSuccess(UserDataStore.Response.FAIL)
        return
    }

    val memberPrivateInfoRefreshResult = user.refreshMemberPrivateInfoByAccessToken(accessToken)
    val refreshedMemberPrivateInfo = memberPrivateInfoRefreshResult.second
    if (refreshedMemberPrivateInfo == null) {
        emitter.onSuccess(UserDataStore.Response.FAIL)
        return
    }

    user.kdanCloudLoginManager.loadData(loginData, userInfo.toVersionlessUserInfo())
    user.kdanCloudLoginManager.loadMemberPrivateInfo(refreshedMemberPrivateInfo.toMemberPrivateInfo())
    try {
        // Storage-info failures are swallowed, so they never turn a completed registration into
        // FAIL.
        KdanCloudUserStorageInfoManager.getInstance().requestUserData(accessToken).blockingAwait()
    } catch (e: Exception) {}

    emitter.onSuccess(UserDataStore.Response.SUCCESS)
}
