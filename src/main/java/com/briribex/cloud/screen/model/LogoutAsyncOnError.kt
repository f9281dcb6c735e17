/*
 * An error callback of type (Throwable) -> Unit that ignores the throwable it receives.
 */
package com.briribex.cloud.screen.model

private object LogoutAsyncOnError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) { }
}
