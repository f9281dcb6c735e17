/*
 * An error callback that only prints the stack trace of the throwable it receives.
 */
package com.briribex.cloud.screen.model

private object RefreshByAccessTokenOnError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
