/*
 * Holds the state of a search screen: one keyword and three result sources (notes, cards, tags).
 * Each search method fetches its results from the remote repository once and stores them in a
 * private MutableStateFlow. The public flows combine each store with the keyword and filter on the
 * device, so a new keyword re-filters the stored results without a new request. An empty keyword
 * always yields empty results. Each fetch needs the user's access token and quietly does nothing
 * when it is null.
 */
package com.briribex.android.podsnote.screen.home.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class SearchNoteViewModel(
    private val kdanCloudUser: KdanCloudUser,
    private val remoteRepository: RemoteRepository,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(),
    EventBroadcaster<SearchNoteViewModel.Event> by eventManager {

    sealed class Event

    private fun send(event: Event) {
        eventManager.send(event)
    }

    private val allNoteNumFlowImp: MutableStateFlow<Int> = MutableStateFlow(0)
    val allNoteNumFlow: Flow<Int> = allNoteNumFlowImp

    private val allMomentNumFlowImp: MutableStateFlow<Int> = MutableStateFlow(0)
    val allMomentNumFlow: Flow<Int> = allMomentNumFlowImp

    private val allTagNumFlowImp: MutableStateFlow<Int> = MutableStateFlow(0)
    val allTagNumFlow: Flow<Int> = allTagNumFlowImp

    private val searchTextFlow = MutableStateFlow("")

    private val allNoteFlowImp: MutableStateFlow<PagingData<SearchNoteData.Data.Note>> = MutableStateFlow(PagingData.empty())
    /**
     * Keeps notes whose title contains the keyword, ignoring case, and notes with a null title
     * never match. For example, the keyword "rec" keeps the title "Recipe". Both inputs are
     * StateFlows, so combine emits as soon as it is collected and again when either input changes.
     */
    val allNoteFlow: Flow<PagingData<SearchNoteData.Data.Note>> = allNoteFlowImp.combine(searchTextFlow) { data, keyword ->
        if (keyword.isEmpty()) {
            PagingData.empty()
        } else {
            data.filter {
                it.title?.contains(keyword, true) ?: false
            }
        }
    }

    private val allTagFlowImp: MutableStateFlow<Set<String>> = MutableStateFlow(mutableSetOf())
    /**
     * Tags use the same case-insensitive substring match, and filter returns a list, so toSet
     * turns it back into a set.
     */
    val allTagFlow: Flow<Set<String>> = allTagFlowImp.combine(searchTextFlow) { data, keyword ->
        if (keyword.isEmpty()) {
            emptySet()
        } else {
            data.filter {
                it.contains(keyword, true)
            }.toSet()
        }
    }

    private val allCardsFlowImp: MutableStateFlow<PagingData<SearchCardData.Data.Card>> = MutableStateFlow(PagingData.empty())
    val allCardsFlow: Flow<PagingData<SearchCardData.Data.Card>> = allCardsFlowImp.combine(searchTextFlow) { data, keyword ->
        if (keyword.isEmpty()) {
            PagingData.empty()
        } else {
            data.filter {
                it.title?.contains(keyword, true) ?: false
            }
        }
    }

    /**
     * A StateFlow ignores a value equal to its current one, so sending the same keyword again does
     * not re-filter.
     */
    fun searchKeyword(keyword: String) {
        searchTextFlow.value = keyword
    }

    fun searchAllNote() {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch {
            try {
                // Keeps only the first PagingData emission. cachedIn ties the paging flow to
                // viewModelScope, so it is cancelled when the ViewModel is cleared.
                allNoteFlowImp.value = remoteRepository
                    .searchNote(accessToken, null, null, null)
                    .cachedIn(viewModelScope)
                    .firstOrNull() ?: PagingData.empty()
            } catch (e: Exception) {
                // Any failure shows an empty list rather than results from an earlier search.
                allNoteFlowImp.value = PagingData.empty()
            }
        }
    }

    fun searchTags() {
        val accessToken = kdanCloudUser.accessToken ?: return
        // getTagList is called directly inside the coroutine, so it runs on the IO dispatcher.
        // MutableStateFlow can safely take the new value from that thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val foundTags = mutableSetOf<String>()
                val tags = remoteRepository.getTagList(accessToken, null)
                // A null data list leaves the set empty, and duplicate tag names collapse into one
                // entry.
                tags.data?.forEach { foundTags.add(it) }
                allTagFlowImp.value = foundTags
            } catch (e: Exception) {
                allTagFlowImp.value = mutableSetOf()
            }
        }
    }

    fun searchAllCards() {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                allCardsFlowImp.value = remoteRepository
                    .searchCard(accessToken, null)
                    .cachedIn(viewModelScope)
                    .firstOrNull() ?: PagingData.empty()
            } catch (e: Exception) {
                allCardsFlowImp.value = PagingData.empty()
            }
        }
    }
}
