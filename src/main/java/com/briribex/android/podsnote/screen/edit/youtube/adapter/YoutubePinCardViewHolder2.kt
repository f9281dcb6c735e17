package com.briribex.android.podsnote.screen.edit.youtube.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.BaseEditCardViewHolder
import com.briribex.android.podsnote.util.TimeUtil

/**
 * ViewHolder for handling interactions and UI updates for a
 * view of YouTube pin card in the edit card list.
 *
 * @param parent View which contains this ViewHolder.
 * @param setCardType callback to set current card type.
 * @param onCardSelect callback to set play start time.
 * @param onClickMore callback when the more button is clicked.
 */

class YoutubePinCardViewHolder2(
        parent: ViewGroup,
        private val setCardType: (position: Int, cardType: Card.CardType) -> Unit,
        private val onCardSelect: (Int) -> Unit,
        private val onClickMore: (Int, View) -> Unit
) : BaseEditCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_youtube_pin_card1, parent, false)) {

    private val youtubePinCard: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.layout_youtubePinCard) }
    private val titleCard: CardView by lazy { itemView.findViewById<CardView>(R.id.cv_youtubePinCard_title) }
    private val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_youtubeCard_title) }
    private val hintText: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_youtubePinCard_text_hint) }
    private val pinTimeText: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_youtubePinCard_pinTime) }
    private val moreImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_youtubeCard_more) }

    override fun bind(card: Card) {
        // Tapping the hint switches this card to the YOUTUBE_CARD_EDIT type, using its position at
        // the time of the tap.
        hintText.setOnClickListener { setCardType(absoluteAdapterPosition, Card.CardType.YOUTUBE_CARD_EDIT) }
        // An empty description shows the hint string in the lighter grey colour, and any other
        // description is shown as-is in the darker colour; the colour is set on every bind so
        // recycled views don't keep the wrong colour.
        hintText.text = if (card.description == "") {
            hintText.setTextColor(Color.parseColor("#989BA3"))
            hintText.resources.getString(R.string.edit_note_description_hint)
        } else {
            hintText.setTextColor(Color.parseColor("#002143"))
            card.description
        }
        pinTimeText.text = TimeUtil.formatTime(card.pinTime)
        titleText.text = card.name
        // The pin time is converted from Long to Int here, so any value above Int.MAX_VALUE wraps
        // around.
        titleCard.setOnClickListener { onCardSelect(card.pinTime.toInt()) }
        // The tapped view is passed along with the position so the caller can anchor its menu to
        // that view.
        moreImage.setOnClickListener { onClickMore(absoluteAdapterPosition, it) }
    }

    /**
     * This layout has no editable field, so there is no focus to clear.
     */
    override fun clearFocus() {
    }

}
