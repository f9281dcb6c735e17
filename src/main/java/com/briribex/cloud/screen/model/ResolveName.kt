/*
 * Returns the private info's name when it is non-null, else the login data's name, else null when
 * login data is absent.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.model.member.LoginData
import com.briribex.cloud.model.member.MemberPrivateInfo

private suspend fun resolveName(memberPrivateInfo: MemberPrivateInfo?, loginData: LoginData?): String? {
    memberPrivateInfo?.name?.let {
        return it
    }

    loginData?.let {
        return it.name
    }

    return null
}
