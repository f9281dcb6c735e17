/*
 * Room access to note_table: LiveData queries re-emit when the table changes, plain return types
 * read once, and @Transaction loads each note with its cards and labels together. Writes are
 * suspend functions, and several stamp lastModified, which the filtered lists sort by newest
 * first.
 */
package com.briribex.android.podsnote.model.note

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels

@Dao
interface NoteDao {

    /**
     * Emits null while no note has this projectId; projectId is the primary key, so at most one
     * row matches.
     */
    @Query("SELECT * FROM ${Note.TABLE_NAME} WHERE projectId = :projectId")
    fun getNoteById(projectId: Long): LiveData<NoteWithCardsAndLabels?>

    @Transaction
    @Query("SELECT * FROM ${Note.TABLE_NAME} WHERE projectId = :projectId")
    fun getNoteByIdTest(projectId: Long): NoteWithCardsAndLabels?

    @Transaction
    @Query("SELECT * FROM ${Note.TABLE_NAME}")
    fun getAllNotes(): LiveData<List<NoteWithCardsAndLabels>>

    @Transaction
    @Query("SELECT * FROM ${Note.TABLE_NAME}")
    fun getAllNotesNormal(): List<NoteWithCardsAndLabels>

    /**
     * noteType is bound through NoteTypeConverter as the enum name, such as "YOUTUBE"; with no
     * wildcard, LIKE matches that stored name.
     */
    @Transaction
    @Query("SELECT * FROM ${Note.TABLE_NAME} WHERE ${Note.TABLE_NAME}.type LIKE :noteType ORDER BY lastModified DESC")
    fun getNotesWithCardsAndLabels(noteType: Note.NoteType): LiveData<List<NoteWithCardsAndLabels>>

    @Transaction
    @Query("SELECT * FROM ${Note.TABLE_NAME} WHERE ${Note.TABLE_NAME}.isFavorite = 1 ORDER BY lastModified DESC")
    fun getFavoriteNotesWithCardsAndLabels(): LiveData<List<NoteWithCardsAndLabels>>

    /**
     * Keeps notes modified within the window: with currentTimeMillis 10,000 and recentTimeMillis
     * 3,000, rows with lastModified of 7,000 or more are returned.
     */
    @Transaction
    @Query("SELECT * FROM ${Note.TABLE_NAME} WHERE ${Note.TABLE_NAME}.type LIKE :noteType AND  ${Note.TABLE_NAME}.lastModified >= :currentTimeMillis - :recentTimeMillis ORDER BY lastModified DESC")
    fun getRecentNotesWithCardsAndLabels(noteType: Note.NoteType, currentTimeMillis: Long, recentTimeMillis: Long): LiveData<List<NoteWithCardsAndLabels>>

    /**
     * ABORT makes an insert with an existing projectId fail with a constraint error; the returned
     * rowid equals projectId because it is the integer primary key.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertNote(note: Note): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertNotes(notes: List<Note>)

    @Update
    suspend fun updateNote(note: Note)

    @Update
    suspend fun updateNotes(notes: List<Note>)

    @Delete
    suspend fun deleteNote(note: Note)

    @Query("UPDATE ${Note.TABLE_NAME} SET noteName = :name WHERE projectId IN (:noteId)")
    suspend fun updateTitle(noteId: Long, name: String)

    @Query("DELETE FROM ${Note.TABLE_NAME} WHERE projectId IN (:projectId)")
    suspend fun deleteNoteById(projectId: Long)

    @Query("DELETE FROM ${Note.TABLE_NAME}")
    suspend fun deleteAllNotes()

    /**
     * Also bumps lastModified, so a favorited note moves up the newest-first lists; updateTitle
     * leaves lastModified unchanged.
     */
    @Query("UPDATE ${Note.TABLE_NAME} SET lastModified = :modifiedTime, isFavorite = :isFavorite WHERE projectId IN (:noteId)")
    suspend fun updateFavorite(noteId: Long, isFavorite: Boolean, modifiedTime: Long)

    @Query("UPDATE ${Note.TABLE_NAME} SET lastModified = :modifiedTime, noteName = :newName WHERE projectId IN (:noteId)")
    suspend fun renameNote(noteId: Long, newName: String, modifiedTime: Long)

}
