/*
 * Error callback that only prints the exception's message to standard output.
 */
package com.briribex.android.podsnote.screen.edit.youtube

object FetchScreenshotError : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        println(exception.message)
    }
}
