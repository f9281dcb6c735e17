/*
 * A plain, non-editing tag row that shows the tag text and reports clicks by position.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.briribex.android.podsnote.R

class OutlineTagViewHolder(
    parent: ViewGroup,
    private val onItemClick: ((Int) -> Unit)? = null
) : BaseOutlineTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_outline_tag, parent, false)) {

    private val tagName: TextView by lazy { itemView.findViewById(R.id.tv_tag_name) }

    override fun bind(outlineTag: OutlineTag) {
        tagName.text = outlineTag.tag
        itemView.setOnClickListener {
            // The position is read when the click happens, so the callback gets where the row sits
            // now, or NO_POSITION if the row was removed.
            onItemClick?.invoke(absoluteAdapterPosition)
        }
    }
}
