/*
 * Supplies the favorites list with its row holders. Each factory override builds a YouTube or
 * podcast favorite holder for the given parent and passes it the five note callbacks from this
 * adapter's constructor. The holder keeps the item-click callback itself and hands share, rename,
 * favorite-edit and delete to BaseHomeNoteViewHolder. Beyond these shared callbacks, the adapter
 * holds no state.
 */
package com.briribex.android.podsnote.screen.home.project.note.favorite

import android.view.ViewGroup

import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteAdapter
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class FavoriteNoteAdapter(
    private val onClickItem: (note: Note) -> Unit,
    private val onClickShare: (note: Note) -> Unit,
    private val onClickRename: (note: Note) -> Unit,
    private val onClickEditFavorite: (note: Note) -> Unit,
    private val onClickDelete: (note: Note) -> Unit,
) : BaseHomeNoteAdapter() {

    /**
     * A new holder is built on each call, and every holder gets the same callback instances held
     * by this adapter.
     */
    override fun createYoutubeViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder {
        return YoutubeFavoriteViewHolder(
            parent = parent,
            onClickItem = onClickItem,
            onClickShare = onClickShare,
            onClickRename = onClickRename,
            onClickEditFavorite = onClickEditFavorite,
            onClickDelete = onClickDelete
        )
    }

    /**
     * This factory is wired the same way as the YouTube one. Only the holder class, and with it
     * the inflated layout, differs.
     */
    override fun createPodcastViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder {
        return PodcastFavoriteViewHolder(
            parent = parent,
            onClickItem = onClickItem,
            onClickShare = onClickShare,
            onClickRename = onClickRename,
            onClickEditFavorite = onClickEditFavorite,
            onClickDelete = onClickDelete
        )
    }
}
