/*
 * Query result pairing a note with the cards that share its uuid and the labels whose noteId
 * equals its projectId.
 */
package com.briribex.android.podsnote.model.note.data

import androidx.room.Embedded
import androidx.room.Relation
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.label.data.Label

data class NoteWithCardsAndLabels(
        @Embedded
        val note: Note,
        @Relation(
                parentColumn = "uuid",
                entityColumn = "uuid"
        )
        val cards: List<Card>,
        @Relation(
                parentColumn = "projectId",
                entityColumn = "noteId"
        )
        val labels: List<Label>
) {
    fun equals(item: NoteWithCardsAndLabels): Boolean {
        // Lists compare as sets in both directions, ignoring order and repeats: with equal notes,
        // cards [a, a, b] match [b, a].
        return if (note.equals(item.note) && (cards.containsAll(item.cards) && item.cards.containsAll(cards)) && (labels.containsAll(item.labels) && item.labels.containsAll(labels))) {
            true
        } else false
    }

}
