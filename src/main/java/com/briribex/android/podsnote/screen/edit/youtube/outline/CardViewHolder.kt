/*
 * Fills a search-card row with a card's formatted pin time and name, and reports a click with the
 * pin time and the row's position.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.util.TimeUtil

class CardViewHolder(
    parent: ViewGroup,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_search_card, parent, false)) {

    fun bind(card: Card) {
        itemView.findViewById<TextView>(R.id.tv_searchCard_pinTime).text = TimeUtil.formatTime(card.pinTime)
        itemView.findViewById<TextView>(R.id.tv_searchCard_name).text = card.name
        itemView.setOnClickListener {
            // absoluteAdapterPosition is read when the click happens, not at bind time, so it
            // follows later moves of the row.
            onItemClick(card.pinTime.toInt(), absoluteAdapterPosition)
        }
    }
}
