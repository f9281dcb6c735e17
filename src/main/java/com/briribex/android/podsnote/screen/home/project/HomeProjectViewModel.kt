/*
 * Backs a home screen that lists notes and tags from either a remote account or the local
 * database, choosing on each call by kdanCloudUser.isLogin. Private MutableStateFlow holders (the
 * *Imp fields) keep the raw data. Public getters expose flows that combine that data with the
 * shared search text and the selected-tag set, so a change to either re-filters the lists built on
 * them. Remote lists are loaded by the search* methods, and edits such as rename, delete and
 * favorite replace the held PagingData with a transformed copy. One-off results reach the screen
 * as Event values sent through the delegated EventManager.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.briribex.android.podsnote.model.label.LabelRepository
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.note.NoteRepository
import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.cloud.KdanCloudService
import com.briribex.cloud.retrofit.rx.ResponseTransformer
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

/**
 * Views subscribe to events through the EventBroadcaster delegation, while the view model raises
 * them only via send().
 */
class HomeProjectViewModel(
    val kdanCloudUser: KdanCloudUser,
    private val remoteRepository: RemoteRepository,
    private val noteRepository: NoteRepository,
    private val labelRepository: LabelRepository,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<HomeProjectViewModel.Event> by eventManager {

    /**
     * Holds the latest favorite fetch so searchFavoriteNote can cancel it before starting another;
     * null until the first fetch.
     */
    private var searchFavoriteJob: Job? = null

    /**
     * Shared keyword for the filtered lists; matching uses case-sensitive String.contains, and the
     * empty default matches any non-null name.
     */
    private val searchTextFlow = MutableStateFlow("")

    private val allTagFlowImp = MutableStateFlow<MutableSet<String>>(mutableSetOf())
    /**
     * Tags filtered by the search text: with all tags {"work","home"} and search text "wo", this
     * emits {"work"}.
     */
    private val allTagFlow = allTagFlowImp.combine(searchTextFlow) { allTag, searchText ->
        allTag
            .filter { it.contains(searchText) }
            .toMutableSet()
    }

    // 已選的 Tag list
    private val selectedTagFlowImp = MutableStateFlow<MutableSet<String>>(mutableSetOf())
    /**
     * Selecting every tag counts as selecting none: with all tags {a,b} and selected {a,b}, the
     * result is empty, which allNoteFlow reads as no tag filter. The size is compared with the
     * unfiltered tag set, not the search-filtered one.
     */
    private val selectedTagsFlow = selectedTagFlowImp.combine(allTagFlowImp) { selectedTags, allTags ->
        if (selectedTags.size == allTags.size) {
            mutableSetOf()
        } else {
            selectedTags
        }
    }

    // 未選的 Tag list，為全部的 tag 減掉已選擇的 tag
    private val nonSelectedTagFlowImp = MutableStateFlow<MutableSet<String>>(mutableSetOf())
    /**
     * Example: all {a,b,c} and selected {a} give {b,c}. When nothing is effectively selected,
     * including the all-selected case above, the result is empty rather than every tag.
     */
    private val nonSelectedTagsFlow = allTagFlowImp.combine(selectedTagsFlow) { allTags, selectedTags ->
        if (selectedTags.isNotEmpty()) {
            allTags - selectedTags
        } else {
            mutableSetOf()
        }
    }

    /**
     * Each raw PagingData holder starts empty and is replaced whole rather than mutated, so every
     * assignment emits to the combined flow below.
     */
    private val recentVideoFlowImp = MutableStateFlow<PagingData<NoteWithCardsAndLabels>>(PagingData.empty())
    /**
     * Items whose note or noteName is null never pass this filter, even with an empty search text.
     */
    private val recentVideoFlow = recentVideoFlowImp.combine(searchTextFlow) { data, searchText ->
        data.filter { it.note?.noteName?.contains(searchText) == true }
    }

    private val recentAudioFlowImp = MutableStateFlow<PagingData<NoteWithCardsAndLabels>>(PagingData.empty())
    private val recentAudioFlow = recentAudioFlowImp.combine(searchTextFlow) { data, searchText ->
        data.filter { it.note?.noteName?.contains(searchText) == true }
    }

    /**
     * Favorites are filtered by name only; the tag selection applies to allNoteFlow alone.
     */
    private val favoriteNoteFlowImp = MutableStateFlow<PagingData<NoteWithCardsAndLabels>>(PagingData.empty())
    private val favoriteNoteFlow = favoriteNoteFlowImp.combine(searchTextFlow) { data, searchText ->
        data.filter { it.note?.noteName?.contains(searchText) == true }
    }

    private val allNoteFlowImp = MutableStateFlow<PagingData<NoteWithCardsAndLabels>>(PagingData.empty())
    /**
     * Filters by search text first, then by tags. A note passes when any of its labels is named in
     * the selected set, and notes with null labels are dropped whenever a tag filter is active.
     */
    private val allNoteFlow =
        allNoteFlowImp.combine(searchTextFlow) { data, searchText ->
            data.filter { it.note?.noteName?.contains(searchText) == true }
        }.combine(selectedTagsFlow) { allNote, selectedTags ->
            if (selectedTags.isEmpty()) {
                allNote
            } else {
                allNote.filter {
                    it.labels?.any { label -> label.name in selectedTags } ?: false
                }
            }
        }

    /**
     * Tag list of the note being edited while logged in, filled by searchTags(projectId) and sent
     * by updateEditTagList.
     */
    private val editTagsFlowImp = MutableStateFlow<MutableList<String>>(mutableListOf())
    /**
     * Exposes the same StateFlow, typed as a read-only Flow through its getter.
     */
    private val editTagsFlow = editTagsFlowImp

    // Local
    private val localTagLiveData: LiveData<List<String>> =
        Transformations.map(labelRepository.getLabels()) { it.map { label -> label.name } }

    private val selectedLocalTagFlowImp = MutableStateFlow<MutableSet<String>>(mutableSetOf())
    /**
     * Same all-selected-means-none rule as selectedTagsFlow, compared against the local label name
     * list.
     */
    private val selectedLocalTagsFlow = selectedLocalTagFlowImp.combine(localTagLiveData.asFlow()) { selectedTags, allTags ->
        if (selectedTags.size == allTags.size) {
            mutableSetOf()
        } else {
            selectedTags
        }
    }

    private val nonSelectedLocalTagsFlow = localTagLiveData.asFlow().combine(selectedLocalTagsFlow) { allTags, selectedTags ->
        if (selectedTags.isNotEmpty()) {
            allTags.toSet() - selectedTags
        } else {
            mutableSetOf()
        }
    }

    private val allLocalNoteLiveData = noteRepository.getAllNotes()
    private val allLocalNoteFlowImp = MutableStateFlow<MutableList<NoteWithCardsAndLabels>>(mutableListOf())
    /**
     * Local counterpart of allNoteFlow. The search text and then the selected local tags filter
     * the plain list each time the repository LiveData, the search text or the tag selection
     * changes.
     */
    private val allLocalNoteFlow =
        allLocalNoteLiveData.asFlow().combine(searchTextFlow) { data, searchText ->
            data.filter { it.note?.noteName?.contains(searchText) == true }
        }.combine(selectedLocalTagsFlow) { allNote, selectedTags ->
            if (selectedTags.isEmpty()) {
                allNote
            } else {
                allNote.filter {
                    it.labels?.any { label -> label.name in selectedTags } ?: false
                }
            }
        }

    /**
     * Tag list of the note being edited while logged out, filled from local labels and written
     * back by updateEditTagList.
     */
    private val editLocalTagsFlowImp = MutableStateFlow<MutableList<String>>(mutableListOf())
    private val editLocalTagsFlow = editLocalTagsFlowImp

    /**
     * Private wrapper so events are raised only from inside the view model.
     */
    private fun send(event: Event) {
        eventManager.send(event)
    }

    fun getAllTagFlow(): Flow<Set<String>> = allTagFlow

    fun getSelectedTagsFlow(): Flow<Set<String>> = selectedTagsFlow

    fun getNonSelectedTagsFlow(): Flow<Set<String>> = nonSelectedTagsFlow

    fun getRecentVideoFlow(): Flow<PagingData<NoteWithCardsAndLabels>> = recentVideoFlow

    fun getRecentAudioFlow(): Flow<PagingData<NoteWithCardsAndLabels>> = recentAudioFlow

    fun getFavoriteNoteFlow(): Flow<PagingData<NoteWithCardsAndLabels>> = favoriteNoteFlow

    fun getAllNoteFlow(): Flow<PagingData<NoteWithCardsAndLabels>> = allNoteFlow

    fun getEditTagsFlow(): Flow<List<String>> = editTagsFlow

    fun getSelectedLocalTagsFlow(): Flow<Set<String>> = selectedLocalTagsFlow

    fun getNonSelectedLocalTagsFlow(): Flow<Set<String>> = nonSelectedLocalTagsFlow

    fun getAllLocalNoteFlow(): Flow<List<NoteWithCardsAndLabels>> = allLocalNoteFlow

    fun getEditLocalTagsFlow(): Flow<List<String>> = editLocalTagsFlow

    /**
     * Re-fetches the remote lists and the tag set. The remote fetches return early when no access
     * token is held, while searchAllNote takes its local branch for a logged-out user.
     */
    fun refresh() {
        searchAllNote()
        searchRecentVideoNote()
        searchRecentAudioNote()
        searchFavoriteNote()
        searchTags()
    }

    /**
     * Toggles a tag in the set for the current mode: for selected {a}, "a" gives {} and "b" gives
     * {a,b}. A copy is changed and assigned, because changing the held set in place would leave
     * the StateFlow value equal to itself and emit nothing.
     */
    fun addSelectedLabel(labelName: String) {
        if (kdanCloudUser.isLogin) {
            selectedTagFlowImp.value = selectedTagFlowImp.value.toMutableSet().apply {
                if (labelName in selectedTagFlowImp.value) {
                    remove(labelName)
                } else {
                    add(labelName)
                }
            }
        } else if (!kdanCloudUser.isLogin) {
            selectedLocalTagFlowImp.value = selectedLocalTagFlowImp.value.toMutableSet().apply {
                if (labelName in selectedLocalTagFlowImp.value) {
                    remove(labelName)
                } else {
                    add(labelName)
                }
            }
        }
    }

    /**
     * Checks only the remote selection set, not the local one.
     */
    fun isInSelectedLabels(labelName: String): Boolean {
        return labelName in selectedTagFlowImp.value
    }

    fun hasSelectedTag(): Boolean {
        return selectedTagFlowImp.value.isNotEmpty()
    }

    fun clearSelectedTags() {
        // A new empty set is assigned so the StateFlow value changes and downstream flows are
        // notified right away.
        selectedTagFlowImp.value = mutableSetOf()
    }

    /**
     * When logged in, the lists are pruned only after the server confirms the delete. The note is
     * removed by projectId from the matching recent list, the favorites and all notes. When logged
     * out, the note is deleted through the repository. The local list is derived from repository
     * LiveData rather than patched here.
     */
    fun deleteNote(note: Note) {
        if (kdanCloudUser.isLogin) {
            val accessToken = kdanCloudUser.accessToken ?: return
            send(Event.DoUpdateLastModified())

            viewModelScope.launch {
                val response = remoteRepository.deleteNote(
                    accessToken,
                    note.projectId
                )
                if (response.isSuccess()) {
                    when (note.type) {
                        Note.NoteType.YOUTUBE -> {
                            recentVideoFlowImp.value = recentVideoFlowImp.value
                                .filter { it.note?.projectId != note.projectId }
                        }
                        Note.NoteType.PODCAST -> {
                            recentAudioFlowImp.value = recentAudioFlowImp.value
                                .filter { it.note?.projectId != note.projectId }
                        }
                    }

                    favoriteNoteFlowImp.value = favoriteNoteFlowImp.value
                        .filter { it.note?.projectId != note.projectId }
                    allNoteFlowImp.value = allNoteFlowImp.value
                        .filter { it.note?.projectId != note.projectId }
                }
            }
        } else if (!kdanCloudUser.isLogin) {
            viewModelScope.launch {
                noteRepository.deleteNote(note)
            }
        }
    }

    /**
     * Flips isFavorite on screen before the request completes, in all notes and in the matching
     * recent list. It needs only an access token, with no login check. The favorites list is left
     * as it is and fetched again after the update call.
     */
    fun editFavoriteNote(note: Note) {
        val accessToken = kdanCloudUser.accessToken ?: return
        send(Event.DoUpdateLastModified())

        val isFavorite = !note.isFavorite
        allNoteFlowImp.value = allNoteFlowImp.value.map {
            if (it.note?.projectId == note.projectId) {
                it.copy(note = it.note?.copy(isFavorite = isFavorite))
            } else {
                it
            }
        }

        when (note.type) {
            Note.NoteType.YOUTUBE -> {
                recentVideoFlowImp.value = recentVideoFlowImp.value.map {
                    if (it.note?.projectId == note.projectId) {
                        it.copy(note = it.note?.copy(isFavorite = isFavorite))
                    } else {
                        it
                    }
                }
            }
            Note.NoteType.PODCAST -> {
                recentAudioFlowImp.value = recentAudioFlowImp.value.map {
                    if (it.note?.projectId == note.projectId) {
                        it.copy(note = it.note?.copy(isFavorite = isFavorite))
                    } else {
                        it
                    }
                }
            }
        }

        // 在收藏區的筆記，被取消收藏時，先不從 Paging 刪除，而是在下次重新抓取資料時一併刪除
        viewModelScope.launch(Dispatchers.IO) {
            // Called from the IO dispatcher. searchFavoriteNote launches its own job in
            // viewModelScope and cancels any earlier favorite fetch.
            remoteRepository.updateFavorite(accessToken, note.projectId)
            // 更新最愛區的筆記列表
            searchFavoriteNote()
        }
    }

    /**
     * When logged in, renames the note by projectId in all four held lists, then sends the new
     * name. Only a successful response triggers a favorites refetch. When logged out, the
     * repository rename runs on IO.
     */
    fun renameNote(note: Note, newName: String) {
        if (kdanCloudUser.isLogin) {
            val accessToken = kdanCloudUser.accessToken ?: return
            send(Event.DoUpdateLastModified())

            when (note.type) {
                Note.NoteType.YOUTUBE -> {
                    recentVideoFlowImp.value = recentVideoFlowImp.value.map {
                        if (it.note?.projectId == note.projectId) {
                            it.copy(note = it.note?.copy(noteName = newName))
                        } else {
                            it
                        }
                    }
                }
                Note.NoteType.PODCAST -> {
                    recentAudioFlowImp.value = recentAudioFlowImp.value.map {
                        if (it.note?.projectId == note.projectId) {
                            it.copy(note = it.note?.copy(noteName = newName))
                        } else {
                            it
                        }
                    }
                }
            }

            favoriteNoteFlowImp.value = favoriteNoteFlowImp.value.map {
                if (it.note?.projectId == note.projectId) {
                    it.copy(note = it.note?.copy(noteName = newName))
                } else {
                    it
                }
            }

            allNoteFlowImp.value = allNoteFlowImp.value.map {
                if (it.note?.projectId == note.projectId) {
                    it.copy(note = it.note?.copy(noteName = newName))
                } else {
                    it
                }
            }

            viewModelScope.launch(Dispatchers.IO) {
                val response = remoteRepository.editNote(accessToken, note.projectId, newName, null)
                if (response.isSuccess()) {
                    // 更新最愛區的筆記列表
                    searchFavoriteNote()
                }
            }
        } else if (!kdanCloudUser.isLogin) {
            viewModelScope.launch(Dispatchers.IO) {
                noteRepository.renameNote(note, newName)
            }
        }
    }

    /**
     * Appends without checking for duplicates, so adding "a" twice gives ["a","a"].
     */
    fun addEditTag(tag: String) {
        if (kdanCloudUser.isLogin) {
            editTagsFlowImp.value = editTagsFlowImp.value.toMutableList().apply {
                add(tag)
            }
        } else if (!kdanCloudUser.isLogin) {
            editLocalTagsFlowImp.value = editLocalTagsFlowImp.value.toMutableList().apply {
                add(tag)
            }
        }
    }

    /**
     * Removes by index; a position outside 0 until size makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun deleteEditTag(position: Int) {
        if (kdanCloudUser.isLogin) {
            editTagsFlowImp.value = editTagsFlowImp.value.toMutableList().apply {
                removeAt(position)
            }
        } else if (!kdanCloudUser.isLogin) {
            viewModelScope.launch(Dispatchers.IO) {
                editLocalTagsFlowImp.value = editLocalTagsFlowImp.value.toMutableList().apply {
                    removeAt(position)
                }
            }
        }
    }

    /**
     * Writes the edit list as the note's full tag set. When logged in, it sends a snapshot taken
     * before launch, so later edits do not change the request, and it reloads the tag set on
     * success. When logged out, it deletes the project's current labels and inserts one per edit
     * entry: labels [a,b] with edit list [b,c] end as [b,c].
     */
    fun updateEditTagList(note: Note) {
        if (kdanCloudUser.isLogin) {
            val accessToken = kdanCloudUser.accessToken ?: return
            val editTagList = editTagsFlowImp.value.toMutableList()

            viewModelScope.launch(Dispatchers.IO) {
                val response = remoteRepository.editLabel(accessToken, note.projectId, editTagList)

                if (response.isSuccess()) {
                    searchTags()
                }
            }
        } else if (!kdanCloudUser.isLogin) {
            viewModelScope.launch(Dispatchers.IO) {
                val editTagList = editLocalTagsFlowImp.value.toMutableList()

                val labels = labelRepository.getLabels(note.projectId)
                labelRepository.deleteLabels(labels)
                labelRepository.insertLabels(
                    editTagList.map {
                        Label(
                            0L,
                            note.projectId,
                            it,
                            when (note.type) {
                                Note.NoteType.YOUTUBE -> Label.LabelType.YOUTUBE_LABEL
                                Note.NoteType.PODCAST -> Label.LabelType.PODCAST_LABEL
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Setting the keyword re-filters every list flow that combines searchTextFlow, remote and
     * local alike.
     */
    fun searchNote(keyword: String) {
        searchTextFlow.value = keyword
    }

    fun hasSearchText(): Boolean {
        return searchTextFlow.value.isNotEmpty()
    }

    fun clearSearchText() {
        searchTextFlow.value = ""
    }

    /**
     * Requests recent YouTube notes. cachedIn keeps the page stream in viewModelScope, and only
     * its first PagingData is stored; an empty one is stored when the flow completes without
     * emitting.
     */
    fun searchRecentVideoNote() {
        val accessToken = kdanCloudUser.accessToken ?: return
        val flow = remoteRepository.searchNote(
            accessToken,
            null,
            true,
            NoteTypeConverter.convertNoteString(Note.NoteType.YOUTUBE)
        ).cachedIn(viewModelScope)

        viewModelScope.launch {
            recentVideoFlowImp.value = flow.firstOrNull() ?: PagingData.empty()
        }
    }

    /**
     * Same as searchRecentVideoNote, with the podcast type and the audio holder.
     */
    fun searchRecentAudioNote() {
        val accessToken = kdanCloudUser.accessToken ?: return
        val flow = remoteRepository.searchNote(
            accessToken,
            null,
            true,
            NoteTypeConverter.convertNoteString(Note.NoteType.PODCAST)
        ).cachedIn(viewModelScope)

        viewModelScope.launch {
            recentAudioFlowImp.value = flow.firstOrNull() ?: PagingData.empty()
        }
    }

    /**
     * Requests favorite notes. An earlier fetch still in progress is cancelled first, so an older,
     * slower result cannot overwrite a newer one; editFavoriteNote and renameNote call this after
     * each change.
     */
    fun searchFavoriteNote() {
        val accessToken = kdanCloudUser.accessToken ?: return
        val flow = remoteRepository.searchNote(accessToken, true, null, null)
            .cachedIn(viewModelScope)

        // 取消當前的 Job
        searchFavoriteJob?.cancel()
        // 重新初始化 Job
        searchFavoriteJob = viewModelScope.launch {
            favoriteNoteFlowImp.value = flow.firstOrNull() ?: PagingData.empty()
        }
    }

    /**
     * When logged in, loads every remote note into allNoteFlowImp, which allNoteFlow then filters
     * by search text and tags.
     */
    fun searchAllNote() {
        if (kdanCloudUser.isLogin) {
            val accessToken = kdanCloudUser.accessToken ?: return
            val flow = remoteRepository.searchNote(accessToken, null, null, null)
                .cachedIn(viewModelScope)

            viewModelScope.launch {
                allNoteFlowImp.value = flow.firstOrNull() ?: PagingData.empty()
            }
        } else if (!kdanCloudUser.isLogin) {
            viewModelScope.launch(Dispatchers.IO) {
                allLocalNoteFlowImp.value = allLocalNoteFlowImp.value.toMutableList()
            }
        }
    }

    /**
     * Replaces the whole remote tag set. Collecting into a set drops duplicate names, and a
     * response with null data assigns an empty set, which empties allTagFlow.
     */
    fun searchTags() {
        val accessToken = kdanCloudUser.accessToken ?: return

        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableSetOf<String>()
            remoteRepository.getTagList(accessToken, null).data?.forEach {
                list.add(it)
            }
            allTagFlowImp.value = list
        }
    }

    /**
     * Loads one note's tags into the edit list for the current mode. When logged in, they come
     * from the remote note's tagList; when logged out, they are the local label names for that
     * project id. A null tagList yields an empty edit list.
     */
    fun searchTags(projectId: Long) {
        if (kdanCloudUser.isLogin) {
            val accessToken = kdanCloudUser.accessToken ?: return

            viewModelScope.launch {
                val list = mutableListOf<String>()
                remoteRepository.getNote(accessToken, projectId).data?.tagList?.forEach {
                    list.add(it)
                }
                editTagsFlowImp.value = list
            }
        } else if (!kdanCloudUser.isLogin) {
            viewModelScope.launch(Dispatchers.IO) {
                val labelList = labelRepository.getLabels(projectId)
                editLocalTagsFlowImp.value = labelList.map { it.name }.toMutableList()
            }
        }
    }

    /**
     * Resets only the remote edit list; the local one keeps its entries.
     */
    fun clearTag() {
        editTagsFlowImp.value = mutableListOf()
    }

    fun isLoginKdanCloud(): Boolean {
        return kdanCloudUser.isLogin
    }

    /**
     * Does nothing when logged out. A 200 status sends the success event. Any other status or an
     * error sends the failure event, and the error is also printed.
     */
    fun resendConfirmationMail() {
        if (!kdanCloudUser.isLogin) {
            return
        }

        KdanCloudService.buildMemberCenterServiceV4(KdanCloudService.buildOkHttpClient())
            .sendConfirm("Bearer " + kdanCloudUser.accessToken)
            .subscribeOn(Schedulers.io())
            .compose(ResponseTransformer.handleResult())
            .map { it.status == 200 }
            .subscribe(
                {
                    when (it) {
                        true -> send(Event.ShowEmailSentSucMsg())
                        false -> send(Event.ShowEmailSentFailedMsg())
                    }
                },
                {
                    send(Event.ShowEmailSentFailedMsg())
                    it.printStackTrace()
                }
            )
    }

    /**
     * Uploads the local note found under id 1 to the account. On success it deletes the local copy
     * and then tells the screen on the main thread. If that note is missing or no token is held,
     * nothing happens.
     */
    fun createUserFirstNote() {
        val accessToken = kdanCloudUser.accessToken ?: return

        viewModelScope.launch {
            // The fields are read before switching to IO and are passed alongside the note itself.
            val note = noteRepository.getNoteByIdNormal(1L)?.note ?: return@launch
            val noteName = note.noteName
            val sourceId = note.sourceId
            val thumbnail = note.thumbnail
            val author = note.author

            withContext(Dispatchers.IO) {
                val createResponse = remoteRepository.createNote(
                    accessToken = accessToken,
                    note = note,
                    noteName = noteName,
                    sourceId = sourceId,
                    thumbnail = thumbnail,
                    author = author,
                    tagList = null
                )

                if (createResponse.isSuccess()) {
                    // Deletes a copy marked NORMAL rather than the note exactly as it was read.
                    noteRepository.deleteNote(
                        note.copy(
                            syncStatus = Note.SyncStatus.NORMAL
                        )
                    )
                    withContext(Dispatchers.Main) {
                        send(Event.OnCreateFirstNoteFinish())
                    }
                }
            }
        }
    }

    /**
     * Each event is a class instance, so every send creates a distinct object.
     */
    sealed class Event {
        class DoUpdateLastModified : Event()
        class ShowEmailSentSucMsg : Event()
        class ShowEmailSentFailedMsg : Event()
        class OnCreateFirstNoteFinish : Event()
    }
}
