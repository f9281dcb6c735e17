/*
 * Picks an email. It returns null when logged out, otherwise info.email if that is non-null, and
 * otherwise data.email, which may itself be null.
 */
package com.briribex.cloud.screen.model

import com.briribex.cloud.model.member.LoginData
import com.briribex.cloud.model.member.MemberPrivateInfo

internal suspend fun resolveEmail(isLoggedIn: Boolean, info: MemberPrivateInfo?, data: LoginData?): String? =
    when {
        !isLoggedIn -> null
        info?.email != null -> info.email
        data != null -> data.email
        else -> null
    }
