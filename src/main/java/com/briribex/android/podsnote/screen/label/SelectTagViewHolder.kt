/*
 * Shows one selectable tag row and passes the tag name to an optional callback when the row is
 * tapped.
 */
package com.briribex.android.podsnote.screen.label

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class SelectTagViewHolder(
    parent: ViewGroup,
    private val onItemClick: ((labelName: String) -> Unit)? = null,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_select_tag, parent, false)
) {
    private val tagNameView: TextView by lazy { itemView.findViewById(R.id.tv_tag_name) }

    fun bind(tagName: String) {
        tagNameView.text = tagName
        updateSelectedStatus(tagName)
        // The listener captures the name from this bind, so rebinding a recycled holder replaces
        // it with a listener for the new tag.
        itemView.setOnClickListener {
            onItemClick?.invoke(tagName)
            updateSelectedStatus(tagName)
        }
    }

    private fun updateSelectedStatus(name: String) {
    }
}
