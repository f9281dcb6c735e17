/*
 * An error callback that prints the throwable's stack trace and takes no other action.
 */
package com.briribex.cloud.screen.model

private object RefreshMemberPrivateInfoOnError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
