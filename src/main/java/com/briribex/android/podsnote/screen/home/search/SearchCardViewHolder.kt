/*
 * Inflates the search card layout and, on each bind, shows the card's title and formatted
 * timestamp and makes the whole row pass the card and its timestamp to the click callback.
 */
package com.briribex.android.podsnote.screen.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.home.pin.adapter.BasePinCardViewHolder
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData
import com.briribex.android.podsnote.util.TimeUtil

class SearchCardViewHolder(
    parent: ViewGroup,
    private val onClickItem: (SearchCardData.Data.Card, projectId: Long) -> Unit
) : BasePinCardViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_search_card, parent, false)
) {

    override fun bind(cardAndNoteInfo: SearchCardData.Data.Card) {
        with(itemView) {
            // The callback runs only when timestamp is non-null; for a card with a null timestamp
            // the row still takes clicks but nothing happens.
            setOnClickListener { cardAndNoteInfo.timestamp?.let { onClickItem(cardAndNoteInfo, it) } }
            // A null timestamp sets the text to null, which leaves the pin-time view empty.
            findViewById<TextView>(R.id.tv_searchCard_pinTime).text = cardAndNoteInfo.timestamp?.let { TimeUtil.formatTime(it) }
            findViewById<TextView>(R.id.tv_searchCard_name).text = cardAndNoteInfo.title
        }
    }

}
