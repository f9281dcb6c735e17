/*
 * Inflates one card row and fills its two text views from a pair: the first value formatted by
 * TimeUtil, the second shown as the name.
 */
package com.briribex.android.podsnote.screen.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.util.TimeUtil

class CardViewHolder2(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_card2, parent, false)) {

    /**
     * The view is looked up once, on first bind, and reused when the holder is recycled.
     */
    private val cardPinTime by lazy { itemView.findViewById<TextView>(R.id.tv_card_pinTime) }
    private val cardName by lazy { itemView.findViewById<TextView>(R.id.tv_card_name) }

    fun bind(card: Pair<Long, String>) {
        cardPinTime.text = TimeUtil.formatTime(card.first)
        cardName.text = card.second
    }
}
