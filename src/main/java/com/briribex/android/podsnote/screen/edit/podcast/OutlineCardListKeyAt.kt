/*
 * Maps a row index to a key by applying key to that item.
 */
package com.briribex.android.podsnote.screen.edit.podcast

class OutlineCardListKeyAt(
    private val key: (item: Any?) -> Any?,
    private val retTypeItems: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? = key.invoke(retTypeItems[i])
}
