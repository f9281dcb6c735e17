/*
 * Binds one note to the recent-podcast row. bind sets only the title, last-modified time,
 * thumbnail, pin count and labels. It sets no duration or card list, then wires the more button
 * with isFavorite false and the row click. onClickItem stays here, and the other callbacks go to
 * BaseHomeNoteViewHolder.
 */
package com.briribex.android.podsnote.screen.home.project.note.recent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class PodcastRecentViewHolder(
    parent: ViewGroup,
    private val onClickItem: (note: Note) -> Unit,
    onClickShare: (note: Note) -> Unit,
    onClickRename: (note: Note) -> Unit,
    onClickEditFavorite: (note: Note) -> Unit,
    onClickDelete: (note: Note) -> Unit,
) : BaseHomeNoteViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_recent_podcast_note, parent, false),
    onClickShare,
    onClickRename,
    onClickEditFavorite,
    onClickDelete
) {

    override fun bind(noteData: NoteWithCardsAndLabels) {
        setTitle(noteData.note)
        setLastModified(noteData.note)
        setThumbnail(noteData.note)
        // The value passed is the number of cards. For example, two cards gives 2.
        setPinCount(noteData.cards.size)
        setNoteLabels(noteData.labels)
        setOnClickMore(noteData, isFavorite = false)

        // Rebinding replaces this listener, so a reused row always reports the note it currently
        // shows.
        itemView.setOnClickListener { onClickItem(noteData.note) }
    }
}
