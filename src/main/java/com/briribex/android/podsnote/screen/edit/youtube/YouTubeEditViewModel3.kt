/*
 * Keeps a note's data, its cards and a working tag list for an edit screen, and syncs them with a
 * remote repository. Each remote action reads the user's access token, returns without doing
 * anything if it is null, and otherwise launches on Dispatchers.IO in viewModelScope. Create,
 * update and delete calls finish by calling searchAllCards, which fetches the note again and
 * replaces the card, tag and note flows. Tags changed through the add, delete and clear methods
 * stay local until updateNoteTagList sends the current list to the server.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.card.body.CreateCardBody
import com.briribex.android.podsnote.service.notecenter.card.body.UpdateCardBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * EventBroadcaster calls are delegated to eventManager, and send posts through the same instance,
 * so listeners registered on this view model receive those events.
 */
class YouTubeEditViewModel3(
    private val projectId: Long,
    private val kdanCloudUser: KdanCloudUser,
    private val remoteRepository: RemoteRepository,
    private val logger: InspodLogger,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<YouTubeEditViewModel3.Event> by eventManager {

    /**
     * Null until the first searchAllCards that returns non-null data.
     */
    private val editNoteFlowImp = MutableStateFlow<SingleNoteData.Data?>(null)
    val editNoteFlow: Flow<SingleNoteData.Data?> = editNoteFlowImp

    private val allCardFlowImp = MutableStateFlow<List<SingleNoteData.Data.Card>>(listOf())
    val allCardsFlow: Flow<List<SingleNoteData.Data.Card>> = allCardFlowImp

    /**
     * Every successful reload overwrites this list. Local tag edits not yet sent through
     * updateNoteTagList are therefore lost when any reload finishes.
     */
    private val editTagsFlowImp = MutableStateFlow<List<String>>(mutableListOf())
    val editTagsFlow: Flow<List<String>> = editTagsFlowImp

    /**
     * These card fields are set from createCard's response. Each falls back to 0 or an empty
     * string when the response has no data.
     */
    val editCardId = MutableStateFlow<Long>(0L)

    val editCardPinTime = MutableStateFlow<Long>(0L)

    val editCardTitle = MutableStateFlow<String>("")

    val editCardDescription = MutableStateFlow<String>("")

    /**
     * In this class, only createCard switches the mode to EDIT_CARD.
     */
    val editNoteMode = MutableStateFlow<EditEditMode>(EditEditMode.PREVIEW_NOTE)

    val isProgressing = MutableStateFlow<Boolean>(false)

    sealed class Event

    enum class EditEditMode {
        PREVIEW_NOTE,
        EDIT_CARD
    }

    private fun send(event: Event) {
        eventManager.send(event)
    }

    /**
     * The projectId parameter shadows the constructor field, and every internal call passes that
     * field. Null entries are dropped, so cards [c1, null, c2] become [c1, c2]. If an exception is
     * thrown, the earlier flow values are left in place.
     */
    fun searchAllCards(projectId: Long){
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                val noteData = remoteRepository.getNote(accessToken, projectId)
                // A null data returns here, before the card and tag lists are replaced, so the
                // previous state is kept and isProgressing is cleared.
                val data = noteData.data ?: run {
                    isProgressing.value = false
                    return@launch
                }
                val cardData = mutableListOf<SingleNoteData.Data.Card>()
                val tagsData = mutableListOf<String>()
                data.cards?.filterNotNull()?.forEach {
                    cardData.add(it)
                }
                data.tagList?.filterNotNull()?.forEach {
                    tagsData.add(it)
                }
                // The cards and tags are published before the note data, so collectors of
                // editNoteFlow see lists that already match it.
                allCardFlowImp.value = cardData
                editTagsFlowImp.value = tagsData
                editNoteFlowImp.value = data
                isProgressing.value = false
            } catch (e: Exception){
                isProgressing.value = false
            }
        }
    }

    /**
     * Creates a card with the type "image", empty strings and a null last argument. On success it
     * fills the edit fields from the server's copy.
     */
    fun createCard(pinTime: Long, cardTitle: String){
        val accessToken = kdanCloudUser.accessToken ?: return
        val createCardData = CreateCardBody(
            projectId,
            "image",
            pinTime,
            cardTitle,
            "",
            "",
            null
        )
        viewModelScope.launch(Dispatchers.IO){
            try {
                isProgressing.value = true
                val result = remoteRepository.createCard(accessToken, createCardData)
                isProgressing.value = false
                editNoteMode.value = EditEditMode.EDIT_CARD
                editCardId.value = result.data?.id ?: 0L
                editCardPinTime.value = result.data?.timestamp ?: 0L
                editCardTitle.value = result.data?.title ?: ""
                editCardDescription.value = result.data?.description ?: ""
                // searchAllCards starts its own coroutine and returns at once. The reload is not
                // awaited, and its errors are caught inside that coroutine, not here.
                searchAllCards(projectId)
            } catch (e: Exception){
                isProgressing.value = false
            }
        }
    }

    /**
     * Only the title is non-null in the body. If the update fails, the method returns before the
     * reload.
     */
    fun renameNote(title: String){
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val updateNote = UpdateNoteBody(
                    noteType = null,
                    tagList = null,
                    title = title,
                    sourceId = null,
                    thumbnailUrl = null
                )
                remoteRepository.updateNote(accessToken, projectId, updateNote)
            } catch (e: Exception){
                return@launch
            }
            try {
                searchAllCards(projectId)
            } catch (e: Exception){

            }
        }
    }

    fun updateNoteTagList(){
        val accessToken = kdanCloudUser.accessToken ?: return
        // The snapshot is taken before the launch, so tag edits made after this call do not change
        // what is sent.
        val newTagsList = editTagsFlowImp.value.toMutableList()
        viewModelScope.launch(Dispatchers.IO){
            try {
                val updateNote = UpdateNoteBody(
                    noteType = null,
                    tagList = newTagsList,
                    title = null,
                    sourceId = null,
                    thumbnailUrl = null
                )
                remoteRepository.updateNote(accessToken, projectId, updateNote)
            } catch (e: Exception){
                return@launch
            }
            try {
                searchAllCards(projectId)
            } catch (e: Exception){

            }
        }
    }

    /**
     * The cardType, body and isTranscribed values are copied from the loaded card, while timestamp
     * and nextId are sent as null. Only the title and description come from the arguments.
     */
    fun updateCard(cardId: Long, title: String, description: String){
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                // The card must be in the last loaded list, not just exist on the server.
                val card = allCardFlowImp.value.firstOrNull { it.id == cardId }
                val updateCardBody = UpdateCardBody(
                    cardType = card?.cardType,
                    timestamp = null,
                    title = title,
                    description = description,
                    body = card?.body,
                    isTranscribed = card?.isTranscribed,
                    nextId = null
                )
                // A cardId not found in the loaded list returns before any request and clears
                // isProgressing.
                remoteRepository.updateCard(accessToken, card?.id ?: run {
                    isProgressing.value = false
                    return@launch
                }, updateCardBody)
                searchAllCards(projectId)
                // The reload starts its own coroutine, which sets isProgressing to true again.
                // Clearing it here therefore does not wait for the fresh list.
                isProgressing.value = false
            } catch (e: Exception){
                isProgressing.value = false
            }
        }
    }

    /**
     * The id is sent as given, without checking it against the loaded cards.
     */
    fun deleteCard(cardId: Long){
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                remoteRepository.deleteCard(accessToken, cardId)
                searchAllCards(projectId)
                isProgressing.value = false
            } catch (e: Exception){
                isProgressing.value = false
            }
        }
    }

    /**
     * Changes only the local list. A new list is assigned so that the StateFlow sees a different
     * value and emits it.
     */
    fun addEditNoteTag(tag: String){
        val copyList = editTagsFlowImp.value.toMutableList()
        copyList.add(tag)
        editTagsFlowImp.value = copyList
    }

    /**
     * The position must be in the range 0 until the list's size. Otherwise removeAt throws
     * IndexOutOfBoundsException to the caller, since no coroutine wraps it. For example, removing
     * position 1 from [a, b, c] gives [a, c].
     */
    fun deleteEditNoteTag(position: Int){
        val copyList = editTagsFlowImp.value.toMutableList()
        copyList.removeAt(position)
        editTagsFlowImp.value = copyList
    }
    /**
     * Clears only the local list. The server keeps its tags until updateNoteTagList is called.
     */
    fun clearEditNoteTag(){
        editTagsFlowImp.value = mutableListOf()
    }
    companion object {
        private const val EXAMPLE_NOTE_NAME = "Quick Guide to Inspod"
    }
}
