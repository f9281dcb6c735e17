/*
 * Defines the Room entity for card_table and the enums for the card kind and the transcription
 * state. newInstance builds a copy that keeps the same cardId and noteId and changes only the
 * name, position, description and body you pass in.
 */
package com.briribex.android.podsnote.model.card.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "card_table",
)
data class Card(
    @PrimaryKey(autoGenerate = true)
    var cardId: Long = 0L,
    val noteId: Long,
    var name: String,
    val pinTime: Long,
    var position: Int,
    var lastModified: Long,
    var thumbnail: String?,
    var cardType: CardType,
    var description: String,
    var body: String,
    var transcribeStatus: TranscribeStatus? = TranscribeStatus.NOT_TRANSCRIBE,
    var nextId: Long? = null,
) {

    /**
     * Each null argument keeps the current value. For example, newInstance(cardPosition = 3)
     * changes only the position. Because cardId is kept, passing the copy to updateCard rewrites
     * the same row. The lastModified field is not refreshed here.
     */
    fun newInstance(
        cardName: String? = null,
        cardPosition: Int? = null,
        cardDescription: String? = null,
        cardBody: String? = null,
    ): Card {
        val newName: String = when {
            cardName != null -> cardName
            else -> this.name
        }
        val newPosition: Int = when {
            cardPosition != null -> cardPosition
            else -> this.position
        }
        val newDescription: String = when {
            cardDescription != null -> cardDescription
            else -> this.description
        }
        val newBody: String = when {
            cardBody != null -> cardBody
            else -> this.body
        }
        return Card(
            this.cardId,
            this.noteId,
            newName,
            this.pinTime,
            newPosition,
            this.lastModified,
            this.thumbnail,
            this.cardType,
            newDescription,
            newBody,
            this.transcribeStatus,
            this.nextId
        )
    }

    companion object {
        const val TABLE_NAME = "card_table"
    }

    /**
     * The constants are stored by name through CardConverter, so renaming one breaks existing
     * rows.
     */
    enum class CardType {
        YOUTUBE_CARD,
        YOUTUBE_CARD_EDIT,
        YOUTUBE_CARD_DESCRIPTION,
        YOUTUBE_CARD_EDIT_DESCRIPTION,
        YOUTUBE_TEXT,
        PODCAST_CARD,
        PODCAST_CARD_EDIT,
        PODCAST_TEXT
    }

    enum class TranscribeStatus {
        NOT_TRANSCRIBE,
        TRANSCRIBE,
        TRANSCRIBING
    }
}
