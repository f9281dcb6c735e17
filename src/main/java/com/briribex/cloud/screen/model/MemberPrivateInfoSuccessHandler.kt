/*
 * Success callback that stores the received private info in the shared data Ref and sets the
 * response Ref to SUCCESS, so the caller can read both afterward.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.retrofit.member.v4.data.info.MemberPrivateInfoData

import kotlin.jvm.internal.Ref

internal class MemberPrivateInfoSuccessHandler(
    private val data: Ref.ObjectRef<MemberPrivateInfoData>,
    private val response: Ref.ObjectRef<UserDataStore.Response>
) : (MemberPrivateInfoData) -> Unit {
    override fun invoke(info: MemberPrivateInfoData) {
        data.element = info
        response.element = UserDataStore.Response.SUCCESS
    }
}
