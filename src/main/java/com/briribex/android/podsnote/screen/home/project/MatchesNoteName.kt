/*
 * True when the note's name contains the filter text, ignoring case; empty text matches every
 * note.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal fun NoteWithCardsAndLabels.matchesNoteName(filters: String): Boolean {
    return note.noteName.contains(filters, ignoreCase = true)
}
