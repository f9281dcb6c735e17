/*
 * An edit-mode row that writes the title and description back as the user types, passing the
 * adapter position through onCardNameUpdate and onCardDescriptionUpdate. Each bind detaches the
 * watchers left by the last bind, loads the card's text, and then attaches new watchers. Binding
 * also focuses the description field and shows the keyboard. A bullet button appends a bullet
 * line, and the transcribe layout is hidden for YOUTUBE_CARD_EDIT cards.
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

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil

class YoutubePinCardEditViewHolder(parent: ViewGroup,
                                   private val onCardNameUpdate: (index: Int, name: String) -> Unit,
                                   private val onCardDescriptionUpdate: (index: Int, description: String) -> Unit,
                                   private val onClickMore: (absoluteAdapterPosition: Int,View )-> Unit)
  : BaseEditCardViewHolder(LayoutInflater.from(parent.context)
  .inflate(R.layout.view_youtube_pin_card_edit, parent, false)) {

  private val titleCard: CardView by lazy {
    itemView.findViewById(R.id.cv_edit_youtubePinCard_title)
  }

  private val titleText: EditText by lazy {
    itemView.findViewById(R.id.et_youtubeCard_title)
  }

  private val descriptionEditText: EditText by lazy {
    itemView.findViewById(R.id.et_edit_youtubePinCard_description)
  }

  private val moreImage : ImageView by lazy {
    itemView.findViewById(R.id.iv_edit_youtubePinCard_more)
  }
  /**
   * These fields hold the watchers attached by the latest bind, so the next bind can remove
   * exactly those.
   */
  private var titleWatcher: TextWatcher? = null
  private var descriptionWatcher: TextWatcher? = null

  /**
   * Unlike the description holder, this holder does nothing here, so its fields keep focus.
   */
  override fun clearFocus() {
    // no ops
  }

  override fun bind(card: Card) {
    // The pin-time view is looked up on every bind instead of being cached.
    itemView.findViewById<TextView>(R.id.tv_youtubeCard_pinTime).text = TimeUtil.formatTime(card.pinTime)

    titleText.apply {
      // The previous bind's watcher is removed first, so a recycled holder reports each edit once.
      titleWatcher?.let { removeTextChangedListener(it) }
      // setText runs before the new watcher is attached, so loading the stored name does not call
      // onCardNameUpdate.
      setText(card.name)
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // The position is read on each keystroke, and the whole current text is sent each time.
          onCardNameUpdate(absoluteAdapterPosition, s.toString())
        }
      }.also { titleWatcher = it })
    }

    descriptionEditText.apply {
      descriptionWatcher?.let { removeTextChangedListener(it) }
      setText(card.description)

      // Every bind of this holder takes focus and opens the keyboard on the description.
      requestFocus()
      ScreenUtil.showKeyboard(itemView.context, this)

      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          onCardDescriptionUpdate(absoluteAdapterPosition, s.toString())
        }
      }.also { descriptionWatcher = it })
    }

    itemView.findViewById<ConstraintLayout>(R.id.layout_youtubeEditCard_addBulletList).setOnClickListener {
      descriptionEditText.apply {
        // The description watcher is attached at this point, so this setText calls
        // onCardDescriptionUpdate with the whole new text. For example, "abc" becomes "abc\n • ".
        setText(text.toString() + "\n" + " \u2022 ")
        // Setting the text moves the cursor, so it is put back at the end, after the bullet.
        setSelection(text!!.length)
        requestFocus()
        ScreenUtil.showKeyboard(itemView.context, this)
      }
    }

    moreImage.setOnClickListener {
      onClickMore(absoluteAdapterPosition,it)
    }

    // For other card types the visibility is left untouched.
    if (card.cardType == Card.CardType.YOUTUBE_CARD_EDIT){
      itemView.findViewById<ConstraintLayout>(R.id.layout_podcastEditCard_transcribe).visibility = View.GONE
    }
  }
}
