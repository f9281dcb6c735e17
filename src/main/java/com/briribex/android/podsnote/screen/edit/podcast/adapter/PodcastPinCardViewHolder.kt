/*
 * Shows one pinned podcast moment as a list row: a pin card with name, description and expand or
 * transcribe controls, plus an optional text card for the body below it. bind pushes the card data
 * into both widgets and routes their events to the edit listener and the constructor callbacks. It
 * ends by applying the transcription status and the expand state. The adapter can later call
 * updateTranscribeStatus, addTranscription and clickExpand on a bound holder to change the row
 * without rebinding it. Text card visibility is shared state that bind, the edit button, the
 * transcription status and new transcriptions each set.
 */
package com.briribex.android.podsnote.screen.edit.podcast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.EditCardListener
import com.briribex.android.podsnote.screen.widget.PodcastPinCard2
import com.briribex.android.podsnote.screen.widget.TextCard

/**
 * The row reports events through these callbacks, passing the card's position, id, pin time or
 * name as each one expects.
 */
class PodcastPinCardViewHolder(
    parent: ViewGroup,
    private val editListener: EditCardListener,
    private val addTextCard: (position: Int) -> Unit,
    private val onPinCardClick: (pinTime: Long) -> Unit,
    private val onDeleteClick: (position: Int) -> Unit,
    private val onExpandClick: (cardId: Long, isExpand: Boolean) -> Unit,
    private val onExpandComplete: (position: Int) -> Unit,
    private val onTranscribeClick: (cardId: Long, pinTime: Long, name: String) -> Unit,
    private val isExpandMode: (position: Int) -> Boolean
) : BaseEditCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_podcast_pin_card, parent, false)) {

    /**
     * Views are looked up on first use and then reused for every later bind of this holder.
     */
    private val podcastPinCard: PodcastPinCard2 by lazy { itemView.findViewById(R.id.card_podcastCard) }
    private val podcastTextCard: TextCard by lazy { itemView.findViewById(R.id.et_podcastCard_text) }
    private val addPreTextBtn: View by lazy { itemView.findViewById(R.id.view_podcastCard_addPrevious) }
    private val addNextTextBtn: View by lazy { itemView.findViewById(R.id.view_podcastCard_addNext) }
    private val editNoteBtn: View by lazy { itemView.findViewById(R.id.view_podcastCard_editNote) }
    private val processing: ConstraintLayout by lazy { itemView.findViewById(R.id.viewGroup_podcastCard_transcribeLoading) }

    override fun bind(card: Card) {
        podcastPinCard.setCardInformation(card)
        // A new listener is set on each bind so it captures the card just bound rather than one
        // from an earlier row.
        podcastPinCard.setEventListener(object : PodcastPinCard2.PodcastPinCardEventListener {
            override fun onDeleteClick() {
                onDeleteClick.invoke(card.position)
            }

            override fun onEditStart() {
                editListener.editStart(card.position)
            }

            override fun onCardNameUpdate(name: String) {
                editListener.editCardName(card.position, name)
            }

            override fun onDescriptionUpdate(note: String) {
                editListener.editDescription(card.position, note)
            }

            override fun onEditNoteFinish() {
                editListener.editFinish(card.position)
            }

            override fun onExpandClick(isExpand: Boolean) {
                onExpandClick.invoke(card.cardId, isExpand)
            }

            override fun onTranscribeClick() {
                onTranscribeClick.invoke(card.cardId, card.pinTime, card.name)
            }

            override fun onExpandAnimationComplete() {
                // Reports the holder's current adapter position when the animation ends, not the
                // bound card's stored position.
                onExpandComplete.invoke(absoluteAdapterPosition)
            }
        })

        podcastTextCard.bindBody(card.body)
        // An empty body hides the text card, so only the pin card shows.
        podcastTextCard.visibility = if (card.body.isEmpty()) View.GONE else View.VISIBLE
        podcastTextCard.setEventListener(object : TextCard.TextCardEventListener {
            override fun onEditNoteStart() {
                editListener.editStart(card.position)
            }

            override fun onEditNoteUpdate(note: String) {
                editListener.editBody(card.position, note)
            }

            override fun onEditNoteFinish(note: String) {
                editListener.editFinish(adapterPosition)
                podcastTextCard.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        editNoteBtn.setOnClickListener {
            // While transcribing, the text card is kept hidden, so a tap on the button does
            // nothing.
            if (card.transcribeStatus != Card.TranscribeStatus.TRANSCRIBING) {
                podcastTextCard.visibility = View.VISIBLE
                podcastTextCard.focus()
            }
        }

        addPreTextBtn.setOnClickListener {
            // For a row at adapter position 3, this asks for a text card at 3, before this row,
            // and the next button asks for one at 4, after it.
            addTextCard.invoke(adapterPosition)
        }

        addNextTextBtn.setOnClickListener {
            addTextCard.invoke(adapterPosition + 1)
        }

        itemView.setOnClickListener {
            onPinCardClick.invoke(card.pinTime)
        }

        // Runs after the visibility set above, so a transcribing card ends with its text hidden
        // and the loading view shown.
        updateTranscribeStatus(card.transcribeStatus)
        updateExpandState()
    }

    override fun clearFocus() {
        podcastPinCard.removeFocus()
        podcastTextCard.removeFocus()
    }

    /**
     * Asks the owner whether this position is expanded, so a recycled holder does not keep the
     * previous row's expanded or collapsed look.
     */
    private fun updateExpandState() {
        if (isExpandMode.invoke(absoluteAdapterPosition)) {
            podcastPinCard.expandCard()
        }
        else {
            podcastPinCard.collapseCard()
        }
    }

    fun updateTranscribeStatus(status: Card.TranscribeStatus?) {
        podcastPinCard.updateTranscribeStatus(status)
        if (status == Card.TranscribeStatus.TRANSCRIBING) {
            podcastTextCard.removeFocus()
            podcastTextCard.visibility = View.GONE
            processing.visibility = View.VISIBLE
        }
        else {
            processing.visibility = View.GONE
            // Leaving the transcribing state shows the text card again only if it already holds
            // text.
            podcastTextCard.visibility = if (podcastTextCard.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the text card first, so the added transcription is visible even when the body was
     * empty.
     */
    fun addTranscription(transcription: String) {
        podcastTextCard.visibility = View.VISIBLE
        podcastTextCard.addTranscription(transcription)
    }

    fun clickExpand() {
        podcastPinCard.clickExpand()
    }

}
