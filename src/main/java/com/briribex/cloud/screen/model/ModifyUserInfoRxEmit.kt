/*
 * Sends a member-info update through the user's v5 holder, authorized as "Bearer <accessToken>",
 * and emits through the SingleEmitter whether the response carried data. A successful update
 * triggers a refresh of the user's private member info. Any exception from the request or the
 * refresh goes to the emitter's onError and is printed.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.retrofit.member.v5.request.info.memberinfo.ModifyMemberInfoRequestBody

import io.reactivex.SingleEmitter

private suspend fun modifyUserInfoRxEmit(
    user: KdanCloudUser,
    accessToken: String,
    email: String,
    name: String,
    password: String,
    displayName: String,
    lang: String,
    langCode: String,
    emitter: SingleEmitter<Boolean>
) {
    var isSuccess = false
    try {
        val v5Holder = user.v5Holder
        // The result is true only when body() and its data are both non-null, so a missing body
        // counts as failure and skips the refresh.
        isSuccess = ("Bearer $accessToken".let { authorization ->
            v5Holder.modifyMemberInfo(
                authorization = authorization,
                body = ModifyMemberInfoRequestBody(
                    email,
                    name,
                    password,
                    displayName,
                    lang,
                    langCode,
                )
            )
        }.body()?.data != null).also { isSuccess ->
            if (isSuccess) {
                user.refreshMemberPrivateInfo()
            }
        }
    } catch (e: Exception) {
        emitter.onError(e)
        e.printStackTrace()
    }

    emitter.onSuccess(isSuccess)
}
