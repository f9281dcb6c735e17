/*
 * Shows one label row with a selector view marking whether the label is selected, as judged by a
 * predicate the caller supplies. A click reports the label name upward and then asks the predicate
 * again, so the selector shows whatever state the click handler just changed.
 */
package com.briribex.android.podsnote.screen.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R

class LabelViewHolder(
    parent: ViewGroup,
    private val onItemClick: ((labelName: String) -> Unit)? = null,
    private val isSelected: ((name: String) -> Boolean)? = null,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_label, parent, false)
) {
    private val labelNameView: TextView by lazy { itemView.findViewById(R.id.tv_label_name) }
    private val selectorView: View by lazy { itemView.findViewById(R.id.view_label_selector) }

    fun bind(labelName: String) {
        labelNameView.text = labelName
        // This runs on every bind, so a recycled holder does not keep the selector state of the
        // label it showed before.
        updateSelectedStatus(labelName)
        itemView.setOnClickListener {
            onItemClick?.invoke(labelName)
            updateSelectedStatus(labelName)
        }
    }

    private fun updateSelectedStatus(name: String) {
        // If no predicate is supplied, the label counts as not selected.
        selectorView.isVisible = isSelected?.invoke(name) == true
    }
}
