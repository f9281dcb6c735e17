package com.briribex.android.podsnote.screen.edit.podcast

// Default content type: no content type for any item.
class AllCardListDefaultKey : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
