/*
 * Turns an item-based contentType function into an index-based one; an index outside items throws.
 */
package com.briribex.android.podsnote.screen.search

class AddNoteFragment2YouMayLikeContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
