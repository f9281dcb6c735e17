/*
 * Feeds a list of tag names into a RecyclerView. Submitted lists are diffed off the main thread by
 * plain string equality. Each row is an EditTagViewHolder that receives both optional callbacks,
 * and binding hands it the name at that position.
 */
package com.briribex.android.podsnote.screen.label

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** The tags of the tag dialogs: each row's delete button reports its position. */
class EditTagAdapter(
    private val onDisableClick: ((position: Int) -> Unit)? = null,
    private val isSelected: ((name: String) -> Boolean)? = null,
) : ListAdapter<String, EditTagViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        /**
         * The name is the tag's whole identity, so a renamed tag diffs as one removal plus one
         * insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditTagViewHolder {
        return EditTagViewHolder(parent = parent, onItemClick = onDisableClick, isSelected = isSelected)
    }

    override fun onBindViewHolder(holder: EditTagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
