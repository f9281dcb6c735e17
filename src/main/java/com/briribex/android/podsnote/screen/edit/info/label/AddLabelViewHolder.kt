/*
 * Row that shows the label's name as its text and forwards a tap anywhere on the row to an
 * optional callback. When the callback is null, taps do nothing.
 */
package com.briribex.android.podsnote.screen.edit.info.label

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.label.data.Label

class AddLabelViewHolder(parent: ViewGroup, private val onItemClick: (() -> Unit)? = null) :
    BaseEditLabelViewHolder(view = LayoutInflater.from(parent.context).inflate(R.layout.view_label_add, parent, false)) {

    /**
     * Resolved on first access and then reused, so findViewById is not repeated when the holder is
     * rebound.
     */
    private val addText: AppCompatTextView by lazy {
        itemView.findViewById(R.id.tv_label_add)
    }

    override fun bind(label: Label) {
        // Set again on each bind, which replaces the previous listener.
        itemView.setOnClickListener { onItemClick?.invoke() }
        addText.text = label.name
    }
}
