/*
 * Wraps the close-drawer callback as a function object and forwards each invocation unchanged.
 */
package com.briribex.android.podsnote.screen.edit.podcast

class OutlineDrawerCloseAction(
    private val onClickCloseDrawer: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        onClickCloseDrawer()
    }
}
