/*
 * Room entity for one label row; its noteId links it to a note, and NoteWithCardsAndLabels gathers
 * labels whose noteId equals that note's projectId.
 */
package com.briribex.android.podsnote.model.label.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Label.TABLE_NAME)
data class Label(
        @PrimaryKey
        var labelId: Long,
        var noteId: Long,
        var name: String,
        val type: LabelType
) {
    companion object {
        const val TABLE_NAME = "label_table"
    }

    enum class LabelType {
        YOUTUBE_LABEL, PODCAST_LABEL, ADD_LABEL
    }
}
