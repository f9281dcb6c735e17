/*
 * Holds the state of a podcast note's edit screen and writes each change either to the remote
 * service, when the cloud user is logged in, or to the local note, card and label repositories
 * otherwise. Loading posts the note into previewNote, and mediator LiveData fan it out into the
 * title, favorite, card list and outline tag streams that the screen observes. Card edits change
 * the Card objects inside allCards in place and mark one of them as currentEditCard.
 * saveCurrentCard persists that card, and most structural actions run their work in its callback
 * so the pending edit is stored first. One-off results such as saves, downloads and transcription
 * progress reach the screen as Events, and transcription polling runs on Timers that onCleared
 * cancels along with the downloads.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.services.transcribe.AmazonTranscribeClient
import com.google.gson.Gson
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
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.TranscribeData
import com.briribex.android.podsnote.screen.edit.s3.UploadFileHelper
import com.briribex.android.podsnote.screen.edit.youtube.outline.OutlineTag
import com.briribex.android.podsnote.screen.manager.MyDownloadManager
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.android.podsnote.service.notecenter.card.body.CreateCardBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import java.io.File
import java.io.FileReader
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The instance edits the single note given by projectId for its whole life. eventManager defaults
 * to a new EventManager, so each instance has its own event queue.
 */
class PodcastEditViewModel2(private val projectId: Long,
                            val kdanCloudUser: KdanCloudUser,
                            private val remoteRepository: RemoteRepository,
                            private val myDownloadManager: MyDownloadManager,
                            private val uploadS3Helper: UploadFileHelper,
                            private val noteRepository: NoteRepository,
                            private val cardRepository: CardRepository,
                            private val labelRepository: LabelRepository,
                            private val eventManager: EventManager<Event> = EventManager()) : ViewModel(),
                                                                                              EventBroadcaster<Event> {
  /**
   * Set to true by the in-place card edits and reset to false once saveCurrentCard has persisted
   * the pending card.
   */
  private var isDirty = false
  /**
   * Filled from the note's sourceId whenever syncToRemote loads the note.
   */
  var audioId: String? = null
  private var podcastLanguage: String? = null // transcribe需要
  /**
   * Note uuid taken from the loaded note; it is the key passed to getTranscribeInfo when looking
   * up podcast info and the transcription language.
   */
  var uuid: String? = null
  /**
   * Starts at 1 and is replaced by currentPinNumber on a remote load. It goes up by one after each
   * pin card is saved, and it is copied into the preview data built for offline notes.
   */
  private var cardNameSuffixNumber = 1 // 卡名尾數
  /**
   * Only one card is tracked at a time: each update method points this at the card it touches, and
   * saveCurrentCard persists it and clears it.
   */
  private var currentEditCard: Card? = null // 正在編輯的卡片
  /**
   * Keyed by cardId rather than position, so a card stays expanded when the list is reordered or
   * cards are inserted before it.
   */
  private val expandCardIds = mutableSetOf<Long>() // 展開中的卡片id
  private val transcribeObserver = mutableSetOf<Timer>() // 輪詢轉譯狀態的timer，onCleared時取消
  var currentPlayTime: Long = 0
  private var focusPosition: Int = -1

  /**
   * Written with postValue from background threads; the init block derives noteData, the card list
   * and the outline tags from every new value.
   */
  private val previewNote = MutableLiveData<SingleNoteData.Data>() // 此為遠端的資料在update後會更新它，notedata會跟著一起變，包含之後的label，title，card都會做更新，需要小心使用
  /**
   * Holds null when transformNote finds a required field missing in the loaded data.
   */
  private val noteData = MediatorLiveData<Note>()

  /**
   * Each private MutableLiveData below is written by this class and feeds a public mediator.
   * Remote reloads and local edits therefore reach the screen by the same path.
   */
  private val title = MutableLiveData<String>()
  val titleLiveData = MediatorLiveData<String>()

  private val isFavorite = MutableLiveData<Boolean>()
  val isFavoriteLiveData = MediatorLiveData<Boolean>()

  /**
   * The Card elements are changed in place, so observers hear about a change only when a list is
   * assigned again. That is why several methods assign a fresh copy made with toMutableList.
   */
  private val allCards = MutableLiveData<List<Card>>()
  val cardsLiveData = MediatorLiveData<List<Card>>()

  private val tags = MutableLiveData<List<String>>()
  val tagsLiveData = MediatorLiveData<List<String>>()

  /**
   * Selection state lives inside each OutlineTag; assigning a new set is what notifies observers.
   */
  private val outlineTags = MutableLiveData<Set<OutlineTag>>()
  val outlineTagsLiveData = MediatorLiveData<Set<OutlineTag>>()

  /**
   * Replaced as a whole by searchTags with every tag name the remote service returns for the user.
   */
  private val allTagImp = MutableStateFlow<Set<String>>(mutableSetOf())
  val allTagFlow: Flow<Set<String>> = allTagImp
  /**
   * Names of all stored labels, used when the user is not logged in.
   */
  val localAllTagLiveData: LiveData<Set<String>> =
    Transformations.map(labelRepository.getLabels()) { labelList -> labelList.map { it.name }.toMutableSet() }
  /**
   * Labels stored for this note only, each wrapped as an unselected OutlineTag.
   */
  val localOutlineTagLiveData: LiveData<Set<OutlineTag>> =
    Transformations.map(labelRepository.getLiveDataLabels(projectId)) { labelList -> labelList.map { OutlineTag(it.name, false) }.toMutableSet() }

  /**
   * All sources are added before the load is launched, so the first previewNote posted by
   * syncToRemote reaches every mediator.
   */
  init {
    noteData.addSource(previewNote) { data -> noteData.value = transformNote(data) }
    titleLiveData.apply {
      addSource(title) { data -> value = data }
      addSource(noteData) { data -> title.value = data.noteName }
    }
    isFavoriteLiveData.apply {
      addSource(isFavorite) { data -> value = data }
      addSource(noteData) { data -> isFavorite.value = data.isFavorite }
    }
    cardsLiveData.apply {
      // The list is sorted in place by pinTime when it is a MutableList, so pin times 30 and 10
      // are shown as 10 then 30. Because the same list object is held by allCards, allCards ends
      // up in that order as well.
      addSource(allCards) { data ->
        (data as? MutableList<Card>)?.sortBy { it.pinTime }
        value = data
      }
      // A reload replaces the whole card list; a null card list from the remote data becomes a
      // null value.
      addSource(previewNote) { allCards.value = transformCards(it)?.toMutableList() }
    }
    tagsLiveData.apply {
      addSource(tags) { data -> value = data }
    }
    outlineTagsLiveData.apply {
      addSource(outlineTags) { data -> value = data }
      // A note with no tagList gives an empty set; every tag starts unselected.
      addSource(previewNote) { data -> outlineTags.value = mutableSetOf<OutlineTag>().apply { data.tagList?.forEach { add(OutlineTag(it, false)) } } }
    }

    // Loads the note as soon as the screen's ViewModel is created.
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        // 取得筆記本資料
        syncToRemote()
      }
    }
  }

  /**
   * Stops every transcription poll that is still running and any audio or transcript download, so
   * no callback runs after the ViewModel is gone.
   */
  override fun onCleared() {
    super.onCleared()
    transcribeObserver.forEach { it.cancel() }
    myDownloadManager.stopDownloadRetrofit()
    myDownloadManager.stopDownloadManager()
  }

  /**
   * 依登入狀態從遠端或本地取得筆記本資料並更新previewNote，完成後呼叫onFinish
   */
  private suspend fun syncToRemote(onFinish: (() -> Unit)? = null) {
    // Offline path: the local note is turned into the remote data shape, so the same mediator
    // chain serves both cases. onFinish runs even when no local note exists, and then null is
    // posted.
    if (!kdanCloudUser.isLogin) {
      withContext(Dispatchers.IO) {
        val noteWithLabelsAndCards = noteRepository.getNoteByIdNormal(projectId)
        audioId = noteWithLabelsAndCards?.note?.sourceId
        uuid = noteWithLabelsAndCards?.note?.uuid
        previewNote.postValue(noteWithLabelsAndCards?.let { transformPreviewNote(it) })
      }
      onFinish?.invoke()
      return
    }

    // Without a token, or when the response has no data, the method returns without calling
    // onFinish.
    val token = kdanCloudUser.accessToken ?: return
    remoteRepository.getNote(token, projectId).data?.let { note ->
      audioId = note.sourceId
      uuid = note.uuid
      // A missing currentPinNumber restarts the counter at 1.
      cardNameSuffixNumber = note.currentPinNumber ?: 1
      previewNote.postValue(note)
      onFinish?.invoke()
    }
  }

  /**
   * Returns null as soon as any required field is null; lastSavePosition is always 0 because the
   * remote data does not carry it.
   */
  private fun transformNote(data: SingleNoteData.Data): Note? {
    return Note(projectId = data.id ?: return null,
                 sourceId = data.sourceId ?: return null,
                 uuid = data.uuid ?: return null,
                 noteName = data.title ?: return null,
                 lastModified = data.updatedAt ?: return null,
                 thumbnail = data.thumbnailUrl ?: return null,
                 lastSavePosition = 0L,
                 isFavorite = data.favorite ?: return null,
                 type = NoteTypeConverter.convertNoteType(data.noteType) ?: return null)
  }

  /**
   * A null response leaves the flow set to an empty set. Assigning a MutableStateFlow value from
   * the IO dispatcher is allowed.
   */
  fun searchTags() {
    val token = kdanCloudUser.accessToken ?: return
    viewModelScope.launch(Dispatchers.IO) {
      val allTag = mutableSetOf<String>()
      remoteRepository.getTagList(token, null).data?.let { data ->
        data.forEach { tag -> allTag.add(tag) }
      }
      allTagImp.value = allTag
    }
  }

  /**
   * The pending card is saved first. The new card is then created with cardId 0, and
   * saveCardRemote fills in the server id on the logged-in path before the callback runs.
   */
  fun addNewPinCard(pinTime: Long, momentName: String) = saveCurrentCard {
    viewModelScope.launch {
      val newCard = Card(cardId = 0,
                          noteId = projectId,
                          name = momentName,
                          pinTime = pinTime,
                          position = 0,
                          lastModified = System.currentTimeMillis(),
                          imageUrl = "",
                          cardType = Card.CardType.PODCAST_CARD,
                          description = "",
                          body = "")
      saveCardRemote(newCard) {
        // Incremented only after saveCardRemote reports success, so a failed create does not use
        // up a suffix number.
        cardNameSuffixNumber++

        val cards = cardsLiveData.value?.toMutableList() ?: return@saveCardRemote
        cards.add(newCard)
        allCards.value = cards
        // Renumbers positions and relinks nextId after the sort triggered by the assignment above.
        updateCardsPosition()
        // Carries newCard.cardId, which the logged-in path has replaced with the id returned by
        // the server.
        send(Event.OnSaveCardFinish(newCard.cardId))
      }
    }
  }

  /**
   * Resets every card to PODCAST_CARD so that only the chosen card has the requested type, then
   * makes it the edit target. The list copy at the end makes observers redraw.
   */
  fun setCardType(position: Int, type: Card.CardType) {
    saveCurrentCard()
    // Positions at or past the end of the list are ignored.
    allCards.value?.let { cards -> if (position >= cards.size) return }
    allCards.value?.forEach { it.cardType = Card.CardType.PODCAST_CARD }
    allCards.value?.get(position)?.let {
      currentEditCard = it
      currentEditCard?.cardType = type
      allCards.value = allCards.value?.toMutableList()
    }
  }

  /**
   * Unlike the position overload, only cards with a matching id are touched. If several share the
   * id, as unsaved text cards with id -1 do, the last match becomes currentEditCard.
   */
  fun setCardType(cardId: Long, type: Card.CardType) {
    saveCurrentCard()
    allCards.value?.forEach { card ->
      if (card.cardId == cardId) {
        card.cardType = Card.CardType.PODCAST_CARD
        currentEditCard = card
        currentEditCard?.cardType = type
      }
    }
    allCards.value = allCards.value?.toMutableList()
  }

  fun setFocusPosition(position: Int) {
    focusPosition = position
  }

  /**
   * Makes the card the edit target and returns it to PODCAST_CARD without assigning the list
   * again, so observers are not notified. Out-of-range positions are ignored.
   */
  fun removeFocus(position: Int) {
    allCards.value?.let { cards ->
      if (position >= cards.size || position < 0) return
    }
    allCards.value?.get(position)?.let {
      currentEditCard = it
      it.cardType = Card.CardType.PODCAST_CARD
      isDirty = true
    }
  }

  /**
   * position counts from one over the tag list: 0 clears every selection, and 3 selects
   * tagList[2]. Tags named YouTube or Podcast are never selected. The result is always written to
   * outlineTags, whether it came from the remote or the local source.
   */
  fun selectOutlineTag(position: Int) {
    val tagList = (if (kdanCloudUser.isLogin) outlineTags.value else localOutlineTagLiveData.value)?.toMutableList() ?: return
    outlineTags.value?.forEach { it.setSelect(false) }
    localOutlineTagLiveData.value?.forEach { it.setSelect(false) }
    if (position != 0) {
      if (tagList[position - 1].tag != "YouTube" && tagList[position - 1].tag != "Podcast") {
        tagList[position - 1].setSelect(true)
      }
    }
    outlineTags.value = tagList.toMutableSet()
  }

  /**
   * Offline, the tags in the loaded note are copied into the label repository before the selection
   * is cleared. Logged in, only the selection is cleared.
   */
  fun saveLocalTag() {
    viewModelScope.launch {
      if (!kdanCloudUser.isLogin) {
        withContext(Dispatchers.IO) {
          previewNote.value?.let { transformTags(it) }?.let { labelRepository.insertLabels(it) }
        }
      }
      selectOutlineTag(0)
    }
  }

  /**
   * The new text card gets the temporary id -1 and is not persisted here. currentEditCard is
   * cleared so the following save does not target it.
   */
  fun addNewTextCard(position: Int) = saveCurrentCard {
    val cards = allCards.value?.toMutableList() ?: return@saveCurrentCard
    currentEditCard = null
    val focusCard = Card(cardId = -1,
                          noteId = projectId,
                          name = "",
                          pinTime = 0,
                          position = position,
                          lastModified = System.currentTimeMillis(),
                          imageUrl = "",
                          cardType = Card.CardType.PODCAST_TEXT,
                          description = "",
                          body = "")
    // The index is capped at the list size: position 10 in a three-card list inserts at index 3,
    // which is the end.
    cards.add(minOf(position, cards.size), focusCard)
    allCards.value = cards
    isDirty = true
    updateCardsPosition()
  }

  /**
   * The card object is captured before the pending save, so the deletion hits the same card even
   * if the list changes meanwhile. It is removed from the list by identity once the delete call
   * returns.
   */
  fun deleteCard(position: Int) {
    val cards = allCards.value?.toMutableList() ?: return
    allCards.value?.let { if (position >= it.size) return  }
    val deleteCard = cards[position]
    saveCurrentCard {
      viewModelScope.launch {
        deleteCardRemote(deleteCard)
        cards.remove(deleteCard)
        allCards.value = cards
        updateCardsPosition()
      }
    }
  }

  /**
   * Logged in, the cards are deleted in one batch call by id; offline, they are deleted one at a
   * time. The local list drops them after the calls return.
   */
  fun deleteCards(cards: List<Card>) {
    if (cards.isEmpty()) return
    val currentCards = allCards.value?.toMutableList() ?: return
    saveCurrentCard {
      viewModelScope.launch {
        if (kdanCloudUser.isLogin) deleteCardsRemote(cards.map { it.cardId }) else cards.forEach { deleteCardRemote(it) }
        currentCards.removeAll(cards)
        allCards.value = currentCards
        updateCardsPosition()
      }
    }
  }

  /**
   * The target is switched only after the previous card has been saved.
   */
  fun startEditCard(position: Int) {
    if (position >= (allCards.value?.size ?: 0)) return
    saveCurrentCard { currentEditCard = allCards.value?.get(position) }
  }

  /**
   * The card is captured before anything else. viewModelScope dispatches on Main.immediate, so
   * when this is called from the main thread currentEditCard is cleared before the first
   * suspension. A caller that sets a new target right after this call keeps that new target. With
   * no pending card, onFinish runs at once.
   */
  fun saveCurrentCard(onFinish: (() -> Unit)? = null) {
    val updatedCard = currentEditCard
    if (updatedCard == null) {
      onFinish?.invoke()
      return
    }

    viewModelScope.launch {
      currentEditCard = null
      updateCardRemote(updatedCard)
      isDirty = false
      onFinish?.invoke()
    }
  }

  /**
   * Logged in, the full tag list plus the new tag is sent together with the current title, and
   * outlineTags is updated at once without waiting for the request. Offline, a label is added to
   * the given note.
   */
  fun addTag(tag: String, noteId: Long) {
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return
      val noteBookTitle = title.value
      val newTagList = outlineTagsLiveData.value?.toMutableList()
      newTagList?.add(OutlineTag(tag, false))
      val tagList = mutableListOf<String>().apply {
        newTagList?.forEach { add(it.tag)}
      }
      viewModelScope.launch { withContext(Dispatchers.IO) { remoteRepository.updateNoteTags(token, projectId, noteBookTitle, tagList) } }
      outlineTags.value = newTagList?.toMutableSet()
    } else {
      viewModelScope.launch { labelRepository.addLabel(noteId, tag) }
    }
  }

  /**
   * Mirrors addTag. Offline, it looks up the note's label with exactly this name and deletes it,
   * and does nothing if there is none.
   */
  fun deleteTag(name: String, noteId: Long) {
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return
      val noteBookTitle = title.value
      val newTagList = outlineTagsLiveData.value?.toMutableList()
      newTagList?.remove(OutlineTag(name, true))
      val tagList = mutableListOf<String>().apply {
        newTagList?.forEach { add(it.tag)}
      }
      viewModelScope.launch { withContext(Dispatchers.IO) { remoteRepository.updateNoteTags(token, projectId, noteBookTitle, tagList) } }
      outlineTags.value = newTagList?.toMutableSet()
    } else {
      viewModelScope.launch(Dispatchers.IO) {
        labelRepository.getLabels(noteId)?.find { label -> label.name == name }?.let { label ->
          labelRepository.deleteLabels(listOf(label))
        }
      }
    }
  }

  /**
   * position counts from one, as in selectOutlineTag, so 0 or less is ignored. The renamed tag is
   * stored as selected.
   */
  fun editTag(position: Int, tag: String, noteId: Long) {
    if (position <= 0) return
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return
      val noteBookTitle = title.value
      val newTagList = outlineTagsLiveData.value?.toMutableList()
      newTagList?.set(position - 1, OutlineTag(tag, true))
      val tagList = mutableListOf<String>().apply {
        newTagList?.forEach { add(it.tag)}
      }
      viewModelScope.launch { withContext(Dispatchers.IO) { remoteRepository.updateNoteTags(token, projectId, noteBookTitle, tagList) } }
      outlineTags.value = newTagList?.toMutableSet()
    } else {
      val newTagList = localOutlineTagLiveData.value?.toMutableList()
      newTagList?.set(position - 1, OutlineTag(tag, true))
      viewModelScope.launch(Dispatchers.IO) { }
      outlineTags.value = newTagList?.toMutableSet()
    }
  }

  /**
   * OnSaveFinish is sent only after the pending card has been persisted.
   */
  fun saveAndExit() {
    myDownloadManager.stopDownloadRetrofit()
    myDownloadManager.stopDownloadManager()
    saveCurrentCard { send(Event.OnSaveFinish()) }
  }

  /**
   * Logged in, onFinish runs on the main thread, and only when the response carries both an id and
   * an updatedAt, which are copied into the card. Offline, the card is inserted and onFinish runs
   * right away.
   */
  private suspend fun saveCardRemote(card: Card, onFinish: (() -> Unit)? = null) {
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return
      // nextId links the card to the card after it, as set by updateCardsPosition.
      val cardBody = CreateCardBody(projectId, CardConverter.convertTypeString(card.cardType), card.pinTime, card.name, card.description, card.body, card.nextId)
      withContext(Dispatchers.IO) {
        remoteRepository.createCard(token, cardBody).data?.let {
          card.cardId = it.id ?: return@let
          card.lastModified = it.updatedAt ?: return@let
          withContext(Dispatchers.Main) { onFinish?.invoke() }
        }
      }
    } else {
      cardRepository.insertCard(card)
      onFinish?.invoke()
    }
  }

  /**
   * Sends the whole Card to the server when logged in; otherwise it updates the local row.
   */
  private suspend fun updateCardRemote(card: Card) {
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return
      withContext(Dispatchers.IO) { remoteRepository.updateCard(token, projectId, card) }
    } else {
      cardRepository.updateCard(card)
    }
  }

  private suspend fun deleteCardRemote(card: Card) {
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return
      withContext(Dispatchers.IO) { remoteRepository.deleteCard(token, card.cardId) }
    } else {
      withContext(Dispatchers.IO) { cardRepository.deleteCard(card) }
    }
  }

  /**
   * Used only on the logged-in path of deleteCards.
   */
  private suspend fun deleteCardsRemote(cardIds: List<Long>) {
    val token = kdanCloudUser.accessToken ?: return
    withContext(Dispatchers.IO) { remoteRepository.deleteCards(token, projectId, cardIds) }
  }

  /**
   * Renumbers positions from 0 and points each card's nextId at the card after it, while the last
   * card gets null. A card with the temporary id -1 is never used as a link target. For ids [5,
   * -1, 9], card 5 keeps its old nextId, card -1 gets 9, and card 9 gets null. The list is not
   * assigned again.
   */
  private fun updateCardsPosition() {
    val cards = allCards.value ?: return
    var cardPosition = 0

    val size = cards.size
    cards.forEach {
      if (it.position != cardPosition) it.position = cardPosition
      if (cardPosition < size - 1) {
        val tempNextId = cards[cardPosition+1].cardId
        if (tempNextId != -1L) it.nextId = tempNextId
      } else {
        it.nextId = null
      }
      cardPosition++
    }
  }

  fun expandCard(cardId: Long) {
    expandCardIds.add(cardId)
  }

  fun collapseCard(cardId: Long) {
    expandCardIds.remove(cardId)
  }

  /**
   * Maps the list position to a cardId; a position outside the list counts as collapsed.
   */
  fun isCardExpand(position: Int): Boolean {
    if ((allCards.value?.size ?: return false) <= position) return false
    val cardId = allCards.value?.get(position)?.cardId ?: return false
    return expandCardIds.contains(cardId)
  }

  /**
   * Returns without change when there is no access token or no favorite value yet. Otherwise the
   * flag is flipped after the pending card is saved, and the new value is sent to the server.
   */
  fun updateFavorite() {
    val token = kdanCloudUser.accessToken ?: return
    val isNoteFavorite = isFavorite.value ?: return

    saveCurrentCard {
      isFavorite.value = !isNoteFavorite
      viewModelScope.launch(Dispatchers.IO) { remoteRepository.updateFavorite(token, projectId, isFavorite.value == true) }
    }
  }

  /**
   * Labels with labelId -1 are new: they are given labelId 0 and tied to this note. The passed
   * Label objects are changed in place, and only their names are sent with the title.
   */
  fun updateTitleAndTag(title: String, tags: List<Label>) {
    val token = kdanCloudUser.accessToken ?: return

    viewModelScope.launch {
      this@PodcastEditViewModel2.title.value = title
      tags.forEach {
        if (it.labelId == -1L) {
          // labelId為-1的是新增的標籤
          it.labelId = 0
          it.noteId = projectId
        }
      }
      val tagNames = mutableListOf<String>().apply { tags.map{ add(it.name) } }
      withContext(Dispatchers.IO) { remoteRepository.updateNoteTags(token, projectId, title, tagNames) }
    }
  }

  /**
   * This and the three methods below edit the card in place, make it the edit target and mark the
   * state dirty. Nothing is stored until saveCurrentCard runs.
   */
  fun updateCardName(position: Int, name: String) {
    allCards.value?.let { if (position >= it.size) return }
    allCards.value?.get(position)?.let {
      currentEditCard = it
      it.name = name
      isDirty = true
    }
  }

  fun updateCardDescription(position: Int, note: String) {
    allCards.value?.let { if (position >= it.size) return }
    allCards.value?.get(position)?.let {
      currentEditCard = it
      it.description = note
      isDirty = true
    }
  }

  /**
   * Writes to the same body field as updateCardBody.
   */
  fun updateCardTranscription(position: Int, transcription: String) {
    allCards.value?.let { if (position >= it.size) return }
    allCards.value?.get(position)?.let {
      currentEditCard = it
      it.body = transcription
      isDirty = true
    }
  }

  fun updateCardBody(position: Int, body: String) {
    allCards.value?.let { if (position >= it.size) return }
    allCards.value?.get(position)?.let {
      currentEditCard = it
      it.body = body
      isDirty = true
    }
  }

  /**
   * cards is the full new list. A card whose name differs from the old list is saved at once; a
   * card absent from the old list finds a null name and is saved too. Because allCards is replaced
   * before deleteCards runs, that call only sends the deletions, since those cards are already
   * gone from the list.
   */
  fun updateCardsByName(cards: List<Card>) {
    val idList = cards.map { it.cardId } // cards是新的
    val deleteCards = allCards.value?.filter { !idList.contains(it.cardId) } // allCards是舊的

    val changeNameCards = cards.filter { card -> card.name != allCards.value?.find { it.cardId == card.cardId }?.name }
    changeNameCards.forEach { viewModelScope.launch { updateCardRemote(it) } }
    allCards.value = cards.toMutableList()
    deleteCards?.let { deleteCards(it) }
  }

  /**
   * Logged in, the note is fetched again and rewritten with the new name, and nothing is sent if
   * transformNote rejects the fetched data. Neither path updates the title LiveData.
   */
  fun renameNote(newName: String) {
    if (kdanCloudUser.isLogin) {
      val token = kdanCloudUser.accessToken ?: return

      viewModelScope.launch(Dispatchers.IO) {
        val note = remoteRepository.getNote(token, projectId).data?.let { transformNote(it) } ?: return@launch
        note.noteName = newName
        val noteBody = UpdateNoteBody(NoteTypeConverter.convertNoteString(note.type),
                                       null,
                                       note.noteName,
                                       note.sourceId,
                                       note.thumbnail)
        remoteRepository.updateNote(token, projectId, noteBody)
      }
    } else {
      viewModelScope.launch(Dispatchers.IO) { noteRepository.getNoteByIdNormal(projectId)?.note?.let { noteRepository.renameNote(it, newName) } }
    }
  }

  /**
   * Saves the pending card, returns every card to PODCAST_CARD and assigns a fresh list so the
   * screen leaves editing mode.
   */
  fun removeFocus() {
    saveCurrentCard()
    allCards.value?.forEach { it.cardType = Card.CardType.PODCAST_CARD }
    currentEditCard = null
    allCards.value = allCards.value?.toMutableList()
  }

  /**
   * Audio is cached as music/<audioId>.mp3 under the app's external files directory. If the file
   * already exists, the finish event is sent at once and nothing is downloaded. The music folder
   * is created when missing.
   */
  fun downloadAudio(context: Context, audioUrl: String, audioId: String) {
    val path = context.getExternalFilesDir(null)
    val file = File(path, "music/$audioId.mp3")
    if (file.exists()) {
      send(Event.OnDownloadAudioFinish(file.absolutePath))
      return
    }
    val fileFolder = File(context.getExternalFilesDir(null), "music")
    if (!fileFolder.exists() || !fileFolder.isDirectory) fileFolder.mkdirs()

    myDownloadManager.downloadByRetrofit(audioUrl, file.absolutePath, object: MyDownloadManager.DownloadEventListener {
      override fun onDownloadStart() {
        send(Event.OnDownloadAudioStart())
      }

      override fun onDownloadComplete(filePath: String) {
        // Reports the planned file path rather than the filePath passed to the listener.
        send(Event.OnDownloadAudioFinish(file.absolutePath))
      }

      override fun onDownloadFailed(reason: String) {
        send(Event.OnDownloadAudioFailed())
      }

      override fun onDownloadProgressUpdate(progress: Int) {
        send(Event.OnDownloadAudioProgressUpdate(progress))
      }
    })
  }

  /**
   * Remembers the language for transcribe. The finish event is sent only when title, url and
   * imageUrl are all present, while a missing author becomes an empty string. When a field is
   * missing no event is sent at all, and an exception sends the failed event.
   */
  private fun searchPodcast(audioId: String) {
    viewModelScope.launch {
      send(Event.OnSearchPodcastStart())
      withContext(Dispatchers.IO) {
        kotlin.runCatching {
          uploadS3Helper.getTranscribeInfo(uuid)
        }.onSuccess {
          podcastLanguage = it?.language
          send(Event.OnSearchPodcastFinish(audioId, it?.title ?: return@onSuccess,
                                                    it.author ?: "",
                                                    it.url ?: return@onSuccess,
                                                    it.imageUrl ?: return@onSuccess))
        }.onFailure { send(Event.OnSearchPodcastFailed()) }
      }
    }
  }

  /**
   * The card is marked TRANSCRIBING first, and nothing happens if its id is not in the list. The
   * language comes from the cached value or a fresh lookup, and with neither the thrown exception
   * leads to the failure path, which resets the status and sends a failure message. From the call
   * below, the result's second item is the job name and its third is the client.
   */
  fun transcribe(context: Context, audioPath: String, cardId: Long, startTime: Long, endTime: Long) {
    val token = kdanCloudUser.accessToken ?: return
    if (!updateTranscribeStatus(cardId, Card.TranscribeStatus.TRANSCRIBING)) return

    viewModelScope.launch(Dispatchers.IO) {
      kotlin.runCatching {
        val language = podcastLanguage
          ?: uploadS3Helper.getTranscribeInfo(uuid)?.language?.also { podcastLanguage = it }
          ?: throw IllegalStateException()
        uploadS3Helper.transcribe(audioPath, startTime, endTime, token, cardId, language)
      }.onSuccess {
        observeTranscribe(context, cardId, it.third, it.second)
      }.onFailure {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        send(Event.OnTranscribeFinish(cardId, "轉譯失敗，請再次轉譯"))
      }
    }
  }

  /**
   * The Timer runs on its own thread: the first poll happens at once, then every 5000 ms.
   * COMPLETED and FAILED stop the timer, and any other status keeps it polling. After an exception
   * the status is reset but polling goes on, so a later COMPLETED can still fill in the
   * transcript.
   */
  private fun observeTranscribe(context: Context, cardId: Long, client: AmazonTranscribeClient, jobName: String) {
    val timer = Timer()
    // 每5秒查詢一次轉譯工作的狀態
    timer.schedule(object : TimerTask() {
      override fun run() {
        try {
          val summary = uploadS3Helper.observeTranscribe(client, jobName)
          when (summary.transcriptionJobStatus) {
            "COMPLETED" -> {
              timer.cancel()
              transcribeObserver.remove(timer)
              summary.transcript?.transcriptFileUri?.let {
                parseTranscript(context, cardId, jobName, it) }
            }
            "FAILED" -> {
              timer.cancel()
              transcribeObserver.remove(timer)
              updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
            }
            else -> { }
          }
        } catch (e: Exception) { // If some error appears, log the error and do not cancel it
          updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
          e.printStackTrace()
        }
      }
    }, 0L, 5000L)
    transcribeObserver.add(timer) // onCleared時取消
  }

  /**
   * The transcript JSON is downloaded to <jobName>.json in the external cache directory. Only the
   * first transcript is used. It becomes the card body, the card is marked TRANSCRIBE and it is
   * persisted. A missing file, an empty result or a null transcript resets the status to
   * NOT_TRANSCRIBE.
   */
  private fun parseTranscript(context: Context, cardId: Long, jobName: String, url: String) {
    val transcriptFile = File(context.externalCacheDir, "$jobName.json")
    myDownloadManager.downloadByRetrofit(url, transcriptFile.absolutePath, object : MyDownloadManager.DownloadEventListener{
      override fun onDownloadStart() {}
      override fun onDownloadProgressUpdate(progress: Int) {}
      override fun onDownloadComplete(filePath: String) {
        if (!File(filePath).exists()) {
          updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
          return
        }
        val fileReader = FileReader(filePath)
        val transcribeDataResults = Gson().fromJson(fileReader, TranscribeData::class.java).results
        if (transcribeDataResults?.transcripts.isNullOrEmpty()) {
          updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        } else {
          // The copy is only used for the lookup; currentCard is the same object held in allCards,
          // so setting its body changes the shown list in place.
          val newCards = allCards.value?.toMutableList() ?: return
          val currentCard = newCards.find { it.cardId == cardId } ?: return

          transcribeDataResults?.transcripts?.get(0)?.transcript?.let { transcript ->
            setTranscription(currentCard, transcript)
            send(Event.OnTranscribeFinish(cardId, transcript))
            updateTranscribeStatus(cardId, Card.TranscribeStatus.TRANSCRIBE)
            viewModelScope.launch { updateCardRemote(currentCard) }
          } ?: updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
        }
        File(filePath).delete()
      }
      override fun onDownloadFailed(reason: String) {
        updateTranscribeStatus(cardId, Card.TranscribeStatus.NOT_TRANSCRIBE)
      }
    })
  }

  /**
   * Returns false when no card has this id. The change is in place and reaches the screen through
   * the event, not through a new list.
   */
  private fun updateTranscribeStatus(cardId: Long, status: Card.TranscribeStatus): Boolean {
    val updatedCard = allCards.value?.find { it.cardId == cardId } ?: return false
    updatedCard.transcribeStatus = status
    send(Event.OnTranscribeStatusUpdate(cardId, status))
    return true
  }

  private fun setTranscription(card: Card, transcription: String) {
    card.body = transcription
  }

  fun setPlayerSpeed(speed: Float) {
    send(Event.OnPlayerSpeedChange(speed))
  }

  /**
   * A remote card missing any required field is skipped. Remote positions count from one and are
   * stored from zero, so remote 1 becomes 0. transcribeStatus is TRANSCRIBE only when
   * isTranscribed is true.
   */
  private fun transformCards(data: SingleNoteData.Data): List<Card>? {
    val cards = data.cards ?: return null
    return mutableListOf<Card>().apply {
      cards.forEach { card ->
        Card(cardId = card.id ?: return@forEach,
             noteId = card.noteId ?: return@forEach,
             name = card.title ?: return@forEach,
             pinTime = card.timestamp ?: return@forEach,
             position = (card.position?.minus(1)) ?: return@forEach,
             lastModified = card.updatedAt ?: return@forEach,
             imageUrl = card.url,
             cardType = CardConverter.convertCardType(card.cardType, Note.NoteType.PODCAST) ?: return@forEach,
             description = card.description ?: "",
             body = card.body ?: "",
             transcribeStatus = if (card.isTranscribed == true)
               Card.TranscribeStatus.TRANSCRIBE
             else Card.TranscribeStatus.NOT_TRANSCRIBE )
            .let { cardData -> add(cardData) }
      }
    }
  }

  /**
   * New labels get labelId 0. Returns null when the note id is missing or its type cannot be
   * converted.
   */
  private fun transformTags(data: SingleNoteData.Data): List<Label>? {
    val id = data.id ?: return null
    val type = LabelTypeConverter.convert(data.noteType) ?: return null
    return data.tagList?.map { Label(0, id, it, type) }
  }

  /**
   * Packs a local note into the remote data shape so the offline path can reuse previewNote.
   * Fields the local note does not hold are filled with 0, false, null or an empty string.
   */
  private fun transformPreviewNote(data: NoteWithCardsAndLabels): SingleNoteData.Data {
    return SingleNoteData.Data(transformPreviewCard(data.cards),
                                   data.cards.size,
                                   0L,
                                   false,
                                   data.note.projectId,
                                   0L,
                                   NoteTypeConverter.convertNoteString(data.note.type),
                                   data.note.sourceId,
                                   null,
                                   data.note.noteName,
                                   data.note.lastModified,
                                   data.note.uuid,
                                   0L,
                                   "",
                                   cardNameSuffixNumber)
  }

  /**
   * position is turned back into one-based form (0 becomes 1), matching the minus one in
   * transformCards, so a round trip keeps the order. cardType is always the string image.
   */
  private fun transformPreviewCard(cards: List<Card>): List<SingleNoteData.Data.Card> {
    return mutableListOf<SingleNoteData.Data.Card>().apply {
      cards.forEach {
        SingleNoteData.Data.Card(body = it.body,
                                     cardType = "image",
                                     createdAt = 0,
                                     description = it.description,
                                     id = it.cardId,
                                     isTranscribed = it.transcribeStatus == Card.TranscribeStatus.TRANSCRIBE,
                                     noteId = 0,
                                     noteProjectId = projectId,
                                     position = it.position + 1,
                                     timestamp = it.pinTime,
                                     title = it.name,
                                     updatedAt = it.lastModified,
                                     url = "",
                                     userId = 0,
          ).let { add(it) }
      }
    }
  }

  // region EventBroadcast Implementation
  private fun send(event: Event) = eventManager.send(event)
  override fun getEventLiveData(): LiveData<Event> = eventManager.eventLiveData
  override fun onEventConsumed(event: Event) = eventManager.onEventConsumed(event)
  /**
   * Each event is a class rather than an object, so every send creates a distinct instance that
   * the screen can consume separately.
   */
  sealed class Event {
    class OnSaveFinish : Event()
    class OnSaveCardStart : Event()
    class OnSaveCardFinish(val cardId: Long) : Event()
    class OnSearchPodcastStart : Event()
    class OnSearchPodcastFinish(val audioId: String, val title: String, val author: String, val audioUrl: String, val thumbnail: String) : Event()
    class OnSearchPodcastFailed : Event()
    class OnDownloadAudioStart: Event()
    class OnDownloadAudioFailed: Event()
    class OnDownloadAudioFinish(val audioPath: String): Event()
    class OnDownloadAudioProgressUpdate(val progress: Int): Event()
    class OnTranscribeStatusUpdate(val cardId: Long, val status: Card.TranscribeStatus) : Event()
    class OnTranscribeFinish(val cardId: Long, val transcription: String) : Event()
    class OnPlayerSpeedChange(val speed: Float) : Event()
  }
  // endregion
}
