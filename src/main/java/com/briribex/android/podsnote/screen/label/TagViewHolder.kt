/*
 * Shows one tag name in a row inflated from view_tag and passes that name to an optional click
 * callback.
 */
package com.briribex.android.podsnote.screen.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class TagViewHolder(
    parent: ViewGroup,
    private val onItemClick: ((labelName: String) -> Unit)? = null,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_tag, parent, false)
) : RecyclerView.ViewHolder(view) {
    private val tagNameView: TextView by lazy { itemView.findViewById(R.id.tv_tag_name) }

    fun bind(tagName: String) {
        tagNameView.text = tagName
        itemView.setOnClickListener { onItemClick?.invoke(tagName) }
    }
}
