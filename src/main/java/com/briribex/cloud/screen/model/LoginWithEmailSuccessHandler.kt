/*
 * Success callback for email login that stores the token data in one shared Ref and a derived
 * response code in the other.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.retrofit.member.oauth.data.OathTokenData

import kotlin.jvm.internal.Ref

internal class LoginWithEmailSuccessHandler(
    private val response: Ref.ObjectRef<UserDataStore.Response>,
    private val data: Ref.ObjectRef<OathTokenData>
) : (OathTokenData) -> Unit {
    override fun invoke(it: OathTokenData) {
        // Only STATUS_ACCOUNT_DEACTIVATED yields ACCOUNT_DEACTIVATED; a null errorCode or any
        // other code maps to SUCCESS.
        response.element = it.errorCode?.let {
            when (it) {
                OathTokenData.STATUS_ACCOUNT_DEACTIVATED -> UserDataStore.Response.ACCOUNT_DEACTIVATED
                else -> UserDataStore.Response.SUCCESS
            }
        } ?: UserDataStore.Response.SUCCESS
        data.element = it
    }
}
