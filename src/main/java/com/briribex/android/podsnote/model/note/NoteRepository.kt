/*
 * Wraps a NoteDao so that callers can read and change notes without handling DAO exceptions
 * themselves. The LiveData readers return an empty MutableLiveData on failure, while
 * getAllNotesNormal, getNoteById and updateFavorite rethrow a plain Exception instead. Most writes
 * switch to Dispatchers.IO, print any exception, and then call MyApplication.updateCurrentTime
 * once the DAO call has returned; updateTitle, deleteNoteById and deleteAllNote do not make that
 * call. Both recent-note queries use the same seven-day window, measured back from the current
 * clock.
 */
package com.briribex.android.podsnote.model.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briribex.android.podsnote.MyApplication
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteRepository(private val noteDao: NoteDao) {
    companion object {
        // Seven days, in seconds
        private const val SEVEN_DAYS_AGO_INTERVAL = 604800
    }

    /**
     * On failure, the MutableLiveData returned here has no value set, so observers are never
     * called, rather than receiving an empty list.
     */
    fun getAllNotes(): LiveData<List<NoteWithCardsAndLabels>> {
        return try {
            noteDao.getAllNotes()
        } catch (e: Exception) {
            e.printStackTrace()
            MutableLiveData()
        }
    }

    /**
     * Any DAO exception is replaced by a new Exception with a fixed message and no cause attached,
     * so the caller must catch it.
     */
    fun getAllNotesNormal(): List<NoteWithCardsAndLabels> {
        return try {
            noteDao.getAllNotesNormal()
        } catch (e: Exception) {
            throw Exception("Get All Note Failed")
        }
    }

    fun getRecentYoutubeNotes(): LiveData<List<NoteWithCardsAndLabels>> {
        return try {
            val today = System.currentTimeMillis()
            // This converts the interval in seconds to milliseconds before subtracting it; for
            // example, 1,000,000,000,000 minus 604,800,000 gives 999,395,200,000 as the lower
            // bound.
            val sevenDaysAgo = today - SEVEN_DAYS_AGO_INTERVAL * 1000L
            noteDao.getRecentNotesWithCardsAndLabels(Note.NoteType.YOUTUBE, today, sevenDaysAgo)
        } catch (e: Exception) {
            e.printStackTrace()
            MutableLiveData()
        }
    }

    fun getRecentPodcastNotes(): LiveData<List<NoteWithCardsAndLabels>> {
        return try {
            val today = System.currentTimeMillis()
            val sevenDaysAgo = today - SEVEN_DAYS_AGO_INTERVAL * 1000L
            noteDao.getRecentNotesWithCardsAndLabels(Note.NoteType.PODCAST, today, sevenDaysAgo)
        } catch (e: Exception) {
            e.printStackTrace()
            MutableLiveData()
        }
    }

    fun getFavoriteNotes(): LiveData<List<NoteWithCardsAndLabels>> {
        return try {
            noteDao.getFavoriteNotesWithCardsAndLabels()
        } catch (e: Exception) {
            e.printStackTrace()
            MutableLiveData()
        }
    }

    /**
     * This runs in the caller's coroutine context without switching to IO. It returns the DAO
     * result, or -1 if the insert throws, and updateCurrentTime runs only after a successful
     * insert.
     */
    suspend fun insertNote(note: Note): Long {
        return try {
            val result = noteDao.insertNote(note)
            MyApplication.updateCurrentTime()
            result
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    suspend fun updateNote(note: Note) {
        try {
            // The try wraps withContext, so an exception thrown on the IO dispatcher is rethrown
            // in the caller and caught below. This means updateCurrentTime is skipped when the
            // update fails.
            withContext(Dispatchers.IO) {
                noteDao.updateNote(note)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateNotes(notes: List<Note>) {
        try {
            withContext(Dispatchers.IO) {
                noteDao.updateNotes(notes)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun renameNote(note: Note, newName: String) {
        try {
            withContext(Dispatchers.IO) {
                // The new timestamp is produced here and passed to the DAO alongside the new name;
                // the Note object passed in is not modified.
                val updatedAt = System.currentTimeMillis()
                noteDao.renameNote(note.projectId, newName, updatedAt)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateFavoriteNote(note: Note) {
        try {
            withContext(Dispatchers.IO) {
                // The value stored is the inverse of the flag on the Note passed in. Calling this
                // twice with the same Note object therefore writes the same value both times
                // rather than toggling back.
                val favorite = !note.isFavorite
                val updatedAt = System.currentTimeMillis()
                noteDao.updateFavorite(note.projectId, favorite, updatedAt)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateTitle(projectId: Long, title: String) {
        try {
            withContext(Dispatchers.IO) {
                noteDao.updateTitle(projectId, title)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteNote(note: Note) {
        try {
            withContext(Dispatchers.IO) {
                noteDao.deleteNote(note)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteNoteById(projectId: Long) {
        try {
            withContext(Dispatchers.IO) {
                noteDao.deleteNoteById(projectId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteAllNote() {
        try {
            withContext(Dispatchers.IO) {
                noteDao.deleteAllNotes()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getNoteById(projectId: Long): LiveData<NoteWithCardsAndLabels?> {
        return try {
            noteDao.getNoteById(projectId)
        } catch (e: Exception) {
            throw Exception("Get Note By Id Failed")
        }
    }

    /**
     * This returns null both when the DAO yields null and when the query throws, so a failure
     * looks the same as a missing note.
     */
    suspend fun getNoteByIdNormal(projectId: Long): NoteWithCardsAndLabels? = withContext(Dispatchers.IO) {
        return@withContext try {
            noteDao.getNoteByIdTest(projectId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike updateFavoriteNote, this stores the given value as-is instead of inverting it. It
     * does not switch to IO, does not call updateCurrentTime, and rethrows any failure as a plain
     * Exception.
     */
    suspend fun updateFavorite(noteId: Long, isFavorite: Boolean) {
        try {
            noteDao.updateFavorite(noteId, isFavorite, System.currentTimeMillis())
        } catch (e: Exception) {
            throw Exception("Update Note Favorite Failed")
        }
    }
}
