/*
 * Declares a private suspending tag-edit step whose body is empty, so calling it does nothing.
 */
package com.briribex.android.podsnote.screen.edit.podcast

private suspend fun finishEditTag() {
}
