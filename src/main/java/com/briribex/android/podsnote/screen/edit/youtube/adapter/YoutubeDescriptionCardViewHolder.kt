/*
 * Shows one card's pin time, name, thumbnail and description in a row inflated from
 * view_youtube_card_with_description. Clicks are passed out through the constructor callbacks.
 * Tapping the whole card asks for this position to switch to YOUTUBE_CARD_EDIT_DESCRIPTION.
 * Tapping the title or screenshot reports the pin time. The more icon reports the position and the
 * tapped view.
 */
package com.briribex.android.podsnote.screen.edit.youtube.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.util.TimeUtil

class YoutubeDescriptionCardViewHolder(parent: ViewGroup,
                                       private val setCardType: (position: Int, type: Card.CardType) -> Unit,
                                       private val onCardSelect: (time: Int) -> Unit,
                                       private val onClickMore: (absoluteAdapterPosition: Int, View) -> Unit)
  : BaseEditCardViewHolder(LayoutInflater.from(parent.context)
  .inflate(R.layout.view_youtube_card_with_description, parent, false)) {

  /**
   * Each lazy lookup runs findViewById on first use and then keeps the result, so later binds of a
   * recycled holder reuse the same view.
   */
  private val youtubeEditCard: View by lazy {
    itemView.findViewById(R.id.layout_youtubeCard_with_description)
  }

  private val descriptionEditText: EditText by lazy {
    itemView.findViewById(R.id.et_youtubeEditCard_description)
  }

  private val pinTimeText: TextView by lazy {
    itemView.findViewById(R.id.tv_youtubeEditCard_pinTime)
  }

  private val titleText: TextView by lazy {
    itemView.findViewById(R.id.tv_youtubeEditCard_title)
  }

  private val screenShot: ImageView by lazy {
    itemView.findViewById(R.id.iv_youtubeEditCard_screenShot)
  }
  private val titleCardView: CardView by lazy {
    itemView.findViewById(R.id.cv_youtubeEditCard_title)
  }

  private val moreImage : ImageView by lazy {
    itemView.findViewById(R.id.iv_youtube_description_card_more)
  }

  /**
   * Only the description field gives up focus here.
   */
  override fun clearFocus() {
    descriptionEditText.clearFocus()
  }

  /**
   * Every listener is replaced on each bind. The position listeners read absoluteAdapterPosition
   * when clicked, not when bound, so they follow the row if it moves.
   */
  override fun bind(card: Card) {
    youtubeEditCard.setOnClickListener {
      setCardType(absoluteAdapterPosition, Card.CardType.YOUTUBE_CARD_EDIT_DESCRIPTION)
    }
    pinTimeText.text = TimeUtil.formatTime(card.pinTime)
    titleText.text = card.name

    titleCardView.setOnClickListener {
      // The pin time is passed on as an Int.
      onCardSelect(card.pinTime.toInt())
    }
    screenShot.setOnClickListener {
      onCardSelect(card.pinTime.toInt())
    }

    // Glide ties the thumbnail request to the item view's context and puts the image into the
    // screenshot view.
    Glide
      .with(itemView.context)
      .load(card.thumbnail)
      .into(screenShot)

    descriptionEditText.setText(card.description)

    moreImage.setOnClickListener {
      onClickMore(absoluteAdapterPosition,it)
    }
  }
}
