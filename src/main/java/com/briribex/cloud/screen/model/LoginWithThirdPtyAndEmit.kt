package com.briribex.cloud.screen.model

import com.briribex.cloud.model.ThirdPty

import io.reactivex.SingleEmitter

/*
 * Logs in with the third-party account and emits the login response to the emitter.
 */
internal suspend fun loginWithThirdPtyAndEmit(
    user: KdanCloudUser,
    thirdPty: ThirdPty,
    thirdToken: String,
    thirdSecret: String,
    emitter: SingleEmitter<UserDataStore.Response>
) {
    // Only the first component of the result is kept.
    val (response) = user.kdanCloudLoginManager
        .loginWithThirdPtyAndFetchData(
            thirdPty,
            thirdToken,
            thirdSecret
        )

    // If the login call throws, onSuccess is never reached.
    emitter.onSuccess(response)
}
