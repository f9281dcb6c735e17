/*
 * Binds one note to the favorite-YouTube row. The fill order in bind is the same as in the podcast
 * favorite holder: title, last-modified time, duration, thumbnail, pin count, labels, card list,
 * then the more button and row click. onClickItem is kept as a field, and the remaining callbacks
 * are passed to BaseHomeNoteViewHolder.
 */
package com.briribex.android.podsnote.screen.home.project.note.favorite

import android.view.LayoutInflater
import android.view.ViewGroup

import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class YoutubeFavoriteViewHolder(
    parent: ViewGroup,
    private val onClickItem: (note: Note) -> Unit,
    onClickShare: (note: Note) -> Unit,
    onClickRename: (note: Note) -> Unit,
    onClickEditFavorite: (note: Note) -> Unit,
    onClickDelete: (note: Note) -> Unit,
) : BaseHomeNoteViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_favorite_youtube_note, parent, false),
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
        // The card count serves as the pin count, so an empty card list gives 0.
        setPinCount(noteData.cards.size)
        setNoteLabels(noteData.labels)
        setNoteCards(noteData.cards)
        setOnClickMore(noteData, isFavorite = true)

        // The listener is replaced on each bind so that recycling the holder never reports a stale
        // note.
        itemView.setOnClickListener { onClickItem(noteData.note) }
    }
}
