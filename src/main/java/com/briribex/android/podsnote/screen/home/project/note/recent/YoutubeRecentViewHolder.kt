/*
 * Binds one note to the recent-YouTube row. bind sets the title, last-modified time, duration,
 * thumbnail, pin count and labels, but no card list, then wires the more button with isFavorite
 * false. Row clicks use onClickItem, which is kept here, and the other callbacks are passed to
 * BaseHomeNoteViewHolder.
 */
package com.briribex.android.podsnote.screen.home.project.note.recent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class YoutubeRecentViewHolder(
    parent: ViewGroup,
    private val onClickItem: (note: Note) -> Unit,
    onClickShare: (note: Note) -> Unit,
    onClickRename: (note: Note) -> Unit,
    onClickEditFavorite: (note: Note) -> Unit,
    onClickDelete: (note: Note) -> Unit,
) : BaseHomeNoteViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_recent_youtube_note, parent, false),
    onClickShare,
    onClickRename,
    onClickEditFavorite,
    onClickDelete
) {

    override fun bind(noteData: NoteWithCardsAndLabels) {
        setTitle(noteData.note)
        setLastModified(noteData.note)
        // The recent podcast holder skips this step, while this holder sets it.
        setDuration(noteData.note)
        setThumbnail(noteData.note)
        setPinCount(noteData.cards.size)
        setNoteLabels(noteData.labels)
        setOnClickMore(noteData, isFavorite = false)

        // The listener is set anew on each bind, so a recycled row reports its current note.
        itemView.setOnClickListener { onClickItem(noteData.note) }
    }
}
