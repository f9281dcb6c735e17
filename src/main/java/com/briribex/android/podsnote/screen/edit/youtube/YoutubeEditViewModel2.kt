/*
 * Backs the screen that edits one YouTube note, identified by projectId, and its pin cards, text
 * cards and tags. Signed-out users read from and write to the local repositories, while signed-in
 * users go through remoteRepository with their access token. Every load lands in previewNote, and
 * the init block fans that out into noteData, allCards and outlineTags, whose mediators feed the
 * public LiveData. Card edits mutate a shared Card held in currentEditCard, and saveCurrentCard
 * persists it before most structural changes run their continuation. Progress is reported as Event
 * values through eventManager, and creating a signed-in pin card can also capture a screenshot and
 * upload it.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briribex.android.podsnote.model.card.CardConverter
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.CardRepository
import com.briribex.android.podsnote.model.label.LabelRepository
import com.briribex.android.podsnote.model.label.LabelTypeConverter
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.note.NoteRepository
import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.edit.s3.UploadFileHelper
import com.briribex.android.podsnote.screen.edit.youtube.outline.OutlineTag
import com.briribex.android.podsnote.screen.edit.youtube.screenshot.YoutubeScreenshotHelper
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.card.body.CreateCardBody
import com.briribex.android.podsnote.service.notecenter.card.data.CreateCardData
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.echeung.youtubeextractor.YouTubeExtractor
import me.echeung.youtubeextractor.exception.InvalidLinkException
import kotlin.math.min

/**
 * Every write operation branches on kdanCloudUser.isLogin(). The delegation to eventManager
 * exposes its broadcaster side, and each instance gets its own manager unless one is passed in.
 */
