/*
 * Lists outline tags in three row kinds chosen per position, and gives each holder it creates the
 * callbacks for its row kind. Position 0 is always the add row, whatever the item there holds.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class OutlineTagAdapter(
    private val onItemClick: ((Int) -> Unit)? = null,
    private val onDeleteTagClick: ((String) -> Unit)? = null,
    private val onEditTag: ((Int, String) -> Unit)? = null,
    private val onAddTagClick: ((String) -> Unit)? = null
) : ListAdapter<OutlineTag, BaseOutlineTagViewHolder>(object : DiffUtil.ItemCallback<OutlineTag>() {

    /**
     * Both checks compare tag and isSelect, so toggling selection makes DiffUtil see a different
     * item and rebind it with the new view type.
     */
    override fun areItemsTheSame(oldItem: OutlineTag, newItem: OutlineTag): Boolean =
        oldItem.isSelect == newItem.isSelect && oldItem.tag == newItem.tag

    override fun areContentsTheSame(oldItem: OutlineTag, newItem: OutlineTag): Boolean =
        oldItem.isSelect == newItem.isSelect && oldItem.tag == newItem.tag

}) {
    // 0: add button, 1: selected tag being edited, 2: plain tag
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> 0
        getItem(position).isSelect -> 1
        else -> 2
    }

    // The else branch cannot be reached with the three view types above, but it falls back to a
    // plain tag row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOutlineTagViewHolder =
        when (viewType) {
            1 -> OutlineDeleteTagViewHolder(
                parent,
                onEditTag,
                onDeleteTagClick
            )
            2 -> OutlineTagViewHolder(parent, onItemClick)
            0 -> OutlineAddTagViewHolder(parent, onAddTagClick)
            else -> OutlineTagViewHolder(parent, onItemClick)
        }

    override fun onBindViewHolder(holder: BaseOutlineTagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
