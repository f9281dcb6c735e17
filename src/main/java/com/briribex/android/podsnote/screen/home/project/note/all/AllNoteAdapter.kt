/*
 * Builds the row holders for the note list: each factory method passes the same five per-note
 * callbacks to a YouTube-style or podcast-style holder, and the base adapter decides which factory
 * to call. Only the empty-list callback is handled by this class itself.
 */
package com.briribex.android.podsnote.screen.home.project.note.all

import android.view.ViewGroup
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteAdapter
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class AllNoteAdapter(
        private val onClickItem: (Note) -> Unit,
        private val onClickShare: (Note) -> Unit,
        private val onClickRename: (Note) -> Unit,
        private val onClickEditFavorite: (Note) -> Unit,
        private val onClickDelete: (Note) -> Unit,
        private val onItemIsEmpty: () -> Unit
) : BaseHomeNoteAdapter() {

    override fun createYoutubeViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder {
        return YoutubeAllViewHolder(parent, onClickItem, onClickShare, onClickRename, onClickEditFavorite, onClickDelete)
    }

    override fun createPodcastViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder {
        return PodcastAllViewHolder(parent, onClickItem, onClickShare, onClickRename, onClickEditFavorite, onClickDelete)
    }

    // Notify the owner once the last item has gone
    override fun onViewDetachedFromWindow(holder: BaseHomeNoteViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // itemCount is read after the superclass call, so it reflects the list once the row has
        // left; every detach while the count is zero fires the callback again.
        if (itemCount == 0) {
            onItemIsEmpty()
        }

    }
}
