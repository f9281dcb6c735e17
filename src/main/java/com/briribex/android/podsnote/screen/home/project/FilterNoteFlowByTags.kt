/*
 * Narrows paged notes to those whose label names include every given tag; an empty tag set keeps
 * all notes.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.paging.PagingData
import androidx.paging.filter

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal fun PagingData<NoteWithCardsAndLabels>.filterNoteFlowByTags(
    tags: Set<String>,
): PagingData<NoteWithCardsAndLabels> {
    return filter {
        it.matchesNoteTags(tags)
    }
}
