/*
 * Suspends nothing and returns at once, because the body is empty.
 */
package com.briribex.android.podsnote.screen.edit.youtube

suspend fun editTagEmpty() {
}
