/*
 * A success callback that records SUCCESS and the received private info into two shared Ref
 * holders, so code holding the same refs can read both afterwards.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.retrofit.member.v4.data.info.MemberPrivateInfoData

import kotlin.jvm.internal.Ref

private class RefreshByAccessTokenOnSuccess(
    private val response: Ref.ObjectRef<UserDataStore.Response>,
    private val data: Ref.ObjectRef<MemberPrivateInfoData>
) : (MemberPrivateInfoData) -> Unit {
    override fun invoke(p1: MemberPrivateInfoData) {
        response.element = UserDataStore.Response.SUCCESS
        data.element = p1
    }
}
