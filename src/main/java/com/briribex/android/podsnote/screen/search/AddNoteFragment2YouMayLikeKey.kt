/*
 * Turns an item-based key function into an index-based one over items.
 */
package com.briribex.android.podsnote.screen.search

class AddNoteFragment2YouMayLikeKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
