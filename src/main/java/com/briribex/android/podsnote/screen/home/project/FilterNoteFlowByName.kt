package com.briribex.android.podsnote.screen.home.project

import androidx.paging.PagingData
import androidx.paging.filter

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

/**
 * An empty query yields no notes; otherwise keeps the notes whose name contains the query.
 */
internal fun PagingData<NoteWithCardsAndLabels>.filterNoteFlowByName(
    filters: String,
): PagingData<NoteWithCardsAndLabels> {
    // An empty query returns no notes, unlike the list filter, where an empty query keeps them
    // all.
    return if (filters.isEmpty()) {
        PagingData.empty()
    } else {
        filter {
            it.matchesNoteName(filters)
        }
    }
}
