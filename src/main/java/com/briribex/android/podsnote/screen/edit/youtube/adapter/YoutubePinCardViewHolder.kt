package com.briribex.android.podsnote.screen.edit.youtube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.screen.edit.EditCardListener
import com.briribex.android.podsnote.screen.widget.TextCard
import com.briribex.android.podsnote.screen.widget.YoutubePinCard2

/**
 * ViewHolder for handling interactions and UI updates for a
 * view of YouTube pin card in the edit card list.
 *
 * @param parent View which contains this ViewHolder.
 * @param editListener listener to handle edit modes in the edit card view.
 * @param addTextCard callback to add a text card.
 * @param onPinCardClick callback to play video at given player time.
 * @param onDeleteClick callback to delete the pin card.
 * @param onExpandClick callback to handle card expanding state.
 * @param onExpandComplete callback to update UI when the expand animation completes.
 * @param isExpandMode callback to return the cardView is expand or collapse.
 */
class YoutubePinCardViewHolder(parent: ViewGroup,
                               private val editListener: EditCardListener,
                               private val addTextCard: (position: Int) -> Unit,
                               private val onPinCardClick: (Long) -> Unit,
                               private val onDeleteClick: (position: Int) -> Unit,
                               private val onExpandClick: (kalturaCuePointId: Long, isExpand:Boolean) -> Unit,
                               private val onExpandComplete: (position: Int) -> Unit,
                               private val isExpandMode: (position: Int) -> Boolean) :
    BaseEditCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_youtube_pin_card, parent, false)) {

    /**
     * Views are looked up lazily on first use and then cached, so rebinding the holder never
     * repeats the findViewById lookup.
     */
    private val youtubePinCard: YoutubePinCard2 by lazy { itemView.findViewById<YoutubePinCard2>(R.id.card_youtubeCard) }
    private val youtubeTextCard: TextCard by lazy { itemView.findViewById<TextCard>(R.id.card_textCard) }

    private val addPreTextBtn: View by lazy { itemView.findViewById<View>(R.id.view_youtubeCard_addPrevious) }
    private val addNextTextBtn: View by lazy { itemView.findViewById<View>(R.id.view_youtubeCard_addNext) }
    private val editNoteBtn: View by lazy { itemView.findViewById<View>(R.id.view_youtubeCard_editNote) }

    override fun bind(card: Card) {
        bindPinCard(card)
        bindTextCard(card)

        // The adapter position is read when the button is clicked, not when the card is bound, so
        // it stays correct after items above this card are inserted or removed.
        addPreTextBtn.setOnClickListener { addTextCard(absoluteAdapterPosition) }
        // Adding one to the position places the new text card directly after this pin card rather
        // than before it.
        addNextTextBtn.setOnClickListener { addTextCard(absoluteAdapterPosition + 1) }

        // Tapping anywhere else on the card plays the video from this card's pinned time.
        itemView.setOnClickListener { onPinCardClick(card.pinTime) }
    }

    override fun clearFocus() {
        youtubePinCard.removeFocus()
        youtubeTextCard.removeFocus()
    }

    /**
     * Expands the [YoutubePinCard2] if [isExpandMode] returns true for the current
     * adapter position, otherwise collapses it.
     */
    fun updateExpandState() {
        if (isExpandMode(absoluteAdapterPosition)) {
            youtubePinCard.expandCard()
        } else {
            youtubePinCard.collapseCard()
        }
    }

    fun updateThumbnail(thumbnail: String) {
        youtubePinCard.setThumbnail(thumbnail)
    }

    private fun bindPinCard(card: Card) {
        youtubePinCard.apply {
            // The expand state is taken from the current adapter position, so a recycled view
            // picks up the state of the card now bound to it instead of keeping the previous
            // card's state.
            updateExpandState()
            setCardInformation(card)
            setEventListener(object : YoutubePinCard2.YoutubePinCardEventListener {
                override fun onDeleteClick() {
                    onDeleteClick(card.position)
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
                    // Expand events are keyed by the card id rather than its position, so they
                    // still refer to the same card if the list shifts.
                    onExpandClick(card.cardId, isExpand)
                }

                override fun onExpandAnimationComplete() {
                    // The completion callback reads the position at the end of the animation,
                    // because the list may have changed while the animation was running.
                    onExpandComplete(absoluteAdapterPosition)
                }
            })
        }
    }

    private fun bindTextCard(card: Card) {
        youtubeTextCard.apply {
            bindBody(card.body)
            // A card with an empty body hides its text card; the edit-note button is the way to
            // show it again.
            visibility = if (card.body.isEmpty()) View.GONE else View.VISIBLE
            setEventListener(object : TextCard.TextCardEventListener {

                override fun onEditNoteStart() = editListener.editStart(card.position)

                override fun onEditNoteUpdate(note: String) = editListener.editBody(card.position, note)

                override fun onEditNoteFinish(note: String) {
                    // Unlike the other callbacks, finishing an edit reports the live adapter
                    // position rather than the card.position that was captured at bind time.
                    editListener.editFinish(absoluteAdapterPosition)
                    // The text card is hidden again if the user finishes editing and leaves the
                    // note empty.
                    visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
                }
            })
        }

        editNoteBtn.setOnClickListener {
            youtubeTextCard.apply {
                // The text card is made visible before it takes focus, because a view whose
                // visibility is GONE cannot take focus.
                visibility = View.VISIBLE
                focus()
            }
        }
    }

}
