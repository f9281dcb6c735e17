/*
 * Binds one note to the favorite-podcast row. bind fills the title, last-modified time, duration,
 * thumbnail, pin count, labels and card list, then wires the more button and the row click. Only
 * onClickItem is kept here; the other four callbacks go to BaseHomeNoteViewHolder.
 */
package com.briribex.android.podsnote.screen.home.project.note.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class PodcastFavoriteViewHolder(
    parent: ViewGroup,
    private val onClickItem: (note: Note) -> Unit,
    onClickShare: (note: Note) -> Unit,
    onClickRename: (note: Note) -> Unit,
    onClickEditFavorite: (note: Note) -> Unit,
    onClickDelete: (note: Note) -> Unit,
) : BaseHomeNoteViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_favorite_podcast_note, parent, false),
    onClickShare,
    onClickRename,
    onClickEditFavorite,
    onClickDelete
) {

    override fun bind(noteData: NoteWithCardsAndLabels) {
        setTitle(noteData.note)
        setLastModified(noteData.note)
        setDuration(noteData.note)
        setThumbnail(noteData.note)
        // The pin count is the number of cards. For example, a note with three cards passes 3.
        setPinCount(noteData.cards.size)
        setNoteLabels(noteData.labels)
        setNoteCards(noteData.cards)
        // This holder always passes true here, while both recent-list holders pass false.
        setOnClickMore(noteData, isFavorite = true)

        // The listener is reset on every bind, so a recycled row reports the note it shows now,
        // not one bound earlier.
        itemView.setOnClickListener { onClickItem(noteData.note) }
    }
}
