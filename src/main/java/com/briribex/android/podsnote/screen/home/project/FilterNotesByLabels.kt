/*
 * Keeps list notes whose label names include all given tags, compared exactly; an empty tag set
 * keeps every note.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal fun List<NoteWithCardsAndLabels>.filterNotesByLabels(
    tags: Set<String>,
): List<NoteWithCardsAndLabels> {
    return filter {
        val labels = it.labels.map { label -> label.name }
        labels.containsAll(tags)
    }
}
