/*
 * Handles an outline item tap: it forwards the seconds to the item callback first, then closes the
 * drawer.
 */
package com.briribex.android.podsnote.screen.edit.podcast

class OutlineItemClickAction(
    private val onClickOutlineItem: (seconds: Int) -> Unit,
    private val onClickCloseDrawer: () -> Unit,
) : (Int) -> Unit {

    override operator fun invoke(seconds: Int) {
        onClickOutlineItem(seconds)
        onClickCloseDrawer()
    }
}
