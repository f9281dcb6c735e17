/*
 * The add-tag button row: a click passes the item's tag to an optional callback.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.briribex.android.podsnote.R

class OutlineAddTagViewHolder(
    parent: ViewGroup,
    private val onAddTagClick: ((String) -> Unit)? = null
) : BaseOutlineTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_add_tag, parent, false)) {

    override fun bind(outlineTag: OutlineTag) {
        itemView.setOnClickListener {
            onAddTagClick?.invoke(outlineTag.tag)
        }
        // A true isSelect shows the close icon and false shows the add icon. Both branches set the
        // icon, so a recycled row never keeps a stale one.
        when (outlineTag.isSelect) {
            true -> itemView.findViewById<ImageView>(R.id.iv_outline_tag_add).setImageResource(R.drawable.ic_outline_add_tag_close)
            false -> itemView.findViewById<ImageView>(R.id.iv_outline_tag_add).setImageResource(R.drawable.ic_outline_add_tag)
        }
    }
}
