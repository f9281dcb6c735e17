/*
 * Shows a list of (time, name) pairs in a RecyclerView, and ListAdapter's DiffUtil computes the
 * changes between submitted lists.
 */
package com.briribex.android.podsnote.screen.card

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kotlin.Pair

class CardAdapter2 : ListAdapter<Pair<Long, String>, CardViewHolder2>(object : DiffUtil.ItemCallback<Pair<Long, String>>() {
    /**
     * Identity and content both use full pair equality, so a renamed card counts as removed and
     * re-added, not changed.
     */
    override fun areItemsTheSame(oldItem: Pair<Long, String>, newItem: Pair<Long, String>) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Pair<Long, String>, newItem: Pair<Long, String>) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder2 =
        CardViewHolder2(parent)

    override fun onBindViewHolder(holder: CardViewHolder2, position: Int) {
        val card = getItem(position)
        holder.bind(card)
    }
}
