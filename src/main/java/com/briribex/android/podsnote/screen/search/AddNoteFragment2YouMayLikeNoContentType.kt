/*
 * Content-type function that returns null for every item it receives.
 */
package com.briribex.android.podsnote.screen.search

object AddNoteFragment2YouMayLikeNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
