/*
 * Inflates one view_card row and fills its two text views from a Card: the pin time, formatted by
 * TimeUtil, and the card name.
 */
package com.briribex.android.podsnote.screen.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.util.TimeUtil

class CardViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_card, parent, false)
) {
    /**
     * The lookup runs once, on the first bind, and the found view is reused when this recycled row
     * is bound again.
     */
    private val cardPinTime: TextView by lazy {
        itemView.findViewById(R.id.tv_card_pinTime)
    }

    private val cardName: TextView by lazy {
        itemView.findViewById(R.id.tv_card_name)
    }

    fun bind(card: Card) {
        cardPinTime.text = TimeUtil.formatTime(card.pinTime)
        cardName.text = card.name
    }
}
