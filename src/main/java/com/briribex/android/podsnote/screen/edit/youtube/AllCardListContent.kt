/*
 * Emits one lazy-list row per card, each drawn by the fragment's CardView with the shared click
 * callback, and is used as a LazyListScope builder lambda.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class AllCardListContent(
    private val cardList: List<SingleNoteData.Data.Card>,
    private val fragment: YoutubeEditFragment3,
    private val onClickCardItem: (index: Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null key makes Compose key the rows by their position in cardList.
        lazyListScope.items(
            items = cardList,
            key = null,
            contentType = { null }
        ) { card ->
            fragment.CardView(card, onClickCardItem)
        }
    }
}
