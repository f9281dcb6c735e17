/*
 * Shows one tag name in a list row and passes that name to an optional click callback.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class AllTagViewHolder(
    parent: ViewGroup,
    private val onItemClick: ((String) -> Unit)? = null,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_outline_all_tag, parent, false)
) : RecyclerView.ViewHolder(view) {

    private val tagName: TextView by lazy { itemView.findViewById(R.id.tv_tag_name) }

    /**
     * The click listener is replaced on each bind, so a recycled row always reports the name it
     * was last bound to.
     */
    fun bind(tagName: String) {
        this.tagName.text = tagName
        itemView.setOnClickListener {
            onItemClick?.invoke(tagName)
        }
    }
}
