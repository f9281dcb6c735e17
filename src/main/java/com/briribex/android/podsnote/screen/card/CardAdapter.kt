/*
 * Feeds a RecyclerView a list of Card items. It creates a CardViewHolder for each row and binds
 * the card at each position. Lists given to submitList are diffed, so only rows that changed are
 * rebound.
 */
package com.briribex.android.podsnote.screen.card

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.card.data.Card

class CardAdapter : ListAdapter<Card, CardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
    /**
     * Rows are matched by cardId, so an edited card keeps its row and is rebound in place instead
     * of being removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
        return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
        // Contents are compared with ==, so whether an edit counts as a change depends on how Card
        // defines equality.
        return oldItem == newItem
    }
}
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