class YoutubeEditViewModel2(
    private val projectId: Long,
    val kdanCloudUser: KdanCloudUser,
    private val remoteRepository: RemoteRepository,
    private val uploadS3Helper: UploadFileHelper,
    // worker
    private val screenshotHelper: YoutubeScreenshotHelper,
    // repo
    private val noteRepository: NoteRepository,
    private val cardRepository: CardRepository,
    private val labelRepository: LabelRepository,

    private val eventManager: EventManager<YoutubeEditViewModel2.Event> = EventManager()
) : ViewModel(),
    EventBroadcaster<YoutubeEditViewModel2.Event> by eventManager {

    /**
     * Events sent to the screen. OnSaveCardFinish carries card.cardId as it stands when
     * saveCardRemote's continuation runs, so a signed-in create carries the server-assigned id.
     */
    sealed class Event {
        class OnSaveFinish : Event()
        class OnSearchNoteStart : Event()
        class OnSearchNoteFailed : Event()
        class OnSearchNoteFinish(val videoId: String) : Event()
        class OnSaveCardStart : Event()
        class OnSaveCardFinish(val cardId: Long) : Event()
        class DoUpdateThumbnail(val cardId: Long, val thumbnail: String) : Event()
        object OnFetchYoutubeDownloadUrlFailed : Event()
    }

    companion object {
        /**
         * isExampleNote compares the loaded note's name to this exact string.
         */
        private const val EXAMPLE_NOTE_NAME = "Quick Guide to Inspod"
    }

    /**
     * Holds a reference to an element of allCards, not a copy, so the in-place edits from the
     * update* methods are already visible in the list. saveCurrentCard persists the card and
     * clears this field.
     */
    private var currentEditCard: Card? = null // 目前正在編輯的card
    /**
     * Stays 1 inside this class and is only passed as the last argument when local data is
     * reshaped into preview data.
     */
    private var cardNameSuffixNumber: Int = 1

    // youtube download url，screenWhot用
    var videoId: String? = null
    /**
     * Set by extractYoutube. While it is null, fetchAndSaveScreenshot returns early and no
     * screenshot is taken.
     */
    var downloadUrl: String? = null

    /**
     * Refreshed on every syncToRemote from whichever note was loaded.
     */
    var uuid: String? = null

    // cLocal card expand status
    private val expandCardIds: MutableSet<Long> = mutableSetOf()

    // dirty status
    private var isDirty: Boolean = false

    // preview note data
    private val previewNote: MutableLiveData<SingleNoteData.Data> = MutableLiveData()

    // cLocal use
    val localAllTagLiveData = Transformations.map(labelRepository.getLabels()) { note ->
        val set = mutableSetOf<String>()
        // Keeps only label names; two labels with the same name collapse into one entry of the
        // set.
        note.forEach { label ->
            set.add(label.name)
        }
        return@map set
    }

    /**
     * Labels of this project, shown as unselected outline tags. The signed-out paths of
     * selectOutlineTag, editTag and saveLocalTag read their tags from here.
     */
    val localOutlineTagLiveData = Transformations.map(labelRepository.getLiveDataLabels(projectId)) { note ->
        val set = mutableSetOf<OutlineTag>()
        note.forEach { label ->
            set.add(OutlineTag(label.name, false))
        }
        return@map set
    }

    /// 所有live data by previewNote
    private val noteData = MediatorLiveData<Note>()

    /**
     * Private source that the ViewModel writes to. Values reach the UI only through titleLiveData,
     * which forwards every change.
     */
    private val title = MutableLiveData<String?>()
    val titleLiveData = MediatorLiveData<String?>()

    private val isFavorite = MutableLiveData<Boolean?>()
    val isFavoriteLiveData = MediatorLiveData<Boolean?>()

    /**
     * The working card list. cardsLiveData re-emits it after an in-place sort, and code here
     * replaces it with a copied list so that observers see a new instance.
     */
    private val allCards = MutableLiveData<MutableList<Card>>()
    val cardsLiveData = MediatorLiveData<List<Card>>()

    private val tags = MutableLiveData<MutableList<String>?>()
    val tagsLiveData = MediatorLiveData<MutableList<String>?>()

    private val outlineTags = MutableLiveData<Set<OutlineTag>>()
    val outlineTagsLiveData = MediatorLiveData<Set<OutlineTag>>()

    /**
     * Starts empty and is replaced whole by each searchTags call.
     */
    private val allTagFlowImp = MutableStateFlow<Set<String>>(mutableSetOf())
    val allTagFlow: Flow<Set<String>> = allTagFlowImp

    // 更新 noteData to notify 其他 livedata
    init {
        // transformNote returns null when any required field is missing. In that case noteData
        // keeps its previous note instead of being cleared.
        noteData.addSource(previewNote) { note ->
            noteData.value = transformNote(note) ?: return@addSource
        }

        // Forwards direct writes, such as the one in updateTitleAndTag, so a title change shows
        // without a reload.
        titleLiveData.addSource(title) { title ->
            titleLiveData.value = title
        }
        // A reloaded note sets title, which then reaches titleLiveData through the source above.
        titleLiveData.addSource(noteData) { note ->
            title.value = note.noteName
        }

        // Direct writes from updateFavorite reach isFavoriteLiveData through this source.
        isFavoriteLiveData.addSource(isFavorite) { value ->
            isFavoriteLiveData.value = value
        }
        // A reloaded note's favorite flag is routed through isFavorite, so updateFavorite always
        // flips the value currently shown.
        isFavoriteLiveData.addSource(noteData) { note ->
            isFavorite.value = note.isFavorite
        }

        // Sorts the very list held by allCards in place. sortBy is stable, so pin times [30, 0,
        // 10] become [0, 10, 30] and cards with equal pin times keep their order.
        cardsLiveData.addSource(allCards) { cardList ->
            if (cardList.size > 1) {
                cardList.sortBy { it.pinTime }
            }
            cardsLiveData.value = cardList
        }
        // Each reload replaces the whole working list with the cards converted from the loaded
        // note.
        cardsLiveData.addSource(previewNote) { note ->
            allCards.value = transformCards(note)?.toMutableList()
        }

        tagsLiveData.addSource(tags) { tags ->
            tagsLiveData.value = tags
        }

        outlineTagsLiveData.addSource(outlineTags) { outlineTags ->
            outlineTagsLiveData.value = outlineTags
        }
        // Reloading rebuilds the outline tags from tagList with nothing selected. A null tagList
        // gives an empty set.
        outlineTagsLiveData.addSource(previewNote) { note ->
            val tagSet = mutableSetOf<OutlineTag>().also { set ->
                note.tagList?.forEach { tag ->
                    set.add(OutlineTag(tag, false))
                }
            }
            outlineTags.value = tagSet
        }
    }

    /**
     * Emits through the delegated manager. Only the shown methods call it.
     */
    private fun send(event: Event) {
        eventManager.send(event)
    }

    /**
     * Order matters here. The start event is sent, then the note is reloaded so that videoId is
     * fresh, then the download URL is extracted, and finally finish or failure is reported. A bad
     * link only adds OnFetchYoutubeDownloadUrlFailed; whether videoId is null still decides
     * between finish and failure.
     */
    fun searchNote(context: Context) {
        viewModelScope.launch {
            send(Event.OnSearchNoteStart())
            syncToRemote {
                // onFinish is not a suspend lambda, so a new coroutine is started to call the
                // suspending extractor.
                viewModelScope.launch {
                    try {
                        extractYoutube(context)
                    } catch (e: InvalidLinkException) {
                        send(Event.OnFetchYoutubeDownloadUrlFailed)
                    }
                    val id = videoId
                    if (id == null) {
                        send(Event.OnSearchNoteFailed())
                    } else {
                        send(Event.OnSearchNoteFinish(id))
                    }
                }
            }
        }
    }

    /**
     * Without a token nothing runs. When the response has no data, the flow is overwritten with an
     * empty set.
     */
    fun searchTags() {
        val accessToken = kdanCloudUser.getAccessToken() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val tagSet = mutableSetOf<String>()
            remoteRepository.getTagList(accessToken, null).data?.forEach { tag ->
                tagSet.add(tag)
            }
            allTagFlowImp.value = tagSet
        }
    }

    /**
     * Returns false while no note has been loaded, because the null name never equals the
     * constant.
     */
    fun isExampleNote(): Boolean {
        return noteData.value?.noteName == EXAMPLE_NOTE_NAME
    }

    /**
     * Loads the note into previewNote and sets videoId and uuid. The signed-out block runs first
     * and then falls through to the token check, which decides whether a remote load follows. If
     * the remote response has no data, the method returns without calling onFinish.
     */
    private suspend fun syncToRemote(onFinish: (() -> Unit)? = null) {
        // 非登入使用者沒有 remote 可以同步，只取local的一份顯示
        if (!kdanCloudUser.isLogin()) {
            withContext(Dispatchers.IO) {
                // Both loads run on IO, so postValue is used to hand the result to the main
                // thread.
                val noteWithCardsAndLabels = noteRepository.getNoteByIdNormal(projectId)
                videoId = noteWithCardsAndLabels?.note?.sourceId
                uuid = noteWithCardsAndLabels?.note?.uuid
                // Local data is reshaped into the remote response type so that the same init
                // pipeline serves both sources. A missing local note posts null.
                previewNote.postValue(noteWithCardsAndLabels?.let { transformPreviewNote(it) })
            }
            onFinish?.invoke()
        }

        // 有 access token 時再與 remote 同步
        val accessToken = kdanCloudUser.getAccessToken() ?: return
        withContext(Dispatchers.IO) {
            val remoteNote = remoteRepository.getNote(accessToken, projectId).data ?: return@withContext
            videoId = remoteNote.sourceId
            uuid = remoteNote.uuid
            previewNote.postValue(remoteNote)
        }
        onFinish?.invoke()
    }

    /**
     * 新增current youtube-video-time pin card
     */
    fun addNewPinCard(pinTime: Long, momentName: String) {
        // Saves any card being edited first. The new card's position equals the current count, so
        // it goes at the end, and its -1 id is replaced in saveCardRemote before the continuation
        // runs. The card joins allCards only in that continuation, so a failed signed-in create
        // adds nothing and sends no finish event.
        saveCurrentCard {
            viewModelScope.launch {
                val cards = allCards.value?.toMutableList() ?: mutableListOf()
                val card = Card(
                    cardId = -1,
                    noteId = projectId,
                    name = momentName,
                    pinTime = pinTime,
                    position = cards.size,
                    lastModified = System.currentTimeMillis(),
                    url = "",
                    cardType = Card.CardType.YOUTUBE_CARD,
                    description = "",
                    body = ""
                )
                send(Event.OnSaveCardStart())
                // The cards snapshot was taken before the create began. On success it is extended
                // and set as the new list.
                saveCardRemote(card) {
                    cards.add(card)
                    allCards.value = cards
                    send(Event.OnSaveCardFinish(card.cardId))
                }
            }
        }
    }

    /**
     * 新增expand text card
     */
    fun addNewTextCard(position: Int) {
        // The new text card is only added to the list, not stored. Its -1 id stays until an
        // update*Card call makes it currentEditCard and saveCurrentCard creates it. Clearing
        // currentEditCard keeps any later save from touching the card that was just saved.
        saveCurrentCard {
            val cards = allCards.value?.toMutableList() ?: return@saveCurrentCard
            currentEditCard = null
            // 加在指定位置，超出範圍則加在最後
            val card = Card(
                cardId = -1,
                noteId = projectId,
                name = "",
                pinTime = 0,
                position = position,
                lastModified = System.currentTimeMillis(),
                url = "",
                cardType = Card.CardType.YOUTUBE_TEXT,
                description = "",
                body = ""
            )
            // Out-of-range positions go to the end: with 3 cards, position 5 inserts at index 3,
            // while the card's position field keeps 5.
            cards.add(min(position, cards.size), card)

            allCards.value = cards
            isDirty = true
        }
    }

    /**
     * The card to delete is looked up before the pending edit is saved. Both the lookup and the
     * removal use the same snapshot list, and the list is replaced only after the repository call
     * returns.
     */
    fun deleteCard(position: Int) {
        val list = allCards.value?.toMutableList() ?: return
        
        val allCardsSize = allCards.value?.size ?: 0
        
        if (position >= allCardsSize) return

        val card = list[position] // 要被刪除的card

        saveCurrentCard {
            viewModelScope.launch {
                deleteCardRemote(card)
                list.removeAt(position)
                allCards.value = list
            }
        }
    }

    /**
     * 顯式刪除，可以一次動個cards
     */
    fun deleteCards(cards: List<Card>) {
        // Signed-in users get one batch call, while signed-out users delete card by card. Removal
        // works on allCards' value at that later moment rather than on the earlier snapshot, and
        // matches cards by Card equality.
        if (cards.isEmpty()) return

        val list = allCards.value?.toMutableList() ?: return

        saveCurrentCard {
            viewModelScope.launch {
                if (kdanCloudUser.isLogin()) {
                    deleteCardsRemote(cards.map { it.cardId })
                } else {
                    cards.forEach { deleteCardRemote(it) }
                }
                allCards.value?.let { current ->
                    allCards.value = current.toMutableList().apply { removeAll(cards) }
                }
            }
        }
    }

    /**
     * 更改preview畫面的note name
     */
    fun renameNote(newName: String) {
        // For signed-in users, fetches the note again and re-sends its type, video id and
        // thumbnail with the new title, passing a null audio URL. Neither branch updates the title
        // LiveData.
        if (kdanCloudUser.isLogin()) {
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            viewModelScope.launch(Dispatchers.IO) {
                val exNote = remoteRepository.getNote(accessToken, projectId).data?.let { transformNote(it) }
                    ?: return@launch
                exNote.noteName = newName

                val body = UpdateNoteBody(
                    noteType = NoteTypeConverter.convertNoteString(exNote.type),
                    audioUrl = null,
                    title = exNote.noteName,
                    videoId = exNote.sourceId,
                    thumbnailUrl = exNote.thumbnail
                )
                remoteRepository.updateNote(accessToken, projectId, body)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Signed-out users rename through the local repository. If no local note exists,
                // nothing happens.
                val note = noteRepository.getNoteByIdNormal(projectId)?.note ?: return@launch
                noteRepository.renameNote(note, newName)
            }
        }
    }

    /**
     * 指定position的card開始編輯
     */
    fun startEditCard(position: Int) {
        // Ignores positions past the end. The previous card is persisted before the new one
        // becomes current.
        if (position >= (allCards.value?.size ?: 0)) return

        saveCurrentCard {
            currentEditCard = allCards.value?.get(position)
        }
    }

    /**
     * 儲存目前正在編輯card
     */
    fun saveCurrentCard(onFinish: (() -> Unit)? = null) {
        // With nothing to save, onFinish runs synchronously. Otherwise it runs inside the
        // coroutine once the create or update has returned.
        val card = currentEditCard ?: run {
            onFinish?.invoke()
            return
        }

        viewModelScope.launch {
            // Cleared before the first suspension, so a call made while the save is in flight does
            // not persist the same card twice.
            currentEditCard = null
            // -1 marks a text card that is not stored yet: its first save creates it (a local
            // insert needs id 0 so that Room assigns one; a remote create sets the returned id).
            if (card.cardId == -1L) {
                if (!kdanCloudUser.isLogin()) card.cardId = 0
                saveCardRemote(card)
            } else {
                updateCardRemote(card)
            }
            // A successful or failed save resets the flag alike, because the repository results
            // are not checked.
            isDirty = false
            onFinish?.invoke()
        }
    }

    /**
     * 儲存目前編輯中的card後通知完成
     */
    fun saveAndExit() {
        // OnSaveFinish is sent only after the current card has been persisted.
        saveCurrentCard {
            send(Event.OnSaveFinish())
        }
    }

    /**
     * 新增card至雲上或本機
     */
    private suspend fun saveCardRemote(card: Card, onFinish: (() -> Unit)? = null) {
        // A signed-in create calls onFinish on Main only after the server's id and updatedAt have
        // been copied into the card. A missing token, data, id or timestamp skips onFinish
        // entirely. The signed-out path inserts on the caller's dispatcher.
        if (kdanCloudUser.isLogin()) {
            // 登入會員更新雲上資訊
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            val body = CreateCardBody(
                noteId = projectId,
                cardType = CardConverter.convertTypeString(card.cardType),
                pinTime = card.pinTime,
                cardName = card.name,
                description = card.description,
                body = card.body,
                nextCardId = card.nextId
            )

            withContext(Dispatchers.IO) {
                val result = remoteRepository.createCard(accessToken, body).data ?: return@withContext

                card.cardId = result.id ?: return@withContext
                card.lastModified = result.updatedAt ?: return@withContext

                // 建立完成後在Main通知
                withContext(Dispatchers.Main) {
                    onFinish?.invoke()
                }

                // After onFinish, the screenshot step runs only when the server returned an upload
                // mission with both its info and its id.
                val uploadInfo = result.uploadMission?.uploadInfo ?: return@withContext
                val missionId = result.uploadMission?.missionId ?: return@withContext

                // Only pin cards without a server URL get a screenshot.
                if (result.url == null && card.cardType == Card.CardType.YOUTUBE_CARD) {
                    fetchAndSaveScreenshot(card, missionId, uploadInfo)
                }
            }
        } else {
            // 非登入會員更新本機
            cardRepository.insertCard(card)
            onFinish?.invoke()
        }
    }

    // 從影片截圖並上傳
    private fun fetchAndSaveScreenshot(
        card: Card,
        missionId: Long,
        uploadInfo: CreateCardData.Data.UploadMission.UploadInfo
    ) {
        // Each credential part is required; any one missing skips the screenshot silently.
        val videoUrl = downloadUrl ?: return // cause by youtube url throw exception
        val bucketName = uploadInfo.bucketName ?: return
        val objectKey = uploadInfo.objectKey ?: return
        val accessKeyId = uploadInfo.credential?.credentials?.accessKeyId ?: return
        // Reaching this line means accessKeyId was read through credential and credentials, so
        // both are non-null here.
        val secretAccessKey = uploadInfo.credential!!.credentials!!.secretAccessKey ?: return
        val sessionToken = uploadInfo.credential!!.credentials!!.sessionToken ?: return

        // For projectId 7 and pinTime 95 the name is "7_95_<current millis>.png", so repeated
        // captures of the same moment do not collide.
        val defaultFileName = "${projectId}_${card.pinTime}_${System.currentTimeMillis()}.png"

        viewModelScope.launch(Dispatchers.IO) {
            // pinTime is multiplied by 1000 before it is passed, so a pinTime of 95 becomes 95000.
            // On success, the capture is uploaded to the bucket and key that the server assigned.
            screenshotHelper.saveScreenshot(
                pinTime = card.pinTime * 1000,
                videoUrl = videoUrl,
                screencapFileName = defaultFileName,
                onSuccess = { screenshot ->
                    uploadS3Helper.uploadFile(
                        screenshot,
                        accessKeyId,
                        secretAccessKey,
                        sessionToken,
                        missionId,
                        bucketName,
                        objectKey
                    )
                },
                onFailed = { }
            )
        }
    }

    /**
     * Sends the same fields as a create, addressed by the card's existing id. The signed-out path
     * updates the local card on the caller's dispatcher.
     */
    private suspend fun updateCardRemote(card: Card) {
        if (kdanCloudUser.isLogin()) {
            // 登入會員更新雲上資訊
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            withContext(Dispatchers.IO) {
                val body = CreateCardBody(
                    noteId = projectId,
                    cardType = CardConverter.convertTypeString(card.cardType),
                    pinTime = card.pinTime,
                    cardName = card.name,
                    description = card.description,
                    body = card.body,
                    nextCardId = card.nextId
                )
                remoteRepository.updateCard(accessToken, card.cardId, body)
            }
        } else {
            // 非登入會員更新本機
            cardRepository.updateCard(card)
        }
    }

    /**
     * Signed-out deletes run on IO. A signed-in user without a token deletes nothing.
     */
    private suspend fun deleteCardRemote(card: Card) {
        if (kdanCloudUser.isLogin()) {
            // 登入會員更新雲上資訊
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            withContext(Dispatchers.IO) {
                remoteRepository.deleteCard(accessToken, card.cardId)
            }
        } else {
            // 非登入會員更新本機
            withContext(Dispatchers.IO) {
                cardRepository.deleteCard(card)
            }
        }
    }

    /**
     * Does not check login itself; deleteCards only calls it for signed-in users.
     */
    private suspend fun deleteCardsRemote(cardIds: List<Long>) {
        val accessToken = kdanCloudUser.getAccessToken() ?: return

        withContext(Dispatchers.IO) {
            remoteRepository.deleteCards(accessToken, projectId, cardIds)
        }
    }

    /**
     * Expansion is stored by card id, so it survives reordering and reloads that keep the same
     * ids.
     */
    fun expandCard(cardId: Long) { expandCardIds.add(cardId) }

    fun collapseCard(cardId: Long) { expandCardIds.remove(cardId) }

    /**
     * Maps a list position to a card id through the current list. Any position past the end, or an
     * unloaded list, reads as collapsed.
     */
    fun isCardExpand(position: Int): Boolean {
        val cardSize = allCards.value?.size ?: return false

        if (cardSize <= position) return false
        val cardId = allCards.value?.get(position)?.cardId ?: return false

        return cardId in expandCardIds
    }

    /**
     * 更新星星
     */
    fun updateFavorite() {
        // Requires a token, so signed-out users never change the flag. The local value is flipped
        // after the pending card is saved, and that new value is what gets sent.
        val accessToken = kdanCloudUser.getAccessToken() ?: return
        val favorite = isFavorite.value ?: return

        saveCurrentCard {
            isFavorite.value = !favorite

            viewModelScope.launch(Dispatchers.IO) {
                remoteRepository.updateFavorite(accessToken, projectId, isFavorite.value ?: false)
            }
        }
    }

    /**
     * 更新title與tag
     */
    fun updateTitleAndTag(title: String, tags: MutableList<Label>) {
        // Labels with id -1 are mutated in the caller's own list, getting id 0 and this project.
        // Only the tag names and the title are sent.
        val accessToken = kdanCloudUser.getAccessToken() ?: return
        viewModelScope.launch {
            this@YoutubeEditViewModel2.title.value = title
            tags.forEach {
                if (it.labelId == -1L) {
                    // 新輸入的 tag 尚未綁定 note
                    it.labelId = 0
                    it.noteId = projectId
                }
            }
            val tagList = tags.map { it.name }

            withContext(Dispatchers.IO) {
                remoteRepository.updateNoteTags(accessToken, projectId, title, tagList)
            }
        }
    }

    /**
     * 新增tag
     */
    fun addTag(tag: String, noteId: Long) {
        // Signed-in users get the displayed tags plus the new one sent as the note's full tag
        // list. outlineTags is updated at once, without waiting for the response.
        if (kdanCloudUser.isLogin()) {
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            val title = title.value
            val tags: MutableList<OutlineTag>? = outlineTagsLiveData.value?.toMutableList().apply {
                this?.add(OutlineTag(tag, false))
            }


            val allTagList = mutableListOf<String>().apply {
                tags?.forEach { tag ->
                    this.add(tag.tag)
                }
            }

            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    remoteRepository.updateNoteTags(accessToken, projectId, title, allTagList)
                }
            }
            // toMutableSet keeps list order. A null list shows as no tags.
            outlineTags.value = tags?.toMutableSet() ?: emptySet()
        } else {
            // Signed-out users store a Label with id 0 for the given noteId. The label type is
            // resolved from the string "youtube", and an unresolved type skips the insert.
            viewModelScope.launch {
                val labelType = LabelTypeConverter.convert("youtube") ?: return@launch
                labelRepository.insertLabels(listOf(Label(0L, noteId, tag, labelType)))
            }
        }
    }

    /**
     * Signed-in users send the remaining displayed tags as the full list and update outlineTags at
     * once. Signed-out users delete the first local label with a matching name, and no match does
     * nothing.
     */
    fun deleteTag(name: String, noteId: Long) {
        if (kdanCloudUser.isLogin()) {
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            val title = title.value
            val tags: MutableList<OutlineTag>? = outlineTagsLiveData.value?.toMutableList().apply {
                this?.remove(OutlineTag(name, true))
            }

            val allTagList = mutableListOf<String>().apply {
                tags?.forEach { tag ->
                    this.add(tag.tag)
                }
            }

            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    remoteRepository.updateNoteTags(accessToken, projectId, title, allTagList)
                }
            }
            outlineTags.value = tags?.toMutableSet()
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val needRemoveLabel = labelRepository.getLabels(noteId)?.find { it.name == name }
                    ?: return@launch

                labelRepository.deleteLabels(listOf(needRemoveLabel))
            }
        }
    }

    /**
     * Positions are 1-based because 0 is the deselect dot handled in selectOutlineTag. Position 2
     * replaces index 1, and the return inside the inline apply leaves editTag itself when the
     * position is out of range.
     */
    fun editTag(position: Int, tag: String, noteId: Long) {
        if (kdanCloudUser.isLogin()) {
            val accessToken = kdanCloudUser.getAccessToken() ?: return
            val title = title.value
            val tags: MutableList<OutlineTag>? = outlineTagsLiveData.value?.toMutableList()?.apply {
                if (position <= 0 || position - 1 >= size) return

                this[position - 1] = OutlineTag(tag, true)
            }

            val allTagList = mutableListOf<String>().apply {
                tags?.forEach { tag ->
                    this.add(tag.tag)
                }
            }

            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    remoteRepository.updateNoteTags(accessToken, projectId, title, allTagList)
                }
            }
            outlineTags.value = tags?.toMutableSet()
        } else {
            // The signed-out branch rebuilds the displayed outline tags from the local label list
            // with the edited entry replaced.
            val tags = localOutlineTagLiveData.value?.toMutableList()?.apply {
                this[position - 1] = OutlineTag(tag, true)
            }

            viewModelScope.launch(Dispatchers.IO) { }

            outlineTags.value = tags?.toMutableSet()
        }
    }

    /**
     * 更新name
     */
    fun updateCardName(position: Int, name: String) {
        // Mutates the card in place, makes it the card to save, and re-posts a copied list so
        // observers get a new instance. Nothing is persisted until saveCurrentCard runs.
        if (position >= (allCards.value?.size ?: 0)) return

        val card = allCards.value?.get(position) ?: return
        currentEditCard = card
        currentEditCard!!.name = name
        allCards.value = allCards.value?.toMutableList()

        isDirty = true
    }

    /**
     * 更新description
     */
    fun updateCardDescription(position: Int, note: String) {
        if (position >= (allCards.value?.size ?: 0)) return

        val card = allCards.value?.get(position) ?: return
        currentEditCard = card
        // Editing the description also switches the card to the edit type. setCardType and
        // removeFocus set it back to YOUTUBE_CARD.
        currentEditCard!!.cardType = Card.CardType.YOUTUBE_CARD_EDIT
        currentEditCard?.description = note
        allCards.value = allCards.value?.toMutableList()

        isDirty = true
    }

    /**
     * The pending card is saved first. Every card is then reset to YOUTUBE_CARD, so at most one
     * card carries the requested type afterwards.
     */
    fun setCardType(position: Int, type: Card.CardType) {
        saveCurrentCard()

        if (position >= (allCards.value?.size ?: 0)) return

        allCards.value?.forEach {
            it.cardType = Card.CardType.YOUTUBE_CARD
        }

        val card = allCards.value?.get(position) ?: return
        currentEditCard = card
        currentEditCard!!.cardType = type
        allCards.value = allCards.value?.toMutableList()
    }

    /**
     * Saves and then resets all cards to the plain pin type, leaving no card in editing.
     */
    fun removeFocus() {
        saveCurrentCard()
        allCards.value?.forEach {
            it.cardType = Card.CardType.YOUTUBE_CARD
        }
        currentEditCard = null
        allCards.value = allCards.value?.toMutableList()
    }

    /**
     * Position 0 clears every selection, and position n selects tag n-1, except that tags named
     * "YouTube" or "Podcast" are never selected. Flags are reset on both tag sources because their
     * elements are mutated in place, and the result always goes to outlineTags.
     */
    fun selectOutlineTag(position: Int) {
        val tagList = if (kdanCloudUser.isLogin()) {
            outlineTags.value?.toMutableList() ?: return
        } else {
            localOutlineTagLiveData.value?.toMutableList() ?: return
        }

        // reset 所有 tag 的 select 值，不確定之後會不會只有 cloud 或 local 擇一，所以都 reset
        outlineTags.value?.forEach {
            it.select = false
        }
        localOutlineTagLiveData.value?.forEach {
            it.select = false
        }

        // 如果 position 為 0 代表點選到白點點，做取消選取的動作，其他 position 是點到真正的 tag。
        if (position != 0 && tagList[position - 1].tag != "YouTube" && tagList[position - 1].tag != "Podcast") {
            tagList[position - 1].select = true
        }

        outlineTags.value = tagList.toMutableSet()
    }

    /**
     * Signed-out users store each displayed local tag as a new Label with id 0. The selection is
     * cleared only after that insert has returned, because withContext suspends until then.
     */
    fun saveLocalTag() {
        viewModelScope.launch {
            if (!kdanCloudUser.isLogin()){
                withContext(Dispatchers.IO) {
                    val labelType = LabelTypeConverter.convert("youtube") ?: return@withContext
                    val labels = localOutlineTagLiveData.value?.map { Label(0L, projectId, it.tag, labelType) }
                        ?: return@withContext
                    labelRepository.insertLabels(labels)
                }
            }

            // 儲存之後，如果有選取 tag，要幫使用者把勾取消
            selectOutlineTag(0)
        }
    }

    /**
     * Unlike the name and description updates, this does not re-post the list. Observers see the
     * new body only when the list is next replaced.
     */
    fun updateCardBody(position: Int, body: String) {
        if (position >= (allCards.value?.size ?: 0)) return

        val card = allCards.value?.get(position) ?: return
        currentEditCard = card
        currentEditCard!!.body = body

        isDirty = true
    }

    /**
     * The given cards become the new list. For example, if the current ids are [1, 2, 3] and the
     * given cards are [3, renamed 1], card 2 is deleted through deleteCards, card 1 is updated,
     * and the list becomes [3, 1]. A given card whose id is not in the current list also counts as
     * renamed.
     */
    fun updateCardsByName(cards: List<Card>) {
        val needRemovesCardIds = cards.map { it.cardId }

        allCards.value?.filter {
            !needRemovesCardIds.contains(it.cardId)
        }?.let {
            deleteCards(it)
        }

        cards.filter { card ->
            card.name != allCards.value?.find { it.cardId == card.cardId }?.name
        }.forEach {
            viewModelScope.launch {
                updateCardRemote(it)
            }
        }

        allCards.value = cards.toMutableList()
    }

    /**
     * Without a videoId nothing changes. downloadUrl becomes the URL of the entry under key 22, or
     * null when that key is absent.
     */
    @Throws(InvalidLinkException::class)
    private suspend fun extractYoutube(context: Context) {
        val videoId = videoId ?: return

        val ytExtractor = YouTubeExtractor(context)
        val extract = ytExtractor.extract(videoId)

        extract.files?.let { files ->
            downloadUrl = files[22]?.url
        }
    }

    /**
     * Any missing field, or an unknown note type, yields null. The seventh constructor argument is
     * always 0 here.
     */
    private fun transformNote(noteData: SingleNoteData.Data): Note? {
        val id = noteData.id ?: return null
        val sourceId = noteData.sourceId ?: return null
        val uuid = noteData.uuid ?: return null
        val title = noteData.title ?: return null
        val lastModify = noteData.updatedAt ?: return null
        val thumbnailUrl = noteData.thumbnailUrl ?: return null
        val favorite = noteData.favorite ?: return null
        val type = NoteTypeConverter.convertNoteType(noteData.noteType) ?: return null

        return Note(id, sourceId, uuid, title, lastModify, thumbnailUrl, 0, favorite, type)
    }

    /**
     * Cards missing a required field or having an unknown type are skipped rather than failing the
     * whole list. Remote positions are one higher than local ones, so remote position 1 becomes 0.
     */
    private fun transformCards(noteData: SingleNoteData.Data): List<Card>? {
        val tempCards = noteData.cards ?: return null
        val resultCards: MutableList<Card> = mutableListOf()

        for (card in tempCards) {
            val transformCard: Card? = let {
                val cardId = card.id ?: return@let null
                val nodeId = card.noteId ?: return@let null
                val title = card.title ?: return@let null
                val pinTime = card.timestamp ?: return@let null
                val position = card.position ?: return@let null
                val lastModify = card.updatedAt ?: return@let null
                val cardType = CardConverter.convertCardType(card, Note.NoteType.YOUTUBE) ?: return@let null

                Card(cardId, nodeId, title, pinTime, position - 1, lastModify, card.url, cardType, card.description ?: "", card.body ?: "")
            }

            if (transformCard != null) {
                resultCards.add(transformCard)
            }
        }

        return resultCards
    }

    /**
     * Every tag becomes a new Label with id 0 for the note. A missing id, tag list or label type
     * yields null.
     */
    private fun transformTags(noteData: SingleNoteData.Data): List<Label>? {
        val noteId = noteData.id ?: return null
        val labelType = LabelTypeConverter.convert(noteData.noteType) ?: return null
        val tempTags = noteData.tagList ?: return null
        val resultEntityTags: MutableList<Label> = mutableListOf()

        for (tag in tempTags) {
            val builderEntityTag = Label(
                labelId = 0L,
                noteId = noteId,
                name = tag,
                labelType = labelType
            )

            resultEntityTags.add(builderEntityTag)
        }

        return resultEntityTags
    }

    /**
     * Null if any part fails to convert. An empty card or tag list still counts as success.
     */
    private fun transformNoteWithCardsAndLabels(noteData: SingleNoteData.Data): NoteWithCardsAndLabels? {
        val note = transformNote(noteData) ?: return null
        val cards = transformCards(noteData) ?: return null
        val labels = transformTags(noteData) ?: return null

        return NoteWithCardsAndLabels(note, cards, labels)
    }

    /**
     * Local note data is reshaped into the remote response shape with a fixed "youtube" type. The
     * card count is taken from the list size, and the fields that have no local source get 0,
     * false, an empty string or null.
     */
    private fun transformPreviewNote(previewData: NoteWithCardsAndLabels): SingleNoteData.Data {
        return SingleNoteData.Data(
            transformPreviewCard(previewData.cards),
            previewData.cards.size,
            0L,
            false,
            previewData.note.projectId,
            0L,
            "youtube",
            previewData.note.sourceId,
            null,
            previewData.note.noteName,
            previewData.note.lastModified,
            previewData.note.uuid,
            0L,
            "",
            cardNameSuffixNumber
        )
    }

    /**
     * Shifts each local position up by one, so local 0 becomes remote 1, which reverses the
     * adjustment in transformCards. Card ids and pin times are copied as they are.
     */
    private fun transformPreviewCard(cards: List<Card>): MutableList<SingleNoteData.Data.Card> {
        return mutableListOf<SingleNoteData.Data.Card>().also {
            cards.forEach { card ->
                val isTranscribeCard = (card.transcribeStatus == Card.TranscribeStatus.TRANSCRIBE)
                val cardData = SingleNoteData.Data.Card(
                    audioClipUrl = "",
                    body = card.body,
                    cardType = 0,
                    description = card.description,
                    id = card.cardId,
                    isTranscribeCard = isTranscribeCard,
                    nextCardId = 0,
                    noteId = projectId,
                    position = card.position + 1,
                    timestamp = card.pinTime,
                    title = card.name,
                    updatedAt = card.lastModified,
                    url = "",
                    nextId = 0
                )
                it.add(cardData)
            }
        }
    }
}
