/*
 * Feeds a list of tag names into TagViewHolder rows through ListAdapter, which diffs each
 * submitted list against the current one off the main thread. It also tells its owner when the
 * list is empty or non-empty, by checking the item count as row views detach from or attach to the
 * window.
 */
package com.briribex.android.podsnote.screen.label

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class TagAdapter(
    private val onItemClick: ((labelName: String) -> Unit)? = null,
    private val onItemIsEmpty: () -> Unit,
    private val onItemIsNotEmpty: () -> Unit,
) : ListAdapter<String, TagViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(parent = parent, onItemClick = onItemClick)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onViewDetachedFromWindow(holder: TagViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detach also happens during ordinary scrolling, so the callback fires only when the
        // current list holds zero items.
        if (itemCount == 0) {
            onItemIsEmpty()
        }
    }

    override fun onViewAttachedToWindow(holder: TagViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs for each row that attaches, so onItemIsNotEmpty can be called many times for
        // one list.
        if (itemCount != 0) {
            onItemIsNotEmpty()
        }
    }
}
