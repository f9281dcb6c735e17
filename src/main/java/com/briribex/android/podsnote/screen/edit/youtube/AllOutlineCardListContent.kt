package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

/**
 * Builds one outline row per card, rendered through the fragment's OutlineCardView.
 */
internal class AllOutlineCardListContent(
    private val cards: List<SingleNoteData.Data.Card>,
    private val fragment: YoutubeEditFragment3,
    private val onClickOutlineItem: (index: Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // cards.first() throws on an empty list, but the item lambda only runs when cards has
        // rows.
        lazyListScope.items(
            items = cards,
            key = null,
            contentType = { null }
        ) { card ->
            fragment.OutlineCardView(card, cards.first() == card, onClickOutlineItem)
        }
    }
}
