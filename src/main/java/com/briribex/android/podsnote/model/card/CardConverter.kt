/*
 * Maps card enums to and from database text and translates between card type strings and the
 * CardType enum. The four @TypeConverter methods are used by Room for Card's enum columns and
 * store each constant as its name. The companion functions map a type string ("transcribe",
 * "image", "text") to a CardType, using the note type and sometimes the card description to pick a
 * variant. convertTypeString maps back, folding every variant into one of the three strings.
 */
package com.briribex.android.podsnote.model.card

import androidx.room.TypeConverter
import com.briribex.android.podsnote.model.card.data.Card.CardType
import com.briribex.android.podsnote.model.card.data.Card.TranscribeStatus
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.Note.NoteType
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData

class CardConverter {
    @TypeConverter
    fun fromType(cardType: CardType): String {
        return cardType.name
    }

    @TypeConverter
    fun toType(type: String): CardType {
        // enumValueOf throws IllegalArgumentException if the stored text is not an exact constant
        // name, so renaming a CardType constant breaks rows that are already stored.
        return enumValueOf(type)
    }

    @TypeConverter
    fun fromTranscribeStatus(status: TranscribeStatus): String {
        return status.name
    }

    @TypeConverter
    fun toTranscribeStatus(status: String): TranscribeStatus {
        return enumValueOf(status)
    }

    companion object {

        /**
         * Looks only at the type string, so it never yields the _EDIT or _DESCRIPTION variants.
         * "text" needs a note type: for example, "text" with NoteType.YOUTUBE gives YOUTUBE_TEXT,
         * while "text" with a null note type gives null. Any unknown string also gives null.
         */
        fun convertCardType(type: String?, noteType: Note.NoteType? = null): CardType? {
            return when (type) {
                "transcribe" -> {
                    CardType.PODCAST_CARD
                }
                "image" -> {
                    CardType.YOUTUBE_CARD
                }
                "text" -> {
                    when (noteType) {
                        NoteType.PODCAST -> {
                            CardType.PODCAST_TEXT
                        }
                        NoteType.YOUTUBE -> {
                            CardType.YOUTUBE_TEXT
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Like the string overload, but a non-empty description picks the richer variant. For
         * example, "transcribe" with description "abc" gives PODCAST_CARD_EDIT, while a null or ""
         * description gives PODCAST_CARD.
         */
        fun convertCardType(card: SingleNoteData.Data.Card, noteType: Note.NoteType? = null): CardType? {
            return when (card.cardType) {
                "transcribe" -> {
                    when {
                        card.description.isNullOrEmpty() -> {
                            CardType.PODCAST_CARD
                        }
                        else -> {
                            CardType.PODCAST_CARD_EDIT
                        }
                    }
                }
                "image" -> {
                    when {
                        card.description.isNullOrEmpty() -> {
                            CardType.YOUTUBE_CARD
                        }
                        else -> {
                            CardType.YOUTUBE_CARD_DESCRIPTION
                        }
                    }
                }
                "text" -> {
                    // "text" cards ignore the description and depend only on the note type.
                    when (noteType) {
                        NoteType.PODCAST -> {
                            CardType.PODCAST_TEXT
                        }
                        NoteType.YOUTUBE -> {
                            CardType.YOUTUBE_TEXT
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }

        /**
         * This mapping loses the variant, so a round trip narrows it. For example,
         * PODCAST_CARD_EDIT becomes "transcribe", and the string overload of convertCardType then
         * turns that into PODCAST_CARD. Any type not listed falls back to "transcribe".
         */
        fun convertTypeString(type: CardType): String {
            return when {
                type == CardType.PODCAST_CARD ||
                        type == CardType.PODCAST_CARD_EDIT -> {
                    "transcribe"
                }
                type == CardType.YOUTUBE_CARD ||
                        type == CardType.YOUTUBE_CARD_DESCRIPTION ||
                        type == CardType.YOUTUBE_CARD_EDIT_DESCRIPTION ||
                        type == CardType.YOUTUBE_CARD_EDIT -> {
                    "image"
                }
                type == CardType.YOUTUBE_TEXT ||
                        type == CardType.PODCAST_TEXT -> {
                    "text"
                }
                else -> {
                    "transcribe"
                }
            }
        }
    }
}
