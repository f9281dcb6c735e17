/*
 * Inflates the search-note row layout and fills it from one note: a click that forwards the note,
 * its title, a formatted last-modified time and a thumbnail.
 */
package com.briribex.android.podsnote.screen.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.home.project.note.BaseHomeNoteViewHolder
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData
import com.briribex.android.podsnote.util.TimeUtil

class SearchNoteViewHolder(
    parent: ViewGroup,
    private val onClickItem: (SearchNoteData.Data.Note) -> Unit
) : BaseHomeNoteViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_search_note, parent, false)
) {
    /**
     * This runs on every rebind, so the click listener is replaced and captures the current note,
     * not the one first shown.
     */
    override fun bind(noteData: SearchNoteData.Data.Note) {
        itemView.setOnClickListener { onClickItem.invoke(noteData) }

        itemView.findViewById<TextView>(R.id.tv_searchNote_title).text = noteData.title

        // A null updatedAt yields null text, which clears the field on a recycled row instead of
        // leaving the previous note's time.
        itemView.findViewById<TextView>(R.id.tv_searchNote_lastModified).text =
            noteData.updatedAt?.let { updatedAt ->
                TimeUtil.formatLastModified(itemView.context, updatedAt)
            }

        // Caching is off both on disk and in memory, so each bind loads the thumbnail again from
        // thumbnailUrl.
        Glide.with(itemView.context)
            .load(noteData.thumbnailUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(itemView.findViewById<ImageView>(R.id.iv_searchNote_thumbnail))
    }
}
