/*
 * Success callback for an existence check: any received IsMemberExistData sets both shared Ref
 * flags to true, without reading the data's fields.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.retrofit.member.v4.data.info.IsMemberExistData

import kotlin.jvm.internal.Ref

internal class IsMemberExistedHandler(
    private val isSuccess: Ref.BooleanRef,
    private val isExisted: Ref.BooleanRef
) : (IsMemberExistData) -> Unit {
    override fun invoke(p1: IsMemberExistData) {
        isSuccess.element = true
        isExisted.element = true
    }

}
