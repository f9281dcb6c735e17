/*
 * An error callback of type (Throwable) -> Unit with an empty body, so any throwable passed in is
 * discarded.
 */
package com.briribex.cloud.screen.model

private object ModifyUserInfoAsyncOnError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) { }
}
