/*
 * Room entity for one note row keyed by projectId; uuid links it to its cards, and newInstance
 * builds altered copies for updates.
 */
package com.briribex.android.podsnote.model.note.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Note.TABLE_NAME)
data class Note(
        @PrimaryKey
        val projectId: Long,
        val sourceId: String,
        var uuid: String,
        var noteName: String = Note.DEFAULT_NOTE_NAME,
        var lastModified: Long,
        var thumbnail: String,
        var duration: Long,
        var isFavorite: Boolean = false,
        val type: NoteType,
        var sourceTitle: String? = null,
        var author: String? = null,
        var source: String? = null
) {
    companion object {
        /**
         * Default for noteName when a Note is built without one.
         */
        const val DEFAULT_NOTE_NAME = "Note Title"
        const val TABLE_NAME = "note_table"
    }

    // Compares the displayed note fields; sourceId and source metadata are not considered.
    fun equals(item: Note): Boolean {
        // Kotlin picks this overload only when the argument is statically a Note; containsAll and
        // other Any-typed calls still use the generated data-class equals over every property.
        if (projectId != item.projectId) {
            return false
        }
        if (uuid != item.uuid) {
            return false
        }
        if (noteName != item.noteName) {
            return false
        }
        if (lastModified != item.lastModified) {
            return false
        }
        if (thumbnail != item.thumbnail) {
            return false
        }
        if (duration != item.duration) {
            return false
        }
        if (type != item.type) {
            return false
        }
        return if (isFavorite != item.isFavorite) {
            false
        } else true
    }

    fun newInstance(newName: String? = null,
                    noteLastModified: Long? = null,
                    noteFavorite: Boolean? = null): Note {
        // Each null argument keeps the current value: newInstance(noteFavorite = true) copies name
        // and lastModified unchanged, so callers wanting a new timestamp must pass one.
        return Note(projectId,
                sourceId,
                uuid,
                newName ?: noteName,
                noteLastModified ?: lastModified,
                thumbnail,
                duration,
                noteFavorite ?: isFavorite,
                type,
                sourceTitle,
                author,
                source)
    }

    /**
     * Stored through NoteTypeConverter as the constant name, which the type queries match.
     */
    enum class NoteType {
        YOUTUBE, PODCAST
    }
}
