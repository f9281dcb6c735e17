/*
 * Holds one Room query row: a card's embedded columns alongside its note's title, type and id.
 */
package com.briribex.android.podsnote.model.card.data

import androidx.room.Embedded

data class CardWithNoteInfo (
        var noteTitle: String,
        var noteType: Card.CardType,
        var noteId: Long,
        @Embedded
        var card: Card
)
