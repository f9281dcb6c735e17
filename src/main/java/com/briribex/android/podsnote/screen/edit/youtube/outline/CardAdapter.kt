/*
 * Lists cards in a RecyclerView, diffing each submitted list, and passes each row's click on to
 * the callback given at construction.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.card.data.Card

class CardAdapter(
    private val onItemClick: (Int, Int) -> Unit
) : ListAdapter<Card, CardViewHolder>(object : DiffUtil.ItemCallback<Card>() {

    /**
     * Item identity and contents both use equality, so a card with any changed field is diffed as
     * one item removed and another inserted.
     */
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean =
        oldItem == newItem

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
