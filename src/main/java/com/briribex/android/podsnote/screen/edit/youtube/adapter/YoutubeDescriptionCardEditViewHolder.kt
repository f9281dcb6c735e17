/*
 * Binds one editable card with a description field in a list, using the callbacks passed to the
 * constructor. Each bind fills the description and title from the Card. It then attaches text
 * watchers that send every edit back through the update callbacks, keyed by the holder's current
 * adapter position. Two toolbar layouts append a newline or a bullet prefix to the description.
 * Taps on the screenshot send the card's pin time, and taps on the more icon send the position and
 * the tapped view.
 */
package com.briribex.android.podsnote.screen.edit.youtube.adapter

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
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil

class YoutubeDescriptionCardEditViewHolder(
    parent: ViewGroup,
    private val isExpandMode: (Int) -> Boolean,
    private val removeFocus: (Int) -> Unit,
    private val onCardDescriptionUpdate: (Int, String) -> Unit,
    private val onCardNameUpdate: (Int, String) -> Unit,
    private val onCardSelect: (Int) -> Unit,
    private val onClickMore: (Int, View) -> Unit
) : BaseEditCardViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.view_youtube_edit_card_with_description, parent, false)
) {

    /**
     * Views are looked up on first access and then cached, so rebinding a recycled holder reuses
     * them without another findViewById.
     */
    private val descriptionEditText by lazy {
        itemView.findViewById<EditText>(R.id.et_youtubeEditDescriptionCard_description)
    }
    private val pinTimeText by lazy { itemView.findViewById<TextView>(R.id.tv_youtubeEditCard_pinTime) }
    private val titleText by lazy { itemView.findViewById<EditText>(R.id.et_youtubeEditDescriptionCard_title) }
    private val screenShot by lazy { itemView.findViewById<ImageView>(R.id.iv_youtubeEditCard_screenShot) }
    private val addTextView by lazy { itemView.findViewById<ConstraintLayout>(R.id.layout_youtubeEditCard_addText) }
    private val addBulletListView by lazy { itemView.findViewById<ConstraintLayout>(R.id.layout_youtubeEditCard_addBulletList) }
    private val screenShotCard by lazy { itemView.findViewById<CardView>(R.id.cv_youtubeEditCard_screenShot) }
    private val titleCard by lazy { itemView.findViewById<CardView>(R.id.cv_youtubeEditCard_title) }
    private val moreImage by lazy { itemView.findViewById<ImageView>(R.id.iv_youtubeEditDescriptionCard_more) }
    /**
     * Kept so the next bind can detach them; null until the first bind.
     */
    private var descriptionWatcher: TextWatcher? = null
    private var titleWatcher: TextWatcher? = null

    override fun bind(card: Card) {
        descriptionWatcher?.let { descriptionEditText.removeTextChangedListener(it) }
        descriptionEditText.setText(card.description)
        // Each bind removes the watcher added by the previous bind before adding its own, so a
        // recycled holder runs one watcher per edit. The watcher is added after setText above, so that initial
        // fill does not report an update.
        descriptionEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The position is read when the text changes, not captured at bind, so a card
                    // that moved still gets the update; it is NO_POSITION if the holder is no
                    // longer bound.
                    onCardDescriptionUpdate(absoluteAdapterPosition, s.toString())
                }
            }.also { descriptionWatcher = it }
        )

        pinTimeText.text = TimeUtil.formatTime(card.pinTime)
        // Same detach, fill, attach order as the description, so loading card.name neither reports
        // an update nor stacks watchers.
        titleWatcher?.let { titleText.removeTextChangedListener(it) }
        titleText.setText(card.name)
        titleText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onCardNameUpdate(absoluteAdapterPosition, s.toString())
            }
        }.also { titleWatcher = it })

        Glide.with(itemView.context)
            .load(card.thumbnail)
            .into(screenShot)

        addTextView.setOnClickListener {
            // setText replaces the whole text and fires the description watcher, so "abc" is
            // reported as "abc\n"; setSelection then puts the cursor after the new line.
            descriptionEditText.setText(descriptionEditText.text.toString() + "\n")
            descriptionEditText.setSelection(descriptionEditText.text.length)
            descriptionEditText.requestFocus()
            ScreenUtil.showKeyboard(itemView.context, descriptionEditText)
        }

        addBulletListView.setOnClickListener {
            // Appends a line break, a space, a middle dot and a space, so "Intro" becomes "Intro\n
            // · " with the cursor at the end.
            descriptionEditText.setText(descriptionEditText.text.toString() + "\n \u00B7 ")
            descriptionEditText.setSelection(descriptionEditText.text.length)
            descriptionEditText.requestFocus()
            ScreenUtil.showKeyboard(itemView.context, descriptionEditText)
        }

        // Checked on every bind, so a holder rebound while its position is in expand mode takes
        // focus again; unlike the toolbar handlers, this keyboard call passes no view.
        if (isExpandMode(absoluteAdapterPosition)) {
            descriptionEditText.requestFocus()
            ScreenUtil.showKeyboard(itemView.context)
        }

        screenShotCard.setOnClickListener {
            // Sends the pin time converted with toInt, not the adapter position that the other
            // callbacks receive.
            onCardSelect(card.pinTime.toInt())
        }

        moreImage.setOnClickListener {
            onClickMore(absoluteAdapterPosition, it)
        }
    }

    /**
     * Hands this holder's current position to removeFocus instead of clearing focus on its own
     * views.
     */
    override fun clearFocus() {
        removeFocus(absoluteAdapterPosition)
    }
}
