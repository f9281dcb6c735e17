/*
 * Runs the finish callback if one was given; a null callback does nothing.
 */
package com.briribex.android.podsnote.screen.edit.youtube

suspend fun saveCardRemoteFinish(onFinish: (() -> Unit)?) {
    onFinish?.invoke()
}
