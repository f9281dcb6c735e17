/*
 * Shows one row of an editable tag list: the tag name plus a delete icon whose click passes the
 * row's adapter position to the caller's callback. The delete icon is hidden for two built-in tag
 * names.
 */
package com.briribex.android.podsnote.screen.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class EditTagViewHolder(
    parent: ViewGroup,
    private val onItemClick: ((position: Int) -> Unit)? = null,
    private val isSelected: ((name: String) -> Boolean)? = null,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_edit_tag, parent, false)
) {
    private val tagNameView: TextView by lazy { itemView.findViewById(R.id.tv_tag_name) }
    private val deleteBtn: ImageView by lazy { itemView.findViewById(R.id.iv_editTag_delete) }

    fun bind(tagName: String) {
        tagNameView.text = tagName
        // The position is read when the click happens, not at bind time, so it stays current if
        // rows above shift without this one being rebound.
        deleteBtn.setOnClickListener { onItemClick?.invoke(this.absoluteAdapterPosition) }
        // Every branch sets visibility because recycled holders keep their last state. INVISIBLE,
        // rather than GONE, keeps the row's layout space unchanged.
        if (tagName == "YouTube") deleteBtn.visibility = View.INVISIBLE
        else if (tagName == "Podcast") deleteBtn.visibility = View.INVISIBLE
        else deleteBtn.visibility = View.VISIBLE
    }
}
