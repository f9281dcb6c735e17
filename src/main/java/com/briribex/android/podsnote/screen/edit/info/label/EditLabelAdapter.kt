/*
 * Displays labels in two kinds of row, chosen by label type: an add row that calls
 * onAddLabelClick, and editable rows that receive isEditMode. Items match only when both name and
 * labelId agree, so a renamed label is diffed as a removal plus an insertion. Only editable rows
 * are tracked, added on attach and removed on detach, so enableEdit and disableEdit reach just the
 * editable rows currently attached.
 */
package com.briribex.android.podsnote.screen.edit.info.label

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.label.data.Label

class EditLabelAdapter(
    private val onAddLabelClick: () -> Unit,
    private val isEditMode: () -> Boolean
) : ListAdapter<Label, BaseEditLabelViewHolder>(object : DiffUtil.ItemCallback<Label>() {
    override fun areItemsTheSame(oldItem: Label, newItem: Label): Boolean {
        return oldItem.name == newItem.name && oldItem.labelId == newItem.labelId
    }

    override fun areContentsTheSame(oldItem: Label, newItem: Label): Boolean {
        return oldItem == newItem
    }
}) {

    // Holds only EditLabelViewHolder instances; add rows are never stored here.
    private val viewHolders = mutableSetOf<EditLabelViewHolder>()

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal of the label's type serves as the view type, which onCreateViewHolder
        // compares against ADD_LABEL.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEditLabelViewHolder {
        // Any ordinal other than ADD_LABEL's, whatever its type, gets an editable row.
        return if (viewType == Label.LabelType.ADD_LABEL.ordinal) {
            AddLabelViewHolder(parent, onAddLabelClick)
        } else {
            EditLabelViewHolder(parent, isEditMode)
        }
    }

    override fun onBindViewHolder(holder: BaseEditLabelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: BaseEditLabelViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is EditLabelViewHolder) {
            viewHolders.add(holder)
        }
    }

    // Removing on detach keeps off-screen rows from receiving edit toggles.
    override fun onViewDetachedFromWindow(holder: BaseEditLabelViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is EditLabelViewHolder) {
            viewHolders.remove(holder)
        }
    }

    fun enableEdit() {
        viewHolders.forEach {
            it.enableEdit()
        }
    }

    fun disableEdit() {
        viewHolders.forEach {
            it.disableEdit()
        }
    }
}
