/*
 * Fills a lazy list with one outline row per card in tagList. One shared
 * OutlineCardListItemContent draws each row and gets tagList both as its items and as the list it
 * compares against.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.lazy.LazyListScope

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class OutlineCardListContent(
    private val tagList: List<SingleNoteData.Data.Card>,
    private val fragment: PodcastEditFragment3,
    private val onClickOutlineItem: (Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyListScope: LazyListScope) {
        val items = tagList
        val content = OutlineCardListItemContent(
            items = items,
            fragment = fragment,
            tagList = tagList,
            onClickOutlineItem = onClickOutlineItem
        )
        // Rows are keyed by position, and every content type is null.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = OutlineCardListContentTypeAt(
                contentType = OutlineCardListDefaultKey(),
                retTypeItems = items
            ),
            itemContent = { index -> content(this, index) }
        )
    }
}
