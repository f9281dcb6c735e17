/*
 * Keeps the home screen's pinned-card lists: video cards, podcast cards and a search-only list of
 * all cards. Each list is fetched from RemoteRepository.searchCard with the user's access token,
 * and its first PagingData is stored in a private MutableStateFlow. Each public flow combines its
 * backing flow with the search text and keeps cards whose name contains the text, ignoring case.
 * Delete and rename edit the stored video or podcast PagingData at once, broadcast
 * DoUpdateLastModified, then call the repository on the IO dispatcher.
 */
package com.briribex.android.podsnote.screen.home.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.briribex.android.podsnote.model.card.CardConverter
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.CardWithNoteInfo
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.card.body.UpdateCardBody
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Observers subscribe through this ViewModel because EventBroadcaster is delegated to
 * eventManager, the same manager that send pushes into.
 */
class HomePinCardViewModel(
    private val kdanCloudUser: KdanCloudUser,
    internal val remoteRepository: RemoteRepository,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<HomePinCardViewModel.Event> by eventManager {

    sealed class Event {
        class DoUpdateLastModified : Event()
    }

    private fun send(event: Event) {
        eventManager.send(event)
    }

    /**
     * Starts empty, so the video and podcast lists are unfiltered until searchCard sets a keyword,
     * since every name contains an empty string.
     */
    private val searchTextFlow = MutableStateFlow("")

    // YouTube
    private val videoCardsFlowImp = MutableStateFlow<PagingData<CardWithNoteInfo>>(PagingData.empty())
    /**
     * combine runs again when either flow changes, so typing a keyword refilters the stored page
     * data without a new request.
     */
    val videoCardsFlow: Flow<PagingData<CardWithNoteInfo>> = videoCardsFlowImp.combine(searchTextFlow) { cardsPagingData, searchText ->
        cardsPagingData.filter { it.card.name.contains(searchText, true) }
    }

    // Podcast
    private val audioCardsFlowImp = MutableStateFlow<PagingData<CardWithNoteInfo>>(PagingData.empty())
    val audioCardsFlow: Flow<PagingData<CardWithNoteInfo>> = audioCardsFlowImp.combine(searchTextFlow) { cardsPagingData, searchText ->
        cardsPagingData.filter { it.card.name.contains(searchText, true) }
    }

    // All cards, empty until a search text is entered
    private val allCardsFlowImp = MutableStateFlow<PagingData<CardWithNoteInfo>>(PagingData.empty())
    /**
     * While the search text is empty this emits empty data even if all cards were loaded.
     */
    val allCardsFlow: Flow<PagingData<CardWithNoteInfo>> = allCardsFlowImp.combine(searchTextFlow) { cardsPagingData, searchText ->
        if (searchText.isEmpty()) PagingData.empty()
        else cardsPagingData.filter { it.card.name.contains(searchText, true) }
    }

    /**
     * Reloads only the video and podcast lists; the all-cards list is loaded by searchAllCards.
     */
    fun refresh() {
        searchVideoCards()
        searchAudioCards()
    }

    fun searchVideoCards() {
        // Without an access token nothing is requested and the current list stays as it is.
        val apiToken = kdanCloudUser.accessToken ?: return

        // cachedIn ties the paging flow to viewModelScope, so it is cancelled when the ViewModel
        // is cleared.
        val cardFlow = remoteRepository.searchCard(
            apiToken,
            CardConverter.convertTypeString(Card.CardType.YOUTUBE_CARD)
        ).cachedIn(viewModelScope)

        viewModelScope.launch {
            // Only the first emitted PagingData is kept; if the flow completes without emitting,
            // the list becomes empty.
            videoCardsFlowImp.value = cardFlow.firstOrNull() ?: PagingData.empty()
        }
    }

    fun searchAudioCards() {
        val apiToken = kdanCloudUser.accessToken ?: return

        val cardFlow = remoteRepository.searchCard(
            apiToken,
            CardConverter.convertTypeString(Card.CardType.PODCAST_CARD)
        ).cachedIn(viewModelScope)

        viewModelScope.launch {
            audioCardsFlowImp.value = cardFlow.firstOrNull() ?: PagingData.empty()
        }
    }

    fun searchAllCards() {
        val apiToken = kdanCloudUser.accessToken ?: return

        // Passes null instead of a converted card type, unlike the video and podcast requests.
        val cardFlow = remoteRepository.searchCard(
            apiToken,
            null
        ).cachedIn(viewModelScope)

        viewModelScope.launch {
            allCardsFlowImp.value = cardFlow.firstOrNull() ?: PagingData.empty()
        }
    }

    fun deleteCard(card: Card) {
        val apiToken = kdanCloudUser.accessToken ?: return

        // Sent before the local change and the remote call, for every card type.
        send(Event.DoUpdateLastModified())

        // Only video and podcast lists are edited here; the all-cards list keeps the card, and
        // other types change no list but are still deleted remotely.
        if (card.cardType == Card.CardType.YOUTUBE_CARD) {
            videoCardsFlowImp.value = videoCardsFlowImp.value.filter {
                it.card.cardId != card.cardId
            }
        } else if (card.cardType == Card.CardType.PODCAST_CARD) {
            audioCardsFlowImp.value = audioCardsFlowImp.value.filter {
                it.card.cardId != card.cardId
            }
        }

        viewModelScope.launch {
            // The remote call runs off the main thread and is cancelled with viewModelScope.
            withContext(Dispatchers.IO) {
                remoteRepository.deleteCard(apiToken, card.cardId)
            }
        }
    }

    fun renameCard(card: Card, newName: String) {
        val apiToken = kdanCloudUser.accessToken ?: return

        send(Event.DoUpdateLastModified())

        if (card.cardType == Card.CardType.YOUTUBE_CARD) {
            videoCardsFlowImp.value = videoCardsFlowImp.value.map {
                if (it.card.cardId == card.cardId){
                    // The replacement keeps the listed item's noteTitle but takes the type, note
                    // id and renamed card from the card argument.
                    CardWithNoteInfo(it.noteTitle, card.cardType, card.noteId, card.newInstance(newName))
                }
                else it
            }
        } else if (card.cardType == Card.CardType.PODCAST_CARD){
            audioCardsFlowImp.value = audioCardsFlowImp.value.map {
                if (it.card.cardId == card.cardId){
                    CardWithNoteInfo(it.noteTitle, card.cardType, card.noteId, card.newInstance(newName))
                }
                else it
            }
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val type = CardConverter.convertTypeString(card.cardType)
                // Only the new name is filled in; every other update field is passed as null.
                val body = UpdateCardBody(type, null, newName, null, null, null, null)
                remoteRepository.updateCard(
                    apiToken,
                    card.cardId,
                    body
                )
            }
        }
    }

    fun searchCard(keyword: String) {
        // Every public card flow reacts to this value, so all three lists are refiltered.
        searchTextFlow.value = keyword
    }
}
