/*
 * Maps a row index to the key of items[index]; out-of-range indexes throw.
 */
package com.briribex.android.podsnote.screen.edit.youtube

internal class AllOutlineCardListKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
