/*
 * Returns the bundle with its note renamed when its projectId matches the receiver's projectId,
 * and otherwise returns the bundle unchanged.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

private fun Note.rename(noteWithCardLabel: NoteWithCardsAndLabels, newName: String): NoteWithCardsAndLabels =
    if (noteWithCardLabel.note.projectId == projectId) {
        // Only the note is replaced, by newInstance(newName). The cards and labels lists are
        // passed on as they are.
        NoteWithCardsAndLabels(
            noteWithCardLabel.note.newInstance(newName),
            noteWithCardLabel.cards,
            noteWithCardLabel.labels,
        )
    } else {
        // A bundle that does not match comes back as the same instance.
        noteWithCardLabel
    }
