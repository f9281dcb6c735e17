/*
 * Predicate that keeps a note when its name contains the given text, ignoring case.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal class RecentVideoNameFilter(
    private val filters: String
) : suspend (NoteWithCardsAndLabels) -> Boolean {
    override suspend fun invoke(labels: NoteWithCardsAndLabels): Boolean {
        // With an empty filter string every name matches.
        return labels.note.noteName.contains(
            filters, ignoreCase = true)
    }
}
