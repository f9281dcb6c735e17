/*
 * Gives every item a null content type, whatever the item is.
 */
package com.briribex.android.podsnote.screen.edit.podcast

class OutlineCardListDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
