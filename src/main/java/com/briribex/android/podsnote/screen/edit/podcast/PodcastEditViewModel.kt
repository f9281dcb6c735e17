/*
 * Runs the editor for one podcast note's cards, tags, title and favorite flag, keeping an
 * in-memory card list that the UI observes. The note is loaded once at start, and cardsLiveData is
 * rebuilt from it sorted by position; later list changes edit that list directly rather than
 * reloading the note. Text edits change card objects in place and mark them dirty. saveCurrentCard
 * then stores, updates or drops the pending card. Adding, starting an edit on and deleting cards
 * all go through saveCurrentCard first, so a pending edit is written before the list changes
 * shape.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.CardRepository
import com.briribex.android.podsnote.model.label.LabelRepository
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.note.NoteRepository
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager

import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * EventBroadcaster is implemented by delegating to eventManager, the same object that send pushes
 * events to.
 */
class PodcastEditViewModel(
    private val projectId: Long,
    var title: String,
    private val noteRepository: NoteRepository,
    private val cardRepository: CardRepository,
    private val labelRepository: LabelRepository,
    private val eventManager: EventManager<Event> = EventManager(),
) : ViewModel(), EventBroadcaster<PodcastEditViewModel.Event> by eventManager {

    private val noteData = MutableLiveData<NoteWithCardsAndLabels>()
    /**
     * Emits nothing until the note has loaded into noteData.
     */
    val isFavoriteLiveData: LiveData<Boolean> = noteData.map { it.note.isFavorite }

    /**
     * Replaced with a sorted copy whenever noteData changes; every other write replaces the whole
     * list with a modified copy.
     */
    val cardsLiveData = MediatorLiveData<List<Card>>()
    val tagsLiveData: LiveData<List<Label>> = noteData.map { it.labels }
    /**
     * Tracked by card id rather than index, so a card stays expanded when it moves. This is view
     * state only and is never stored.
     */
    private val expandCardIds = mutableSetOf<Long>()
    /**
     * The card whose in-place edits saveCurrentCard will persist; it is set by the update methods
     * and by startEditCard.
     */
    private var currentEditCard: Card? = null
    /**
     * When false, saveCurrentCard just runs its callback.
     */
    private var isDirty = false

    init {
        // Loading is asynchronous; until it finishes cardsLiveData has no value, and the methods
        // that copy the list return early.
        viewModelScope.launch {
            noteData.value = noteRepository.getNoteByIdNormal(projectId)
        }
        cardsLiveData.addSource(noteData) {
            cardsLiveData.value = noteData.value?.cards?.sortedBy { it.position }?.toMutableList()
        }
    }

    private fun send(event: Event) = eventManager.send(event)

    /**
     * Pins are numbered from the count of existing podcast cards, so with two pins the new one is
     * named "Pin 03". Its position is the list size, which places it at the end.
     */
    fun addNewPinCard(pinTime: Long) {
        saveCurrentCard {
            val cards = cardsLiveData.value?.toMutableList() ?: return@saveCurrentCard
            val pinCount = cards.count { it.cardType == Card.CardType.PODCAST_CARD }
            val card = Card(
                cardId = 0L,
                noteId = projectId,
                name = "Pin %02d".format(pinCount + 1),
                pinTime = pinTime,
                position = cards.size,
                lastModified = System.currentTimeMillis(),
                description = "",
                cardType = Card.CardType.PODCAST_CARD,
                thumbnail = "",
                body = "",
            )

            // The insert is awaited before the card appears in the list and the note's modified
            // time is bumped.
            viewModelScope.launch {
                cardRepository.insertCard(card)
                cards.add(card)
                cardsLiveData.value = cards
                updateNoteModifiedTime()
            }
        }
    }

    /**
     * The -1 id marks the card as not stored; it exists only in the list until saveCurrentCard
     * inserts it or drops it for an empty body.
     */
    fun addNewTextCard(position: Int) {
        val newCard = Card(
            cardId = -1L,
            noteId = projectId,
            name = "",
            pinTime = 0L,
            position = position,
            lastModified = System.currentTimeMillis(),
            description = "",
            cardType = Card.CardType.PODCAST_TEXT,
            thumbnail = "",
            body = "",
        )
        // The list copy is taken after saving, so an empty text card removed by the save stays
        // removed.
        saveCurrentCard {
            val cards = cardsLiveData.value?.toMutableList() ?: return@saveCurrentCard
            // The index is capped at the list size: position 7 with 3 cards inserts at index 3.
            // The card's position field keeps 7 until updateCardsPosition renumbers it.
            cards.add(min(position, cards.size), newCard)
            cardsLiveData.value = cards
            isDirty = true
        }
    }

    fun startEditCard(position: Int) {
        if (position >= (cardsLiveData.value?.size ?: 0)) return
        saveCurrentCard {
            // Only selects the card; isDirty stays unchanged, so nothing is written until an
            // update method edits it.
            currentEditCard = cardsLiveData.value?.get(position)
        }
    }

    /**
     * onFinish runs once: right away when there is nothing to save, otherwise at the end of the
     * coroutine after the repository call.
     */
    fun saveCurrentCard(onFinish: (() -> Unit)? = null) {
        if (!isDirty) {
            onFinish?.invoke()
            return
        }

        // The list and card are captured before launching, so the coroutine works on this
        // snapshot.
        val cards = cardsLiveData.value?.toMutableList()
        val editCard = currentEditCard

        if (cards == null || editCard == null) {
            onFinish?.invoke()
            return
        }

        viewModelScope.launch {
            currentEditCard = null
            // isDirty is cleared as the save starts, so an edit made while this coroutine
            // suspends stays pending for the next save.
            isDirty = false
            // A card id of -1 marks a text card that has not been stored yet
            when {
                // A stored text card whose body was emptied is deleted, and the cards after it are
                // renumbered; any other stored card is updated.
                editCard.cardId != -1L -> {
                    if (editCard.body.isEmpty() && editCard.cardType == Card.CardType.PODCAST_TEXT) {
                        cards.remove(editCard)
                        cardsLiveData.value = cards
                        updateCardsPosition()
                        cardRepository.deleteCard(editCard)
                    } else {
                        cardRepository.updateCard(editCard)
                    }
                }
                // An unstored text card with an empty body is dropped from the list and never
                // reaches the repository.
                editCard.body.isEmpty() && editCard.cardType == Card.CardType.PODCAST_TEXT -> {
                    cards.remove(editCard)
                    cardsLiveData.value = cards
                }
                else -> {
                    // The -1 marker is replaced by 0 before inserting, then positions are
                    // renumbered so stored positions match list indexes.
                    editCard.cardId = 0L
                    cardRepository.insertCard(editCard)
                    updateCardsPosition()
                }
            }
            onFinish?.invoke()
        }
    }

    /**
     * OnSaveFinish is sent only after any pending save completes.
     */
    fun saveAndExit() {
        saveCurrentCard { send(Event.OnSaveFinish()) }
    }

    /**
     * tags is the full set the note should have. Ids are collected before the -1 ids of new labels
     * are rewritten. Example: current ids [4, 7] and input [4, new] delete 7, insert both, and
     * give the new label its returned id.
     */
    fun saveTags(tags: List<Label>) {
        val noteIds = tags.map { it.labelId }
        tags.forEach {
            if (it.labelId == -1L) {
                it.labelId = 0L
                it.noteId = projectId
            }
        }
        val willDeleteTags = tagsLiveData.value?.filter { !noteIds.contains(it.labelId) } ?: emptyList()

        viewModelScope.launch {
            labelRepository.deleteLabels(willDeleteTags)
            labelRepository.insertLabels(tags).forEachIndexed { i, id ->
                tags[i].labelId = id
            }
        }
    }

    /**
     * The loaded note object is changed in place, then written asynchronously.
     */
    private fun updateNoteModifiedTime() {
        val note = noteData.value?.note ?: return

        note.lastModified = System.currentTimeMillis()
        viewModelScope.launch { noteRepository.updateNote(note) }
    }

    /**
     * Writes only the cards whose position differs from their index. Removing index 1 from three
     * cards renumbers only the last card, from 2 to 1.
     */
    private suspend fun updateCardsPosition() {
        val willInsertCards = mutableListOf<Card>()
        cardsLiveData.value?.forEachIndexed { index, card ->
            if (card.position != index) {
                card.position = index
                willInsertCards.add(card)
            }
        }
        cardRepository.updateCards(willInsertCards)
    }

    fun expandCard(cardId: Long) {
        expandCardIds.add(cardId)
    }

    fun collapseCard(cardId: Long) {
        expandCardIds.remove(cardId)
    }

    /**
     * Looks up the card at this index and checks its id against the expanded set.
     */
    fun isCardExpand(position: Int): Boolean {
        val id = cardsLiveData.value?.get(position)?.cardId ?: return false
        return expandCardIds.contains(id)
    }

    /**
     * The name, description and body setters change the card object without re-emitting the list,
     * so the UI is not redrawn; the change persists on the next saveCurrentCard.
     */
    fun updateCardName(position: Int, name: String) {
        if (position >= (cardsLiveData.value?.size ?: 0)) return
        val card = cardsLiveData.value?.get(position) ?: return
        currentEditCard = card
        card.name = name
        isDirty = true
    }

    fun updateCardDescription(position: Int, note: String) {
        if (position >= (cardsLiveData.value?.size ?: 0)) return
        val card = cardsLiveData.value?.get(position) ?: return
        currentEditCard = card
        card.description = note
        isDirty = true
    }

    fun updateCardBody(position: Int, body: String) {
        if (position >= (cardsLiveData.value?.size ?: 0)) return
        val card = cardsLiveData.value?.get(position) ?: return
        currentEditCard = card
        card.body = body
        isDirty = true
    }

    /**
     * Does nothing until the note has loaded.
     */
    fun updateFavorite() {
        val note = noteData.value?.note ?: return
        viewModelScope.launch { noteRepository.updateFavoriteNote(note) }
    }

    /**
     * The title field updates at once; the database write follows asynchronously.
     */
    fun updateTitle(title: String) {
        this.title = title
        viewModelScope.launch { noteRepository.updateTitle(projectId, title) }
    }

    /**
     * The card is resolved before saving and later found by identity, so a save that reshapes the
     * list cannot make it hit a different card.
     */
    fun deleteCard(position: Int) {
        if (position >= (cardsLiveData.value?.size ?: 0)) return
        val card = cardsLiveData.value?.get(position) ?: return

        saveCurrentCard {
            viewModelScope.launch {
                val cards = cardsLiveData.value?.toMutableList() ?: return@launch
                val index = cards.indexOf(card)
                expandCardIds.remove(card.cardId)
                cards.remove(card)
                cardRepository.deleteCard(card)
                if (card.body.isEmpty()) {
                    cardsLiveData.value = cards
                    updateCardsPosition()
                } else {
                    // A deleted card that had body text is replaced by a new text card at the same
                    // index with that text, so the notes survive deletion.
                    val insertCard = Card(
                        cardId = 0L,
                        noteId = projectId,
                        name = "",
                        pinTime = 0L,
                        position = index,
                        lastModified = System.currentTimeMillis(),
                        description = "",
                        cardType = Card.CardType.PODCAST_TEXT,
                        thumbnail = "",
                        body = card.body,
                    )
                    cardRepository.insertCard(insertCard)
                    cards.add(index, insertCard)
                    cardsLiveData.value = cards
                }
                updateNoteModifiedTime()
            }
        }
    }

    /**
     * Batch version of deleteCard: cards are handled in position order, and each one with a body
     * is swapped for a text card that carries its body.
     */
    fun deleteCards(cards: List<Card>) {
        cardsLiveData.value ?: return

        saveCurrentCard {
            val willInsertTextCards = mutableListOf<Card>()
            viewModelScope.launch {
                // Copied after the save, so a card the save removed stays removed. This local copy
                // shadows the property; the property is reached through this@PodcastEditViewModel below.
                val cardsLiveData = cardsLiveData.value?.toMutableList() ?: return@launch
                cards.sortedBy { it.position }.forEach {
                    val index = cardsLiveData.indexOf(it)
                    cardsLiveData.remove(it)
                    if (it.body.isNotEmpty()) {
                        val newCard = Card(
                            cardId = 0L,
                            noteId = projectId,
                            name = "",
                            pinTime = 0L,
                            position = it.position,
                            lastModified = System.currentTimeMillis(),
                            description = "",
                            cardType = Card.CardType.PODCAST_TEXT,
                            thumbnail = "",
                            body = it.body,
                        )
                        willInsertTextCards.add(newCard)
                        // The card's current index is used; for a card not in the list, min caps
                        // its old position at the list size.
                        cardsLiveData.add(if (index >= 0) index else min(cardsLiveData.size, it.position), newCard)
                    }
                }
                // The replacement cards are inserted before the list is published and renumbered,
                // and the originals are deleted from the repository last.
                cardRepository.insertCards(willInsertTextCards)
                expandCardIds.removeAll(cards.map { it.cardId })
                this@PodcastEditViewModel.cardsLiveData.value = cardsLiveData

                updateCardsPosition()
                cardRepository.deleteCards(cards)
            }
        }
    }

    /**
     * A new OnSaveFinish instance is created for each send.
     */
    sealed class Event {
        class OnSaveFinish : Event()
    }
}
