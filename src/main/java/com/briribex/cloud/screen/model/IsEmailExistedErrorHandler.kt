/*
 * Error callback that only prints the throwable's stack trace and records nothing else.
 */
package com.briribex.cloud.screen.model

internal object IsEmailExistedErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
