/*
 * Supplies the recent-notes list with its row holders. The two factory overrides build a YouTube
 * or a podcast recent holder and pass each one the same five callbacks from the constructor. The
 * holder keeps item clicks for itself and gives share, rename, favorite-edit and delete to
 * BaseHomeNoteViewHolder. This class makes no choice between the two factories.
 */
package com.briribex.android.podsnote.screen.home.project.note.recent

import android.view.ViewGroup

import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteAdapter
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class RecentNoteAdapter(
    private val onClickItem: (note: Note) -> Unit,
    private val onClickShare: (note: Note) -> Unit,
    private val onClickRename: (note: Note) -> Unit,
    private val onClickEditFavorite: (note: Note) -> Unit,
    private val onClickDelete: (note: Note) -> Unit,
) : BaseHomeNoteAdapter() {

    /**
     * Every call creates a fresh holder that shares this adapter's callback instances.
     */
    override fun createYoutubeViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder {
        return YoutubeRecentViewHolder(
            parent = parent,
            onClickItem = onClickItem,
            onClickShare = onClickShare,
            onClickRename = onClickRename,
            onClickEditFavorite = onClickEditFavorite,
            onClickDelete = onClickDelete
        )
    }

    /**
     * This is the podcast counterpart of the YouTube factory. It is wired the same way, with only
     * the holder class differing.
     */
    override fun createPodcastViewHolder(parent: ViewGroup): BaseHomeNoteViewHolder {
        return PodcastRecentViewHolder(
            parent = parent,
            onClickItem = onClickItem,
            onClickShare = onClickShare,
            onClickRename = onClickRename,
            onClickEditFavorite = onClickEditFavorite,
            onClickDelete = onClickDelete
        )
    }
}
