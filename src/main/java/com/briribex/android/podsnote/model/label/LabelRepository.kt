/*
 * Wraps LabelDao calls. Suspend writes run on Dispatchers.IO, while reads call the DAO directly on
 * the caller's thread. Error handling differs by method: insertLabel, updateLabel, updateLabels,
 * deleteLabels and the two reads without an id print the exception and continue. insertLabels and
 * the id-based reads rethrow a new Exception instead.
 */
package com.briribex.android.podsnote.model.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briribex.android.podsnote.model.label.data.Label
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LabelRepository(private val labelDao: LabelDao) {
    // region Create
    suspend fun insertLabel(label: Label): Unit = try {
        // Failures are printed and swallowed, so the caller cannot tell whether the insert
        // happened.
        withContext(Dispatchers.IO) {
            labelDao.insertLabel(label)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    suspend fun insertLabels(labels: List<Label>): List<Long> {
        return try {
            withContext(Dispatchers.IO) {
                labelDao.insertLabels(labels)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The DAO's exception is only printed; the caller receives a new Exception with this
            // fixed message.
            throw Exception("Insert Labels Failed")
        }
    }
    // endregion

    // region Read
    fun getLabels(projectId: Long) = try {
        labelDao.getLabelById(projectId)
    } catch (e: Exception) {
        // The rethrown Exception holds only the original's toString() as its message.
        throw Exception(e.toString())
    }

    fun getLabels(): LiveData<List<Label>> = try {
        labelDao.getAllLabels()
    } catch (e: Exception) {
        e.printStackTrace()
        // The fallback LiveData has no value set, so observers get no callback.
        MutableLiveData<List<Label>>()
    }

    fun getLiveDataLabels(projectId: Long) = try {
        labelDao.getLabelLiveDataById(projectId)
    } catch (e: Exception) {
        throw Exception(e.toString())
    }

    fun getLabelsName(): LiveData<List<String>> = try {
        labelDao.getAllLabelNames()
    } catch (e: Exception) {
        e.printStackTrace()
        MutableLiveData<List<String>>()
    }
    // endregion

    // region Update
    suspend fun updateLabel(label: Label): Unit = try {
        withContext(Dispatchers.IO) {
            labelDao.updateLabel(label)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    suspend fun updateLabels(labels: List<Label>): Unit = try {
        withContext(Dispatchers.IO) {
            labelDao.updateLabels(labels)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // endregion

    // region Delete
    suspend fun deleteLabels(labels: List<Label>): Unit = try {
        withContext(Dispatchers.IO) {
            labelDao.deleteLabels(labels)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // endregion
}
