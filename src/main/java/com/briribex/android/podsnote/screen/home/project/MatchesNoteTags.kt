/*
 * True when the label names include every tag, compared exactly; an empty tag set matches every
 * note.
 */
package com.briribex.android.podsnote.screen.home.project

import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

internal fun NoteWithCardsAndLabels.matchesNoteTags(tags: Set<String>): Boolean {
    return labels.map { label ->
        label.name
    }.containsAll(tags)
}
