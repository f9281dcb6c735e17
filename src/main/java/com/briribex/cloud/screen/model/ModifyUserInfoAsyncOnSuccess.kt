/*
 * A success callback that takes a Boolean result and discards it without acting.
 */
package com.briribex.cloud.screen.model

private object ModifyUserInfoAsyncOnSuccess : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { }
}
