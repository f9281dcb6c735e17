package com.briribex.android.podsnote.screen.edit.podcast

// Called when the framework needs a denotation of the content type of the item at position index.
class OutlineCardListContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val retTypeItems: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Index outside retTypeItems throws; the result comes from contentType alone.
     */
    override fun invoke(i: Int): Any? = contentType.invoke(retTypeItems[i])
}
