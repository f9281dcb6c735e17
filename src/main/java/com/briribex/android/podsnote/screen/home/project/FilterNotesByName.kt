/*
 * Keeps notes whose name contains the given text, ignoring case; an empty name keeps every note.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal fun List<NoteWithCardsAndLabels>.filterNotesByName(
    name: String,
): List<NoteWithCardsAndLabels> {
    return filter {
        it.note.noteName.contains(name, ignoreCase = true)
    }
}
