/*
 * Fills one podcast note row from a note and its cards, using the base holder's setters for title,
 * last-modified time, duration, thumbnail, card preview and card count. The share, rename,
 * favorite and delete callbacks go to the base holder, and only the item tap is kept here.
 */
package com.briribex.android.podsnote.screen.home.project.note.all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class PodcastAllViewHolder(
        parent: ViewGroup,
        private val onClickItem: (Note) -> Unit,
        onClickShare: (Note) -> Unit,
        onClickRename: (Note) -> Unit,
        onClickEditFavorite: (Note) -> Unit,
        onClickDelete: (Note) -> Unit
) : BaseHomeNoteViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_all_youtube_note1, parent, false),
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
        setNote(noteData.cards)
        // The pin count is the number of cards, so a note with three cards shows 3.
        setPinCount(noteData.cards.size)
        setOnClickMore1(itemView.findViewById<View>(R.id.iv_homeNote_more), noteData)
        // Replaced on every bind, so a recycled row opens the note it now shows rather than the
        // earlier one.
        itemView.setOnClickListener {
            onClickItem(noteData.note)
        }
    }
}
