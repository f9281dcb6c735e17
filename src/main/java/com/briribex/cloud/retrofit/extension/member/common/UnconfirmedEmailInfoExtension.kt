/*
 * Maps an UnconfirmedEmailInfo onto the model type and turns bounced into a string, where a
 * missing value becomes "false".
 */
package com.briribex.cloud.retrofit.extension.member.common

import com.briribex.cloud.model.member.UnConfirmedEmailInfo
import com.briribex.cloud.retrofit.member.common.UnconfirmedEmailInfo

fun UnconfirmedEmailInfo?.toUnConfirmedEmailInfo(): UnConfirmedEmailInfo? {
    return this?.let {
        UnConfirmedEmailInfo().apply {
            email = it.email
            bounced = it.bounced?.toString() ?: "false"
        }
    }
}
