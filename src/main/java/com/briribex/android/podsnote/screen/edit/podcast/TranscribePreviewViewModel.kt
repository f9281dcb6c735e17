/*
 * Keeps undo and redo history of (start, end) time pairs for a transcribe preview and loads the
 * user's transcribe quota. saveUndo pushes the range as it was before a change and empties redo.
 * undo and redo pop one stack, push the caller's current range onto the other, and return the
 * popped pair. Each change posts a fresh list copy so that LiveData observers see a new value.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.cloud.screen.model.KdanCloudUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TranscribePreviewViewModel(
  val kdanCloudUser: KdanCloudUser,
  private val remoteRepository: RemoteRepository
) : ViewModel() {
  val undoStackLiveData: MutableLiveData<MutableList<Pair<Long, Long>>> = MutableLiveData<MutableList<Pair<Long, Long>>>().apply { value = mutableListOf() }
  val redoStackLiveData: MutableLiveData<MutableList<Pair<Long, Long>>> = MutableLiveData<MutableList<Pair<Long, Long>>>().apply { value = mutableListOf() }
  val userTranscribeQuotaFlow = MutableStateFlow(0)

  fun saveUndo(startTime: Long, endTime: Long) {
    // A copy is posted instead of mutating in place, so observers receive a distinct list
    // instance.
    val newValue = undoStackLiveData.value?.toMutableList()
    newValue?.add(Pair(startTime, endTime))
    undoStackLiveData.value = newValue

    val newRedoValue = redoStackLiveData.value?.toMutableList()
    newRedoValue?.clear()
    redoStackLiveData.value = newRedoValue
  }

  /**
   * With undo [(0,10),(0,20)] and current (5,30), undo returns (0,20), leaves undo [(0,10)] and
   * makes redo [(5,30)]. A following redo with current (0,20) returns (5,30) and restores undo to
   * [(0,10),(0,20)].
   */
  fun undo(startTime: Long, endTime: Long): Pair<Long, Long>? {
    // The undo stack must be non-empty, since removeLast throws NoSuchElementException on an empty
    // list. The pop mutates the held list before the copy is posted.
    undoStackLiveData.value?.removeLast()?.let { lastSavedValue ->
      undoStackLiveData.value = undoStackLiveData.value?.toMutableList()
      redoStackLiveData.value = redoStackLiveData.value?.toMutableList()?.apply { add(Pair(startTime, endTime)) }

      return lastSavedValue
    }
    return null
  }

  fun redo(startTime: Long, endTime: Long): Pair<Long, Long>? {
    redoStackLiveData.value?.removeLast()?.let { lastUndoValue ->
      redoStackLiveData.value = redoStackLiveData.value?.toMutableList()
      undoStackLiveData.value = undoStackLiveData.value?.toMutableList()?.apply { add(Pair(startTime, endTime)) }

      return lastUndoValue
    }
    return null
  }

  fun getUserTranscribeQuota() {
    val token = kdanCloudUser.accessToken
    // Without a token no request is made, and the quota keeps its current value.
    if (token == null) {
      return
    }

    viewModelScope.launch(Dispatchers.IO) {
      val getUserInfoData = remoteRepository.getUserInfo(token).data
      // The quota falls back to 0 when the response carries no data. MutableStateFlow accepts
      // writes from the IO thread.
      userTranscribeQuotaFlow.value = getUserInfoData?.transcribeQuota ?: 0
    }
  }
}
