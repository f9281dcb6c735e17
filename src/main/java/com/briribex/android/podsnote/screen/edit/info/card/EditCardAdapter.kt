/*
 * Shows a diffed list of cards in EditCardViewHolder rows and hands each row the click, delete and
 * edit-mode callbacks. DiffUtil matches cards by cardId and compares their contents with equals,
 * so a newly submitted list rebinds only the cards that changed. Holders are collected when they
 * attach, so that enableEdit and disableEdit can switch edit state on the collected rows.
 */
package com.briribex.android.podsnote.screen.edit.info.card

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.card.data.Card

class EditCardAdapter(
    private val onItemClick: (clickType: Int, position: Long) -> Unit,
    private val onDeleteClick: (Card) -> Unit,
    private val isEditMode: () -> Boolean
) : ListAdapter<Card, EditCardViewHolder>(object : DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
        // Identity is the cardId alone, so an edited card keeps its row and is updated in place
        // instead of being removed and reinserted.
        return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
        return oldItem == newItem
    }
}) {

    /**
     * View holders attached so far, used to switch edit mode on and off
     */
    private val viewHolders = mutableSetOf<EditCardViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditCardViewHolder {
        return EditCardViewHolder(parent, onItemClick, onDeleteClick, isEditMode)
    }

    override fun onBindViewHolder(holder: EditCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: EditCardViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Being a set, re-attaching the same holder does not add a duplicate entry.
        viewHolders.add(holder)
    }

    // Reaches only holders in viewHolders; rows created later get the mode through the isEditMode
    // callback passed at creation.
    fun enableEdit() {
        viewHolders.forEach {
            it.enableEdit()
        }
    }

    fun disableEdit() {
        viewHolders.forEach {
            it.disableEdit()
        }
    }
}
