package com.briribex.android.podsnote.screen.edit.podcast

// Called when the framework needs a denotation of the content type of the item at position index.
class AllCardListContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val retTypeItems: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Looks up the item at position i; an index outside retTypeItems throws.
     */
    override fun invoke(i: Int): Any? = contentType.invoke(retTypeItems[i])
}
