/*
 * Shows search results as note rows, giving both YouTube and podcast notes the same search row
 * view holder wired to the item-click callback. Attach and detach hooks report whether the list
 * holds any items, so the screen can switch its empty state.
 */
package com.briribex.android.podsnote.screen.home.search

import android.view.ViewGroup
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteAdapter
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData

class SearchNoteAdapter(
    private val onClickItem: (SearchNoteData.Data.Note) -> Unit,
    private val onClickShare: (SearchNoteData.Data.Note) -> Unit,
    private val onClickRename: (SearchNoteData.Data.Note) -> Unit,
    private val onClickEditFavorite: (SearchNoteData.Data.Note) -> Unit,
    private val onClickDelete: (SearchNoteData.Data.Note) -> Unit,
    private val onItemIsEmpty: () -> Unit,
    private val onItemIsNotEmpty: () -> Unit
) : BaseHomeNoteAdapter() {
    /**
     * Both note types share one layout, so a search row looks the same whatever its source.
     */
    override fun createYoutubeViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder =
        SearchNoteViewHolder(parent, onClickItem)

    override fun createPodcastViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder =
        SearchNoteViewHolder(parent, onClickItem)

    /**
     * Rows leave the window when the data is cleared, so an itemCount of 0 here fires
     * onItemIsEmpty, once for each detached row.
     */
    override fun onViewDetachedFromWindow(holder: BaseHomeNoteViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (itemCount == 0) onItemIsEmpty()
    }

    /**
     * Each attached row fires onItemIsNotEmpty while itemCount is above zero, so the callback
     * repeats once per row.
     */
    override fun onViewAttachedToWindow(holder: BaseHomeNoteViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (itemCount != 0) onItemIsNotEmpty()
    }
}
