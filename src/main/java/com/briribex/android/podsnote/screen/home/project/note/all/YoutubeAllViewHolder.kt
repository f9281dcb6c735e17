/*
 * Fills one YouTube note row. The base holder receives the share, rename, favorite and delete
 * callbacks, and this class keeps the item tap. Each bind sets the title, time, duration,
 * thumbnail, card preview, card count and more-button handling from the given note.
 */
package com.briribex.android.podsnote.screen.home.project.note.all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder

class YoutubeAllViewHolder (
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
        // The card list size becomes the pin count, so a note with no cards shows 0.
        setPinCount(noteData.cards.size)
        setOnClickMore1(itemView.findViewById<View>(R.id.iv_homeNote_more), noteData)
        // The lambda captures this bind's noteData, so rebinding a recycled holder points its tap
        // at the new note.
        itemView.setOnClickListener {
            onClickItem(noteData.note)
        }
    }
}
