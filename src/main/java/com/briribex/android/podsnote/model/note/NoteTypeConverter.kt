/*
 * Maps NoteType to and from its enum name for Room columns, plus separate lowercase forms such as
 * "youtube" used outside the database.
 */
package com.briribex.android.podsnote.model.note

import androidx.room.TypeConverter
import com.briribex.android.podsnote.model.note.data.Note

class NoteTypeConverter {

    @TypeConverter
    fun toType(type: String): Note.NoteType {
        // valueOf throws IllegalArgumentException when the stored text is not an exact constant
        // name.
        return Note.NoteType.valueOf(type)
    }

    @TypeConverter
    fun fromType(noteType: Note.NoteType): String {
        return noteType.name
    }

    companion object {
        /**
         * Any other text, including "YOUTUBE" or null, gives null.
         */
        fun convertNoteType(type: String?): Note.NoteType? {
            return when (type) {
                "youtube" -> Note.NoteType.YOUTUBE
                "podcast" -> Note.NoteType.PODCAST
                else -> null
            }
        }

        fun convertNoteString(type: Note.NoteType): String {
            return when (type) {
                Note.NoteType.YOUTUBE -> "youtube"
                Note.NoteType.PODCAST -> "podcast"
            }
        }
    }

}
