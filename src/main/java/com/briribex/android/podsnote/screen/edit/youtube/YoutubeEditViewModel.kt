/*
 * Backs the editing screen for one note's video cards: it loads the note once by projectId, shows
 * its cards sorted by position, and saves edits back through the note, card and label
 * repositories. Edit calls change Card objects in place and record the one card being edited.
 * saveCurrentCard then writes that card, or drops it if it is a text card with an empty body.
 * Every call that changes the list's structure runs inside saveCurrentCard's callback, so the
 * pending edit is settled before the list is read again. Finishing is reported to observers as an
 * OnSaveFinish event.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.Card.CardType
import com.briribex.android.podsnote.model.card.data.CardRepository
import com.briribex.android.podsnote.model.label.LabelRepository
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.note.NoteRepository
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.launch

/**
 * projectId is the note's id, used both to load the note and as noteId on every new card and
 * label; EventBroadcaster is delegated to eventManager, so observers subscribe to the same manager
 * that send() pushes into.
 */
class YoutubeEditViewModel(
    @get:VisibleForTesting
    internal val projectId: Long,
    title: String,
    @get:VisibleForTesting
    internal val noteRepository: NoteRepository,
    @get:VisibleForTesting
    internal val cardRepository: CardRepository,
    private val labelRepository: LabelRepository,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<YoutubeEditViewModel.Event> by eventManager {

    sealed class Event {
        class OnSaveFinish : Event()
    }

    /**
     * Loaded once in a coroutine; until the repository returns, value is null, so the mapped
     * LiveData emit nothing and methods that read noteData.value return early.
     */
    @VisibleForTesting
    internal val noteData = MutableLiveData<NoteWithCardsAndLabels>().apply {
        viewModelScope.launch {
            value = noteRepository.getNoteByIdNormal(projectId)
        }
    }
    val isFavoriteLiveData: LiveData<Boolean> = noteData.map { it.note.isFavorite }
    @VisibleForTesting
    internal val expandCardIds = mutableSetOf<Long>()
    /**
     * Rebuilt only when noteData emits; later structural changes assign a new list directly, while
     * in-place field edits on cards emit nothing.
     */
    val cardsLiveData = MediatorLiveData<MutableList<Card>>().apply {
        addSource(noteData) {
            value = noteData.value?.cards?.sortedBy {
                it.position
            }?.toMutableList()
        }
    }
    /**
     * The single card saveCurrentCard will persist; set by startEditCard and the updateCard*
     * methods.
     */
    private var currentEditCard: Card? = null
    val tagsLiveData = noteData.map { it.labels }
    var title = title
    /**
     * Set by the updateCard* methods and addNewTextCard; cleared when a save starts writing.
     */
    @get:VisibleForTesting
    internal var isDirty = false

    private fun Event.send() {
        eventManager.send(this)
    }

    /**
     * The pin card is stored right away and appended at the end, after any pending edit is saved.
     */
    fun addNewPinCard(pinTime: Long, thumbnail: String) {
        saveCurrentCard {
            val cards = cardsLiveData.value?.toMutableList() ?: return@saveCurrentCard
            // Counts existing pin cards only: with two YOUTUBE_CARDs among five cards, the new
            // name is "Pin 03" and its position is 5.
            val pinNumber = cards.filter { it.cardType == CardType.YOUTUBE_CARD }.size + 1
            val newCard = Card(
                cardId = 0,
                noteId = projectId,
                name = "Pin %02d".format(pinNumber),
                pinTime = pinTime,
                position = cards.size,
                lastModified = System.currentTimeMillis(),
                thumbnail = thumbnail,
                cardType = CardType.YOUTUBE_CARD,
                description = "",
                body = ""
            )
            viewModelScope.launch {
                cardRepository.insertCard(newCard)
                cards.add(newCard)
                cardsLiveData.value = cards

                updateNoteModifiedTime()
            }
        }
    }

    /**
     * The text card is only placed in the list; it reaches the repository later, when an
     * updateCard* call makes it the current card and saveCurrentCard finds a non-empty body.
     */
    fun addNewTextCard(position: Int) {
        // The list is read after the save runs, so it reflects any empty text card that save removed.
        cardsLiveData.value ?: return
        // -1 marks a text card that is not stored yet
        val newCard = Card(
            cardId = -1,
            noteId = projectId,
            name = "",
            pinTime = 0,
            position = position,
            lastModified = System.currentTimeMillis(),
            thumbnail = "",
            cardType = CardType.YOUTUBE_TEXT,
            description = "",
            body = ""
        )
        saveCurrentCard {
            viewModelScope.launch {
                val cards = cardsLiveData.value?.toMutableList() ?: return@launch
                // Clamps past-the-end positions: with 3 cards and position 5, the card goes in at
                // index 3.
                cards.add(position.coerceAtMost(cards.size), newCard)
                cardsLiveData.value = cards
                isDirty = true
            }
        }
    }

    /**
     * Checks the index before saving, then reads the card after the save, because the save may
     * have removed an empty text card.
     */
    fun startEditCard(position: Int) {
        if (position >= (cardsLiveData.value?.size ?: 0)) {
            return
        }

        saveCurrentCard {
            currentEditCard = cardsLiveData.value?.get(position)
        }
    }

    /**
     * Changes lastModified on the loaded Note object itself before writing it, so the in-memory
     * note stays in step.
     */
    internal fun updateNoteModifiedTime() {
        val note = noteData.value?.note ?: return
        note.lastModified = System.currentTimeMillis()
        viewModelScope.launch {
            noteRepository.updateNote(note)
        }
    }

    /**
     * Changes the Card shared with cardsLiveData without emitting; the change reaches storage only
     * through saveCurrentCard.
     */
    fun updateCardName(position: Int, name: String) {
        if (position >= (cardsLiveData.value?.size ?: 0)) {
            return
        }

        val card = cardsLiveData.value?.get(position) ?: return
        currentEditCard = card
        card.name = name
        isDirty = true
    }

    fun updateCardDescription(position: Int, note: String) {
        if (position >= (cardsLiveData.value?.size ?: 0)) {
            return
        }

        val card = cardsLiveData.value?.get(position) ?: return
        currentEditCard = card
        card.description = note
        isDirty = true
    }

    fun updateCardBody(position: Int, body: String) {
        if (position >= (cardsLiveData.value?.size ?: 0)) {
            return
        }

        val card = cardsLiveData.value?.get(position) ?: return
        currentEditCard = card
        card.body = body
        isDirty = true
    }

    /**
     * onFinish is called on every path: at once when there is nothing to save, or after the
     * repository calls inside the coroutine.
     */
    fun saveCurrentCard(onFinish: (() -> Unit)? = null) {
        if (!isDirty) {
            onFinish?.invoke()
            return
        }

        val cards = cardsLiveData.value?.toMutableList() ?: run {
            onFinish?.invoke()
            return
        }

        val currentCard = currentEditCard ?: run {
            onFinish?.invoke()
            return
        }
        viewModelScope.launch {
            currentEditCard = null
            isDirty = false

            // Four cases: a stored empty text card is removed, the list renumbered and the card
            // deleted; a stored card otherwise is updated; an unstored empty text card is simply
            // dropped from the list; an unstored card with content is inserted and the list
            // renumbered.
            if (currentCard.cardId != -1L) {
                if (currentCard.body.isEmpty() && currentCard.cardType == CardType.YOUTUBE_TEXT) {
                    cards.remove(currentCard)
                    cardsLiveData.value = cards
                    updateCardsPosition()
                    cardRepository.deleteCard(currentCard)
                } else {
                    cardRepository.updateCard(currentCard)
                }
            } else {
                if (currentCard.body.isEmpty() && currentCard.cardType == CardType.YOUTUBE_TEXT) {
                    cards.remove(currentCard)
                    cardsLiveData.value = cards
                } else {
                    // Replaces the -1 marker with 0 before inserting.
                    currentCard.cardId = 0
                    cardRepository.insertCard(currentCard)
                    updateCardsPosition()
                }
            }
            onFinish?.invoke()
        }
    }

    /**
     * The event is sent only after the pending card has been saved.
     */
    fun saveAndExit() {
        saveCurrentCard {
            Event.OnSaveFinish().send()
        }
    }

    /**
     * Labels with id -1 are new; they get id 0 and this note's id before insertion. tagIds is
     * taken before that reset, so new labels never match a stored id.
     */
    fun saveTags(tags: List<Label>) {
        val tagIds = tags.map { it.labelId }
        tags.forEach {
            if (it.labelId == -1L) {
                it.labelId = 0
                it.noteId = projectId
            }
        }
        // Example: stored labels with ids 5 and 7, and passed labels with ids 5 and -1, delete the
        // label with id 7.
        val removeTags = tagsLiveData.value?.filterNot { tagIds.contains(it.labelId) } ?: emptyList()
        viewModelScope.launch {
            labelRepository.deleteLabels(removeTags)
            val insertedIds = labelRepository.insertLabels(tags)
            // Relies on insertLabels returning one id per label in input order, so each Label
            // object receives its stored id.
            insertedIds.forEachIndexed { index, id -> tags[index].labelId = id }
        }
    }

    fun expandCard(cardId: Long) {
        expandCardIds.add(cardId)
    }

    fun collapseCard(cardId: Long) {
        expandCardIds.remove(cardId)
    }

    /**
     * Returns false while the card list is not loaded.
     */
    fun isCardExpand(position: Int): Boolean {
        val cardId = cardsLiveData.value?.get(position)?.cardId ?: return false

        return cardId in expandCardIds
    }

    /**
     * Makes each card's position equal to its list index and writes only the cards that changed:
     * positions [0, 2, 3] become [0, 1, 2], and two cards are updated.
     */
    @VisibleForTesting
    internal suspend fun updateCardsPosition() {
        val updateCards = mutableListOf<Card>()
        cardsLiveData.value?.forEachIndexed { index, card ->
            if (card.position != index) {
                card.position = index
                updateCards.add(card)
            }
        }
        cardRepository.updateCards(updateCards)
    }

    /**
     * The repository call alone decides how the favorite flag changes; noteData is not re-emitted
     * here.
     */
    fun updateFavorite() {
        val note = noteData.value?.note ?: return

        viewModelScope.launch {
            noteRepository.updateFavoriteNote(note)
        }
    }

    fun updateTitle(title: String) {
        this.title = title
        viewModelScope.launch {
            noteRepository.updateTitle(projectId, title)
        }
    }

    /**
     * The card is captured by object before saving and found again afterwards by indexOf, since
     * the save can shift indices.
     */
    fun deleteCard(position: Int) {
        val cards = cardsLiveData.value?.toMutableList() ?: return
        if (position >= (cardsLiveData.value?.size ?: 0)) {
            return
        }

        val removeCard = cards[position]
        saveCurrentCard {
            viewModelScope.launch {
                // Re-read so the list reflects any change made by saving the current card.
                val cards = cardsLiveData.value?.toMutableList() ?: return@launch
                val index = cards.indexOf(removeCard)
                expandCardIds.remove(removeCard.cardId)
                cards.remove(removeCard)
                cardRepository.deleteCard(removeCard)
                // A card with no body is simply removed and the others are renumbered; otherwise a
                // new text card holding its body takes the same index, so no renumbering is
                // needed.
                if (removeCard.body.isEmpty()) {
                    cardsLiveData.value = cards
                    updateCardsPosition()
                } else {
                    // keep the removed card's body as a text card in its place
                    val newTextCard = Card(
                        cardId = 0,
                        noteId = projectId,
                        name = "",
                        pinTime = 0,
                        position = index,
                        lastModified = System.currentTimeMillis(),
                        thumbnail = "",
                        cardType = CardType.YOUTUBE_TEXT,
                        description = "",
                        body = removeCard.body
                    )
                    cardRepository.insertCard(newTextCard)
                    cards.add(index, newTextCard)
                    cardsLiveData.value = cards
                }
                updateNoteModifiedTime()
            }
        }
    }

    /**
     * Each removed card that has a body is replaced by a text card at its old position, clamped to
     * the current list size; cards are handled in the given order.
     */
    fun deleteCards(cards: List<Card>) {
        cardsLiveData.value ?: return

        saveCurrentCard {
            val insertTextCards = mutableListOf<Card>()
            viewModelScope.launch {
                val newCards = cardsLiveData.value?.toMutableList() ?: return@launch
                cards.forEach { removeCard ->
                    newCards.remove(removeCard)
                    if (removeCard.body.isNotEmpty()) {
                        val newTextCard = Card(
                            cardId = 0,
                            noteId = projectId,
                            name = "",
                            pinTime = 0,
                            position = removeCard.position,
                            lastModified = System.currentTimeMillis(),
                            thumbnail = "",
                            cardType = CardType.YOUTUBE_TEXT,
                            description = "",
                            body = removeCard.body
                        )
                        insertTextCards.add(newTextCard)
                        // Example: after removals leave two cards, a replacement for a card at
                        // position 4 is added at index 2.
                        newCards.add(newCards.size.coerceAtMost(removeCard.position), newTextCard)
                    }
                }

                cardRepository.insertCards(insertTextCards)
                expandCardIds.removeAll(cards.map { it.cardId })
                cardsLiveData.value = newCards

                updateCardsPosition()
                // The originals are deleted last, after the replacements are inserted and
                // positions rewritten.
                cardRepository.deleteCards(cards)
            }
        }
    }
}
