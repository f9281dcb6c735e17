/*
 * Shows a Card as a pinned row inflated from view_youtube_pin_card1, with its title, formatted pin
 * time, description or a grey placeholder, and a transcription panel chosen by the card's
 * transcribe status. Taps go to the constructor callbacks. A tap on the hint asks to switch the
 * card at the current adapter position to PODCAST_CARD_EDIT. A tap on the title passes the pin
 * time as an Int, and the more icon passes the position and the clicked view. Views are looked up
 * once per holder and reused across binds, and clearFocus does nothing here.
 */
package com.briribex.android.podsnote.screen.edit.podcast.adapter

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

class PodcastPinCardViewHolder2(
    parent: ViewGroup,
    private val setCardType: (Int, Card.CardType) -> Unit,
    private val onCardSelect: (Int) -> Unit,
    private val onClickMore: (Int, View) -> Unit
) : BaseEditCardViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.view_youtube_pin_card1, parent, false
    )
) {
    /**
     * Each view is found on first access and cached, so later binds on a recycled holder skip the
     * lookup.
     */
    private val youtubePinCard by lazy {
        itemView.findViewById<ConstraintLayout>(R.id.layout_youtubePinCard)
    }

    private val titleCard by lazy {
        itemView.findViewById<CardView>(R.id.cv_youtubePinCard_title)
    }

    private val titleText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtubeCard_title)
    }

    private val hintText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtubePinCard_text_hint)
    }

    private val pinTimeText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtubePinCard_pinTime)
    }

    private val transcribeProcessingView by lazy {
        itemView.findViewById<CardView>(R.id.cv_youtubeCard_transcribe_processing)
    }

    private val transcribeView by lazy {
        itemView.findViewById<CardView>(R.id.cv_youtubeCard_transcribe)
    }

    private val transcribeText by lazy {
        itemView.findViewById<TextView>(R.id.iv_youtubeCard_transcribe)
    }

    private val moreImage by lazy {
        itemView.findViewById<ImageView>(R.id.iv_youtubeCard_more)
    }

    /**
     * Every listener is set again on each bind, replacing the previous card's. The hint and more
     * listeners read absoluteAdapterPosition when clicked rather than at bind time, so they follow
     * the item if it moves.
     */
    override fun bind(card: Card) {


        hintText.setOnClickListener {
            setCardType(absoluteAdapterPosition, Card.CardType.PODCAST_CARD_EDIT)
        }

        // Only an exactly empty description gets the grey resource placeholder. A description of
        // only spaces is shown as-is in the dark colour.
        val bodyText = if (card.description == "") {
            hintText.setTextColor(Color.parseColor("#989BA3"))
            hintText.resources.getString(R.string.edit_note_description_hint)
        } else {
            hintText.setTextColor(Color.parseColor("#002143"))
            card.description
        }

        hintText.text = bodyText


        pinTimeText.text = TimeUtil.formatTime(card.pinTime)
        titleText.text = card.name

        titleCard.setOnClickListener {
            // The listener captures this bound card, so it reports that card's pin time, converted
            // with toInt.
            onCardSelect(card.pinTime.toInt())
        }

        moreImage.setOnClickListener {
            onClickMore(absoluteAdapterPosition, it)
        }

        // For TRANSCRIBING and TRANSCRIBE exactly one panel is visible. For any other status both
        // are hidden, so a recycled holder never keeps an earlier card's panel. transcribeText is
        // only updated in the TRANSCRIBE case.
        when(card.transcribeStatus){
            Card.TranscribeStatus.TRANSCRIBING -> {
                transcribeProcessingView.visibility = View.VISIBLE
                transcribeView.visibility = View.GONE
            }

            Card.TranscribeStatus.TRANSCRIBE -> {
                transcribeProcessingView.visibility = View.GONE
                transcribeView.visibility = View.VISIBLE
                transcribeText.text = card.body
            }
            else -> {
                transcribeProcessingView.visibility = View.GONE
                transcribeView.visibility = View.GONE
            }
        }

    }

    /**
     * Nothing in this row is given focus by bind, so there is nothing to release.
     */
    override fun clearFocus() {}
}
