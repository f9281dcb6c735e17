/*
 * Fills a lazy list with one row per card. One shared AllCardListItemContent draws every row by
 * its index, and the two transcription id lists and the click callback reach it unchanged.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.compose.foundation.lazy.LazyListScope

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

internal class AllCardListContent(
    private val cardList: List<SingleNoteData.Data.Card>,
    private val fragment: PodcastEditFragment3,
    private val transcribeCardList: MutableList<Long>,
    private val transcribeSuccessCardList: MutableList<Long>,
    private val onClickCardItem: (Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyListScope: LazyListScope) {
        val items = cardList
        val content = AllCardListItemContent(
            items = items,
            fragment = fragment,
            transcribeCardList = transcribeCardList,
            transcribeSuccessCardList = transcribeSuccessCardList,
            onClickCardItem = onClickCardItem
        )
        // Passing key null keys each row by its position, and every row gets a null content type.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = AllCardListContentTypeAt(
                contentType = AllCardListDefaultKey(),
                retTypeItems = items
            ),
            itemContent = { index -> content(this, index) }
        )
    }
}
