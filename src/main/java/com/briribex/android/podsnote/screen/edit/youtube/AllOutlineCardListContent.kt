package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

/**
 * Builds one outline row per card, rendered through the fragment's OutlineCardView.
 */
internal class AllOutlineCardListContent(
    private val tagList: List<SingleNoteData.Data.Card>,
    private val fragment: YoutubeEditFragment3,
    private val onClickOutlineItem: (index: Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // tagList.first() throws on an empty list, but the item lambda only runs when tagList has
        // rows.
        LazyColumn.items(
            items = tagList,
            key = null,
            contentType = { null }
        ) { card ->
            fragment.OutlineCardView(card, tagList.first() == card, onClickOutlineItem)
        }
    }
}
