/*
 * Declares the Room database over the card, note and label tables at schema version 1 without
 * exporting the schema. Room generates the implementation, and callers reach each table only
 * through the three abstract DAO accessors.
 */
package com.briribex.android.podsnote

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.briribex.android.podsnote.model.card.CardConverter
import com.briribex.android.podsnote.model.card.CardDao
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.label.LabelDao
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.note.NoteDao
import com.briribex.android.podsnote.model.note.data.Note

@Database(
    entities = [
        Card::class,
        Note::class,
        Label::class,
    ],
    version = 1,
    exportSchema = false
)

/**
 * Lets Room store the enum columns of Card as their constant-name strings and read them back
 * through CardConverter.
 */
@TypeConverters(CardConverter::class)
abstract class MyDataBase : RoomDatabase() {
    abstract fun cardDao(): CardDao
    abstract fun noteDao(): NoteDao
    abstract fun labelDao(): LabelDao

    companion object {
        /**
         * Room would open this file name when it builds the database.
         */
        const val DATABASE_NAME = "pods-note.db"
    }
}
