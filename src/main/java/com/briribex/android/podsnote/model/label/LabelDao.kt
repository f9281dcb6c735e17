/*
 * Room data access for label_table. The LiveData queries re-emit whenever the table changes. The
 * plain List and non-suspend methods run synchronously, so Room rejects them on the main thread
 * unless the database allows it.
 */
package com.briribex.android.podsnote.model.label

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.briribex.android.podsnote.model.label.data.Label

@Dao
interface LabelDao {
    @Query("SELECT * FROM label_table")
    fun getAllLabels(): LiveData<List<Label>>

    @Query("SELECT name FROM label_table")
    fun getAllLabelNames(): LiveData<List<String>>

    /**
     * Matches the parameter against the noteId column, returning every label of one note, or an
     * empty list.
     */
    @Query("SELECT * FROM label_table WHERE noteId = :projectId")
    fun getLabelById(projectId: Long): List<Label>

    @Query("SELECT * FROM label_table WHERE noteId = :projectId")
    fun getLabelLiveDataById(projectId: Long): LiveData<List<Label>>

    /**
     * On a key conflict the old row is replaced; the returned row ids follow the input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLabels(labels: List<Label>): List<Long>

    /**
     * With the default ABORT strategy, a conflicting key throws instead of replacing.
     */
    @Insert
    suspend fun insertLabel(label: Label)

    @Update
    fun updateLabels(labels: List<Label>)

    @Update
    fun updateLabel(label: Label)

    @Delete
    fun deleteLabels(labels: List<Label>)
}
