/*
 * Backs the home screen. It loads the signed-in user's tags, paged notes and note count from the
 * remote repository into state flows, and derives filtered views from the user's tag selection.
 * Each loader reads the access token and returns at once if there is none. Otherwise it launches
 * on viewModelScope and replaces its flow's value, falling back to an empty or default value on an
 * exception. Delete, rename and tag updates call searchAllTag and getAllNotes afterwards to reload
 * the lists. Tags for one note are staged in editTagsFlowImp and only sent by
 * updateEditNoteTagList, while confirmation-mail results reach observers as Events.
 */
package com.briribex.android.podsnote.screen.home

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.model.member.MemberPrivateInfo
import com.briribex.cloud.retrofit.rx.ResponseTransformer
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The same eventManager instance is the EventBroadcaster delegate and the object send() writes to,
 * so events sent here go through the object that handles the broadcaster calls.
 */
class HomeViewModel(
    private val kdanCloudUser: KdanCloudUser,
    val remoteRepository: RemoteRepository,
    private val logger: InspodLogger,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<HomeViewModel.Event> by eventManager {
    sealed class Event {
        object ShowEmailSentSucMsg : Event()
        object ShowEmailSentFailedMsg : Event()
    }

    private fun send(event: Event) {
        eventManager.send(event)
    }

    fun memberPrivateInfo(): StateFlow<MemberPrivateInfo?> = kdanCloudUser.memberPrivateInfoFlow

    /**
     * isUserHasNote starts true and is reset to true on failure, so it only turns false after a
     * successful fetch of an empty note list.
     */
    val isUserOnlyHasExampleNote = MutableStateFlow(false)
    val isUserHasNote = MutableStateFlow(true)

    val selectTagFlowImp = MutableStateFlow(setOf<String>())
    private val allTagFlowImp = MutableStateFlow(setOf<String>())
    /**
     * Emits whenever either source changes, giving the tags not yet selected; all {a,b,c} with
     * selected {b} gives {a,c}.
     */
    val allTagFlow = allTagFlowImp.combine(selectTagFlowImp) { all, selected ->
        all.filter { !selected.contains(it) }.toSet()
    }

    private val allNoteFlowImp = MutableStateFlow(PagingData.empty<AllNoteData.Data.Note>())
    /**
     * Keeps notes whose tag list contains every selected tag; with selected {a}, a note tagged
     * [a,b] passes and one tagged [b] is dropped.
     */
    val allNoteFlow = allNoteFlowImp.combine(selectTagFlowImp) { all, selected ->
        all.filter {
            // Notes without a tag list never match, even when no tag is selected
            val noteTagList = it.tagList?.map { tag -> tag }
            noteTagList != null && noteTagList.containsAll(selected)
        }
    }

    private val editTagsFlowImp = MutableStateFlow<List<String>>(listOf())
    val editTagsFlow: Flow<List<String>> = editTagsFlowImp

    companion object {
        private const val EXAMPLE_NOTE_NAME = "Quick Guide to Inspod"
    }

    fun userThumbnail(): String = kdanCloudUser.avatarUrl ?: ""

    fun searchAllTag() {
        val token = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tags = mutableListOf<String>()
                val result = remoteRepository.getTagList(token, null)
                result.data?.let { tags.addAll(it) }
                // A response with null data clears the tags rather than keeping the previous set.
                allTagFlowImp.value = tags.toSet()
            } catch (e: Exception) {
                allTagFlowImp.value = setOf()
            }
        }
    }

    fun searchNoteTag(projectId: Long) {
        val token = kdanCloudUser.accessToken ?: return
        // Unlike the other loaders this launches on viewModelScope's default dispatcher, not
        // Dispatchers.IO.
        viewModelScope.launch {
            try {
                val tags = mutableListOf<String>()
                val result = remoteRepository.getNote(token, projectId)
                // Null entries in the note's tag list are dropped before staging.
                result.data?.tagList?.let { tags.addAll(it.filterNotNull()) }
                editTagsFlowImp.value = tags
            } catch (e: Exception) {
                editTagsFlowImp.value = mutableListOf()
            }
        }
    }

    fun getAllNotes() {
        val token = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // firstOrNull takes only the pager's first PagingData, so later emissions never
                // reach allNoteFlowImp; a reload needs another getAllNotes call.
                val result = remoteRepository.getAllNotePaged(token).cachedIn(viewModelScope)
                allNoteFlowImp.value = result.firstOrNull() ?: PagingData.empty()
            } catch (e: Exception) {
                allNoteFlowImp.value = PagingData.empty()
            }
        }
    }

    fun getIsUserOnlyHasExampleNote() {
        val token = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = remoteRepository.getAllNote(token)
                val myNotes = result.data?.notes
                // True only for exactly one note titled EXAMPLE_NOTE_NAME; two notes, or one with
                // another title, give false.
                isUserOnlyHasExampleNote.value = myNotes?.size == 1 && myNotes[0]?.title == EXAMPLE_NOTE_NAME
                // A null notes list makes the size check false, so isUserHasNote stays true; only
                // a non-null empty list sets it false.
                isUserHasNote.value = !(myNotes?.size == 0)
            } catch (e: Exception) {
                isUserOnlyHasExampleNote.value = false
                isUserHasNote.value = true
            }
        }
    }

    fun deleteNote(note: AllNoteData.Data.Note){
        val token = kdanCloudUser.accessToken ?: return
        viewModelScope.launch {
           try {
               withContext(Dispatchers.IO){
                   note.id?.let {
                       remoteRepository.deleteNote(token, it)
                       // Both reloads launch their own coroutines and return immediately, so they
                       // are not awaited; if deleteNote throws, neither runs and the exception is
                       // discarded.
                       searchAllTag()
                       getAllNotes()
                   }
               }
           } catch (e: Exception) {
           }
        }
    }

    fun renameNote(note: AllNoteData.Data.Note, newNoteName: String){
        val token = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
          try {
              // Only the title changes to newNoteName; the tag argument is passed as null and the
              // other fields are copied from the note.
              val updateNoteBody = note.let { UpdateNoteBody(it.noteType, null, newNoteName, it.sourceId, it.thumbnailUrl) }
              note.id?.let {
                  remoteRepository.updateNote(token, it, updateNoteBody)
                  getAllNotes()
              }
          } catch (e: Exception) {
          }
        }
    }

    /**
     * Building a new set gives the StateFlow a new value; re-selecting an already selected tag
     * yields an equal set, which StateFlow does not emit.
     */
    fun selectTag(tag:String) {
        val newSelectedTag = mutableSetOf<String>()
        newSelectedTag.addAll(selectTagFlowImp.value)
        newSelectedTag.add(tag)
        selectTagFlowImp.value = newSelectedTag
    }

    fun unSelectTag(tag:String) {
        val newSelectedTag = mutableSetOf<String>()
        newSelectedTag.addAll(selectTagFlowImp.value)
        newSelectedTag.remove(tag)
        selectTagFlowImp.value = newSelectedTag
    }

    /**
     * Wraps a single key/value pair in a Bundle and logs it under the event name given as type.
     */
    fun sentEventToFirebase(key: String, value: String, type: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        logger.log(type, bundle)
    }

    fun addEditNoteTag(tag:String) {
        val newEditTags = editTagsFlowImp.value.toMutableList()
        newEditTags.add(tag)
        editTagsFlowImp.value = newEditTags
    }

    fun deleteEditNoteTag(position:Int) {
        val newEditTags = editTagsFlowImp.value.toMutableList()
        // removeAt throws IndexOutOfBoundsException when position is outside the staged list.
        newEditTags.removeAt(position)
        editTagsFlowImp.value = newEditTags
    }

    fun updateEditNoteTagList(note: AllNoteData.Data.Note){
        val token = kdanCloudUser.accessToken ?: return
        // The staged tags are copied before launching, so edits made while the request runs are
        // not sent.
        val editTags = editTagsFlowImp.value.toMutableList()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updateNoteBody = note.let { UpdateNoteBody(it.noteType, editTags, it.title, it.sourceId, it.thumbnailUrl) }
                note.id?.let {
                    remoteRepository.updateNote(token, it, updateNoteBody)
                    // Reloads tags and notes so the filter chips and list reflect the new tags.
                    searchAllTag()
                    getAllNotes()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun clearEditNoteTag() {
        editTagsFlowImp.value = mutableListOf()
    }

    fun resendConfirmationMail() {
        // Builds a new client and member-center service on each call and sends the access token as
        // a Bearer header.
        KdanCloudService.buildMemberCenterServiceV4(KdanCloudService.buildOkHttpClient())
            .sendConfirm("Bearer ${kdanCloudUser.accessToken}")
            .subscribeOn(Schedulers.io())
            .compose(ResponseTransformer.handleResult())
            .map { it.status == 200 }
            .subscribe({
                // A status of 200 sends the success event and any other status sends the failure
                // event.
                when (it) {
                    true -> { send(Event.ShowEmailSentSucMsg) }
                    false -> { send(Event.ShowEmailSentFailedMsg) }
                    else -> {}
                }
            }, {
                // Any error raised in the chain also sends the failure event.
                send(Event.ShowEmailSentFailedMsg)
                it.printStackTrace()
            })
    }

    fun refreshMemberPrivateInfo() {
        try {
            // Exceptions thrown synchronously by the refresh call are caught and discarded.
            kdanCloudUser.refreshMemberPrivateInfo()
        } catch (e: Exception) {
        }
    }
}
