/*
 * Error callback that prints the throwable's stack trace and records nothing else.
 */
package com.briribex.cloud.screen.model

internal object MemberPrivateInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}
