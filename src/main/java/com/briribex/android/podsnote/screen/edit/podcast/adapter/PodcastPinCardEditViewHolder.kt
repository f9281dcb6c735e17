/*
 * Binds one pinned card of a podcast note into an editable row showing its pin time, title,
 * description with a bullet-insert button, and a transcription panel whose look follows the card's
 * transcribe status. Edits are not stored in the holder; each field reports its full text through
 * a callback keyed by the holder's adapter position at edit time. The watcher fields keep the last
 * listener added to each field so the next bind can detach it before loading new text.
 * Transcription requests carry the card's id, pin time and name instead of a position.
 */
package com.briribex.android.podsnote.screen.edit.podcast.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil

/**
 * Callbacks that take an Int receive absoluteAdapterPosition read when the event fires, while
 * onTranscribeClick receives cardId, pinTime and name.
 */
class PodcastPinCardEditViewHolder(parent: ViewGroup,
                                   private val removeFocus: (Int) -> Unit,
                                   private val onCardNameUpdate: (Int, String) -> Unit,
                                   private val onCardDescriptionUpdate: (Int, String) -> Unit,
                                   private val onCardTranscriptionUpdate: (Int, String) -> Unit,
                                   private val onClickMore: (Int, View) -> Unit,
                                   private val onTranscribeClick: (Long, Long, String) -> Unit
) : BaseEditCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_youtube_pin_card_edit, parent, false)) {

    private val titleText: EditText by lazy { itemView.findViewById<EditText>(R.id.et_youtubeCard_title) }
    private val descriptionEditText: EditText by lazy { itemView.findViewById<EditText>(R.id.et_edit_youtubePinCard_description) }
    private val transcriptionEditText: EditText by lazy { itemView.findViewById<EditText>(R.id.et_edit_youtubePinCard_transcribe) }
    private val moreImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_edit_youtubePinCard_more) }
    /**
     * Last listener attached to the title field, or null before the first bind; used only to
     * detach it on the next bind.
     */
    private var titleWatcher: TextWatcher? = null
    private var descriptionWatcher: TextWatcher? = null
    private var transcriptionWatcher: TextWatcher? = null

    /**
     * Watchers from the previous bind are removed before new ones are added, so a recycled holder
     * fires only the current watchers; each reports absoluteAdapterPosition at edit time rather than the card
     * it was bound with.
     */
    override fun bind(card: Card) {
        itemView.findViewById<TextView>(R.id.tv_youtubeCard_pinTime).text = TimeUtil.formatTime(card.pinTime)
        // Detaching before setText keeps the load of card.name from firing onCardNameUpdate as if
        // the user had typed it.
        titleWatcher?.let { titleText.removeTextChangedListener(it) }
        titleText.setText(card.name)
        titleText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not
                // attached to an adapter, and that value is passed through unchanged.
                onCardNameUpdate(absoluteAdapterPosition, s.toString())
            }
        }.also { titleWatcher = it })

        descriptionWatcher?.let { descriptionEditText.removeTextChangedListener(it) }
        descriptionEditText.setText(card.description)
        // Every bind focuses the description and shows the keyboard, so the card bound last is the
        // one that ends up focused.
        descriptionEditText.requestFocus()
        ScreenUtil.showKeyboard(itemView.context, descriptionEditText)
        // Added after setText, so only later changes reach onCardDescriptionUpdate.
        descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onCardDescriptionUpdate(absoluteAdapterPosition, s.toString())
            }
        }.also { descriptionWatcher = it })

        // Appends a new bullet line to the description and moves the cursor to its end
        itemView.findViewById<ConstraintLayout>(R.id.layout_youtubeEditCard_addBulletList).setOnClickListener {
            // The description watcher is attached at this point, so this setText reports the whole
            // new text; for example "a" becomes "a\n • ", length 5, and the cursor is placed at
            // index 5.
            descriptionEditText.setText(descriptionEditText.text.toString() + "\n • ")
            descriptionEditText.setSelection(descriptionEditText.text.toString().length)
            descriptionEditText.requestFocus()
            ScreenUtil.showKeyboard(itemView.context, descriptionEditText)
        }

        itemView.findViewById<ConstraintLayout>(R.id.layout_podcastEditCard_transcribe).setOnClickListener {
            // Uses the card captured by this bind; the listener is replaced on every bind, so it
            // always refers to the latest card.
            onTranscribeClick(card.cardId, card.pinTime, card.name)
        }

        moreImage.setOnClickListener {
            onClickMore(absoluteAdapterPosition, it)
        }

        // Removed for every status but re-added only for TRANSCRIBE, so in the other states
        // changes to this field are not reported.
        transcriptionWatcher?.let { transcriptionEditText.removeTextChangedListener(it) }
        when (card.transcribeStatus) {
            Card.TranscribeStatus.TRANSCRIBING -> {
                itemView.findViewById<ImageView>(R.id.iv_youtubeCard_transcribe_processing).visibility = View.VISIBLE
                itemView.findViewById<CardView>(R.id.cv_edit_youtubePinCard_transcribe).visibility = View.VISIBLE
                // No watcher is attached here, so the processing placeholder is never sent as a
                // transcription.
                transcriptionEditText.setText(R.string.edit_note_transcribe_processing)
                transcriptionEditText.isFocusable = false
                transcriptionEditText.textSize = 12f
            }
            Card.TranscribeStatus.TRANSCRIBE -> {
                itemView.findViewById<ImageView>(R.id.iv_youtubeCard_transcribe_processing).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.cv_edit_youtubePinCard_transcribe).visibility = View.VISIBLE
                // Setting focusableInTouchMode to true also makes the view focusable again,
                // undoing what the TRANSCRIBING branch did on a recycled holder.
                transcriptionEditText.isFocusableInTouchMode = true
                // Text size is set in both visible branches because a recycled holder keeps
                // whatever size its previous card left.
                transcriptionEditText.textSize = 14f
                transcriptionEditText.setText(card.body)
                transcriptionEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun afterTextChanged(s: Editable?) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        onCardTranscriptionUpdate(absoluteAdapterPosition, s.toString())
                    }
                }.also { transcriptionWatcher = it })
            }
            else -> {
                itemView.findViewById<ImageView>(R.id.iv_youtubeCard_transcribe_processing).visibility = View.GONE
                // Only the panel is hidden; the field keeps whatever text the previous bind gave
                // it.
                itemView.findViewById<CardView>(R.id.cv_edit_youtubePinCard_transcribe).visibility = View.GONE
            }
        }
    }

    override fun clearFocus() {
        // Focus removal is handed to the owner with this holder's current position rather than
        // done on the views here.
        removeFocus.invoke(absoluteAdapterPosition)
    }

}
