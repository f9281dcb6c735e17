/*
 * Sets the favorite flag on an item's note when that note belongs to the same project as the given
 * note, and returns the item either way.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal class FavoriteNoteUpdate(
    private val note: Note,
    private val isFavorite: Boolean
) : suspend (NoteWithCardsAndLabels) -> NoteWithCardsAndLabels {
    override suspend operator fun invoke(labels: NoteWithCardsAndLabels): NoteWithCardsAndLabels {

        // Matching is by projectId, so every note in that project gets the same flag.
        if (labels.note.projectId == note.projectId) {
            // The note object is changed in place, not copied.
            labels.note.apply {
                favorite = isFavorite
            }
        }

        return labels
    }
}
