/*
 * Draws the row at one index of a card list by calling the fragment's CardView member with that
 * card.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class AllCardListItemContent(
    private val items: List<SingleNoteData.Data.Card>,
    private val fragment: PodcastEditFragment3,
    private val transcribeCardList: MutableList<Long>,
    private val transcribeSuccessCardList: MutableList<Long>,
    private val onClickCardItem: (Int) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // CardView is resolved on fragment, and the two mutable id lists go on as the same
        // objects, so changes made through them are seen by whoever owns them.
        with(fragment) {
            CardView(
                card = items[index],
                transcribeCardList = transcribeCardList,
                transcribeSuccessCardList = transcribeSuccessCardList,
                onClickCardItem = onClickCardItem
            )
        }
    }
}
