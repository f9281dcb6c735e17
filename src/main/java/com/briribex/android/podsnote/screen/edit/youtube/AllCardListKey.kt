/*
 * Turns a row index into key(items[index]); an out-of-range index throws.
 */
package com.briribex.android.podsnote.screen.edit.youtube

internal class AllCardListKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
