/*
 * Backs a podcast-note editing screen. It loads a note with its cards and tags, fetches the linked
 * episode and either downloads its audio or only marks it ready, and runs card, title, tag and
 * transcription requests against the remote repository. Each request runs in viewModelScope on
 * Dispatchers.IO and writes its result into MutableStateFlows that the screen observes. A method
 * that needs a remote call returns at once if the user has no access token. Most failed calls are
 * swallowed. A transcription is tracked by adding its card ID to a processing list, which repeated
 * calls to getTranscribeState drain into a success list or drop.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.screen.manager.MyDownloadManager
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.card.body.CreateCardBody
import com.briribex.android.podsnote.service.notecenter.card.body.UpdateCardBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetEpisodeDetailData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The EventBroadcaster interface is delegated to eventManager, so listeners registered through
 * this view model receive the events that the private send method passes to that same manager.
 */
class PodcastEditViewModel3(
    internal val projectId: Long,
    private val kdanCloudUser: KdanCloudUser,
    internal val remoteRepository: RemoteRepository,
    private val myDownloadManager: MyDownloadManager,
    private val logger: InspodLogger,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(),
    EventBroadcaster<PodcastEditViewModel3.Event> by eventManager {

    companion object {
        private const val EXAMPLE_NOTE_NAME = "Quick Guide to Inspod"
    }

    /**
     * Decides in init whether the episode audio is really downloaded or only marked complete. Only
     * this class can set it.
     */
    var isPodcastEnable = false
        private set

    /**
     * Each private MutableStateFlow is exposed through a property typed as Flow, so callers
     * observe it read-only and only this class assigns it.
     */
    private val episodeFlowImp = MutableStateFlow<GetEpisodeDetailData?>(null)
    val episodeFlow: Flow<GetEpisodeDetailData?> = episodeFlowImp

    private val editNoteFlowImp = MutableStateFlow<SingleNoteData.Data?>(null)
    val editNoteFlow: Flow<SingleNoteData.Data?> = editNoteFlowImp

    private val allCardFlowImp = MutableStateFlow<List<SingleNoteData.Data.Card>>(emptyList())
    val allCardsFlow: Flow<List<SingleNoteData.Data.Card>> = allCardFlowImp

    /**
     * Tag edits always assign a new list instead of changing this one in place. StateFlow emits
     * only when the new value differs from the old one, so in-place changes would not reach
     * observers.
     */
    private val editTagsFlowImp = MutableStateFlow<List<String>>(mutableListOf())
    val editTagsFlow: Flow<List<String>> = editTagsFlowImp

    /**
     * Set by downloadAudio or fakeDownloadAudio. episodeFilePath is assigned only when a real
     * download reports completion, so after a fake download it stays empty.
     */
    val isEpisodeDownloadCompleteFlow = MutableStateFlow(false)
    val episodeDownloadProgressFlow = MutableStateFlow(0)
    var episodeFilePath: String = ""
    val episodePlayerCurrentPositionFlow = MutableStateFlow(0L)
    val episodePlayerDurationFlow = MutableStateFlow(0L)
    val episodePlayerIsPlayingFlow = MutableStateFlow(false)

    /**
     * Card IDs awaiting transcription and card IDs whose transcription succeeded. transcribeCard
     * fills the first list, and getTranscribeState moves IDs from the first to the second.
     */
    val transcribeProcessingCardListFlow = MutableStateFlow<List<Long>>(emptyList())
    val transcribeSuccessCardListFlow = MutableStateFlow<List<Long>>(emptyList())

    /**
     * Filled from the server response in createCard. A response without data gives 0 or an empty
     * string.
     */
    val editCardId = MutableStateFlow(0L)
    val editCardPinTime = MutableStateFlow(0L)
    val editCardTitle = MutableStateFlow("")
    val editCardDescription = MutableStateFlow("")

    /**
     * Starts in PREVIEW_NOTE. createCard switches it to EDIT_CARD, and nothing in this class
     * switches it back.
     */
    val editNoteMode = MutableStateFlow(EditEditMode.PREVIEW_NOTE)
    /**
     * Set true while a create, rename, card update or card delete request runs. Each of these also
     * clears it in its catch block.
     */
    val isProgressing = MutableStateFlow(false)

    // player 's speed
    val mediaPlayerSpeed = MutableStateFlow(1f)

    private fun send(event: Event) = eventManager.send(event)

    /**
     * Marks the audio as ready without touching any file or episodeFilePath.
     */
    private fun fakeDownloadAudio() {
        isEpisodeDownloadCompleteFlow.value = true
    }

    private fun downloadAudio(
        filePath: File,
        musicDir: File,
        audioUrl: String,
        audioId: String
    ) {
        // The target is the music folder under filePath. For example, audioId "42" gives
        // filePath/music/42.mp3. The episode ID from init is passed as audioId.
        val fileName = "music/$audioId.mp3"
        val file = File(filePath, fileName)
        // An existing file marks the download complete at once, but the download is still
        // requested below.
        if (file.exists()) {
            isEpisodeDownloadCompleteFlow.value = true
        }
        // Creates musicDir if it is absent. The file's own parent is the music folder under
        // filePath.
        if (!musicDir.exists() || !musicDir.isDirectory) {
            musicDir.mkdirs()
        }

        myDownloadManager.downloadByRetrofit(
            audioUrl,
            file.absolutePath,
            object :
                MyDownloadManager.DownloadEventListener {
                // Reports the path that the download manager returns, which is not necessarily
                // file.absolutePath.
                override fun onDownloadComplete(filePath: String) {
                    isEpisodeDownloadCompleteFlow.value = true
                    episodeFilePath = filePath
                }

                override fun onDownloadFailed(reason: String) {
                }

                // Passes the manager's progress value through unchanged.
                override fun onDownloadProgressUpdate(progress: Int) {
                    episodeDownloadProgressFlow.value = progress
                }

                override fun onDownloadStart() {
                }
            }
        )
    }

    /**
     * Reloads the note, cards and tags for the given projectId. A missing cards or tagList list
     * becomes an empty list. A response with no data, or a failed request, changes nothing.
     */
    fun searchAllCards(projectId: Long) {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // search notes & cards & tags
                val getNoteData = remoteRepository.getNote(accessToken, projectId)
                val data = getNoteData.data ?: return@launch
                val cards = mutableListOf<SingleNoteData.Data.Card>()
                val tags = mutableListOf<String>()
                // filterNotNull drops null entries, so a list containing only nulls becomes empty.
                data.cards?.let {
                    cards.addAll(it.filterNotNull())
                }
                data.tagList?.let {
                    tags.addAll(it.filterNotNull())
                }
                // Cards and tags are published before the note itself.
                allCardFlowImp.value = cards
                editTagsFlowImp.value = tags
                editNoteFlowImp.value = data
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loads the note with its cards and tags, then the episode detail,
     * and downloads the episode audio.
     */
    fun init(
        projectId: Long,
        filePath: File,
        musicDir: File
    ) {
        // init uses its projectId argument, while every other method uses the constructor's
        // projectId.
        val accessToken = kdanCloudUser.accessToken ?: return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // search notes & cards & tags
                val getNoteData = remoteRepository.getNote(accessToken, projectId)
                val cards = mutableListOf<SingleNoteData.Data.Card>()
                val tags = mutableListOf<String>()
                // Unlike searchAllCards, cards and tags are assigned before the data check. A
                // response with no data therefore clears both lists but leaves editNoteFlow
                // unchanged.
                getNoteData.data?.cards?.let {
                    cards.addAll(it.filterNotNull())
                }
                getNoteData.data?.tagList?.let {
                    tags.addAll(it.filterNotNull())
                }
                allCardFlowImp.value = cards
                editTagsFlowImp.value = tags
                val data = getNoteData.data ?: return@launch
                editNoteFlowImp.value = data

                // episodeId
                val episodeIdStr = data.sourceId ?: return@launch
                val episodeDetailData = remoteRepository.searchEpisodeDetail(accessToken, episodeIdStr)

                // The episode is published only when it has an audio URL. Without one, episodeFlow
                // keeps its previous value and no download starts.
                val audioUrl = episodeDetailData.data?.audio ?: return@launch
                episodeFlowImp.value = episodeDetailData

                if (isPodcastEnable) {
                    downloadAudio(
                        filePath,
                        musicDir,
                        audioUrl,
                        episodeIdStr
                    )
                } else {
                    fakeDownloadAudio()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun createCard(pinTime: Long, cardTitle: String) {
        val accessToken = kdanCloudUser.accessToken ?: return

        // Every new card has type "transcribe", empty description and body, and a null nextId.
        val body = CreateCardBody(
            noteId = projectId,
            cardType = "transcribe",
            timestamp = pinTime,
            title = cardTitle,
            description = "",
            body = "",
            nextId = null
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                val cardResult = remoteRepository.createCard(accessToken, body)
                isProgressing.value = false
                // Switches to card editing even when the response has no data. In that case
                // editCardId becomes 0.
                editNoteMode.value = EditEditMode.EDIT_CARD
                editCardId.value = cardResult.data?.id ?: 0
                editCardPinTime.value = cardResult.data?.timestamp ?: 0
                editCardTitle.value = cardResult.data?.title ?: ""
                editCardDescription.value = cardResult.data?.description ?: ""
                // searchAllCards launches its own coroutine and is not awaited, so the refresh
                // finishes some time after this coroutine ends.
                searchAllCards(projectId)
            } catch (e: Exception) {
                isProgressing.value = false
            }
        }
    }

    /**
     * If updateNote throws, isProgressing is cleared and the title stays the last loaded one.
     */
    fun renameNote(title: String) {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                // Only the title is set. Every other field is sent as null.
                val body = UpdateNoteBody(
                    noteType = null,
                    tagList = null,
                    title = title,
                    sourceId = null,
                    thumbnailUrl = null
                )
                remoteRepository.updateNote(accessToken, projectId, body)
                searchAllCards(projectId)
                // Cleared right after the refresh is launched, before the reloaded note arrives.
                isProgressing.value = false
            } catch (e: Exception) {
                isProgressing.value = false
            }
        }
    }

    fun updateNoteTagList() {
        val accessToken = kdanCloudUser.accessToken ?: return
        // Takes a copy of the tags on the caller's thread before launching. Tags added or removed
        // after this call are not part of the request.
        val updateTags = editTagsFlowImp.value.toMutableList()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The second positional argument is tagList, so the full local tag list is sent.
                val body = UpdateNoteBody(null, updateTags, null, null, null)
                remoteRepository.updateNote(accessToken, projectId, body)
                searchAllCards(projectId)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Card type, body and isTranscribed are carried over from the locally cached card. Timestamp
     * and nextId are sent as null.
     */
    fun updateCard(cardId: Long, title: String, description: String) {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                // Reads the cached list, which reflects the most recent searchAllCards or init.
                val cards = allCardFlowImp.value
                val card = cards.find { it.id == cardId }

                val body = UpdateCardBody(
                    cardType = card?.cardType,
                    timestamp = null,
                    title = title,
                    description = description,
                    body = card?.body,
                    isTranscribed = card?.isTranscribed,
                    nextId = null
                )
                // A card not in the cached list returns before any request and clears isProgressing.
                remoteRepository.updateCard(accessToken, card?.id ?: run {
                    isProgressing.value = false
                    return@launch
                }, body)
                searchAllCards(projectId)
                isProgressing.value = false
            } catch (e: Exception) {
                isProgressing.value = false
            }
        }
    }

    fun deleteCard(cardId: Long) {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isProgressing.value = true
                // The ID is sent without checking it against the cached cards.
                remoteRepository.deleteCard(accessToken, cardId)
                searchAllCards(projectId)
                isProgressing.value = false
            } catch (e: Exception) {
                isProgressing.value = false
            }
        }
    }

    /**
     * A status of "processing" only adds the card to the tracking list. Any other status does
     * neither a new mission nor tracking. A new mission starts only when the state query throws.
     * If startTranscribeMission fails as well, the card is not tracked.
     */
    fun transcribeCard(cardId: Long, startTime: String, endTime: String) {
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // check for status
                val state = remoteRepository.getTranscribeState(accessToken, cardId)
                if (state.data?.status == "processing") {
                    // No duplicate check is made, so calling this twice for a card that is still
                    // processing lists it twice.
                    transcribeProcessingCardListFlow
                        .value
                        .toMutableList()
                        .apply {
                            add(cardId)
                        }
                        .apply {
                            transcribeProcessingCardListFlow.value = this
                        }
                }
            } catch (e: Exception) {
                // the state query failed, so start a new transcription
                try {
                    remoteRepository.startTranscribeMission(accessToken, cardId, startTime, endTime)
                } catch (e: Exception) {
                    // A failed start leaves both lists unchanged.
                    return@launch
                }
                transcribeProcessingCardListFlow
                    .value
                    .toMutableList()
                    .apply {
                        add(cardId)
                    }
                    .apply {
                        transcribeProcessingCardListFlow.value = this
                    }
            }
        }
    }

    fun getTranscribeState() {
        // Returns before the access-token check when nothing is tracked, so no coroutine is
        // launched.
        if (transcribeProcessingCardListFlow.value.isEmpty()) {
            return
        }
        val accessToken = kdanCloudUser.accessToken ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Iterates over the list as it was at this moment. Each update below assigns a
                // fresh copy of the current value, so removals never disturb this iteration.
                val cardIdIterator = transcribeProcessingCardListFlow.value.iterator()
                while (cardIdIterator.hasNext()) {
                    val cardId = cardIdIterator.next()
                    // A failed call ends this poll for the remaining cards; the next poll asks
                    // again.
                    remoteRepository.getTranscribeState(accessToken, cardId).let { state ->
                        when (state.data?.status) {
                            "processing" -> {
                                // do nothing
                            }

                            "success" -> {
                                // remove drops only the first occurrence. Example: with processing
                                // [5, 7] and card 5 reporting "success", processing becomes [7]
                                // and success gains 5.
                                transcribeProcessingCardListFlow
                                    .value
                                    .toMutableList()
                                    .apply {
                                        remove(cardId)
                                    }
                                    .apply {
                                        transcribeProcessingCardListFlow.value = this
                                    }
                                transcribeSuccessCardListFlow
                                    .value
                                    .toMutableList()
                                    .apply {
                                        add(cardId)
                                    }
                                    .apply {
                                        transcribeSuccessCardListFlow.value = this
                                    }
                            }

                            else -> {
                                // Any status other than "processing" or "success", including a
                                // null status, drops the card without recording a success.
                                // Continuing the example, card 7 reporting "failed" leaves
                                // processing empty.
                                transcribeProcessingCardListFlow
                                    .value
                                    .toMutableList()
                                    .apply {
                                        remove(cardId)
                                    }
                                    .apply {
                                        transcribeProcessingCardListFlow.value = this
                                    }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Changes only the local list. It allows duplicates, and the server sees the change only after
     * updateNoteTagList.
     */
    fun addEditNoteTag(tag: String) {
        editTagsFlowImp.value = editTagsFlowImp.value.toMutableList().also {
            it.add(tag)
        }
    }

    /**
     * A position outside the list makes removeAt throw on the caller's thread, and the flow keeps
     * its old list.
     */
    fun deleteEditNoteTag(position: Int) {
        editTagsFlowImp.value = editTagsFlowImp.value.toMutableList().also {
            it.removeAt(position)
        }
    }

    /**
     * Clears only locally. The server keeps its tags until updateNoteTagList sends the empty list.
     */
    fun clearEditNoteTag() {
        editTagsFlowImp.value = mutableListOf<String>()
    }

    enum class EditEditMode {
        PREVIEW_NOTE,
        EDIT_CARD
    }

    /**
     * The event type for the delegated EventBroadcaster. The private send method accepts any
     * subclass of it.
     */
    sealed class Event
}
