/*
 * Holds one Room query row: a card's embedded columns plus its note's title.
 */
package com.briribex.android.podsnote.model.card.data

import androidx.room.Embedded

data class CardWithNoteTitle (
        var noteTitle: String,
        @Embedded
        var card: Card
)
