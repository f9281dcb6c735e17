/*
 * Draws one outline row through the fragment's OutlineCardView and expands it when its card equals
 * the first card in tagList.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class OutlineCardListItemContent(
    private val items: List<SingleNoteData.Data.Card>,
    private val fragment: PodcastEditFragment3,
    private val tagList: List<SingleNoteData.Data.Card>,
    private val onClickOutlineItem: (Int) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Because the check uses ==, a card equal to the first one also expands. tagList is never
        // empty here, since a row at index exists.
        fragment.OutlineCardView(
            card = items[index],
            expand = tagList.first() == items[index],
            onClickOutlineItem = onClickOutlineItem
        )
    }
}
