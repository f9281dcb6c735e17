/*
 * Narrows a paged stream of notes to those whose name contains the keyword, ignoring case, by
 * applying FavoriteNoteNameFilter to each item.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.paging.PagingData
import androidx.paging.filter

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal class FavoriteNoteFlowFilter : suspend (PagingData<NoteWithCardsAndLabels>, String) -> PagingData<NoteWithCardsAndLabels> {
    override suspend fun invoke(pagingData: PagingData<NoteWithCardsAndLabels>, keyword: String): PagingData<NoteWithCardsAndLabels> {
        return pagingData.filter(FavoriteNoteNameFilter(keyword))
    }
}
