/*
 * Shows notes with their cards and labels through a ListAdapter and builds every row as a
 * YouTube-style holder, whatever the view type. Each row is bound to the item at its position, and
 * the owner is signalled when rows detach from an empty list. DiffUtil compares rows by plain
 * equality of the whole item.
 */
package com.briribex.android.podsnote.screen.home.project.note.all

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class FreeNoteAdapter(
        private val onClickItem: (Note) -> Unit,
        private val onClickShare: (Note) -> Unit,
        private val onClickRename: (Note) -> Unit,
        private val onClickEditFavorite: (Note) -> Unit,
        private val onClickDelete: (Note) -> Unit,
        private val onItemIsEmpty: () -> Unit
) : ListAdapter<NoteWithCardsAndLabels, BaseHomeNoteViewHolder>(object : DiffUtil.ItemCallback<NoteWithCardsAndLabels>() {
    /**
     * Identity here is full equality, so an edited note is not matched to its old row, and
     * DiffUtil treats it as a removal plus an insertion rather than a change.
     */
    override fun areItemsTheSame(oldItem: NoteWithCardsAndLabels, newItem: NoteWithCardsAndLabels): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: NoteWithCardsAndLabels, newItem: NoteWithCardsAndLabels): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeNoteViewHolder {
        // viewType is ignored, so podcast notes are also shown with the YouTube-style holder.
        return YoutubeAllViewHolder(parent, onClickItem, onClickShare, onClickRename, onClickEditFavorite, onClickDelete)
    }

    override fun onBindViewHolder(holder: BaseHomeNoteViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }

    // Notify the owner once the last item has gone
    override fun onViewDetachedFromWindow(holder: BaseHomeNoteViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // As in the other adapter, any row detaching while the list is empty triggers the
        // callback, so it can run more than once.
        if (itemCount == 0) {
            onItemIsEmpty()
        }

    }
}
