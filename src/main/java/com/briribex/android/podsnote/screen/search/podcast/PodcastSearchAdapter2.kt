/*
 * Follows the same paging and diffing flow as PodcastSearchAdapter for the same Result items, but
 * builds its rows from the view_podcast_search_show layout with PodcastSearchViewHolder2. Its
 * add-note callback carries a description in place of an author. Items are matched by id and
 * compared with equals, so a changed field rebinds only that row.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.podcast.data.PodcastSearchData

class PodcastSearchAdapter2(
    private val playAudio: PlayAudioType,
    private val onAddNoteClick: AddNoteClickType2
) : PagingDataAdapter<PodcastSearchData.Result, PodcastSearchViewHolder2>(
    object : DiffUtil.ItemCallback<PodcastSearchData.Result>() {
        override fun areItemsTheSame(
            oldItem: PodcastSearchData.Result,
            newItem: PodcastSearchData.Result
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PodcastSearchData.Result,
            newItem: PodcastSearchData.Result
        ): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastSearchViewHolder2 {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_podcast_search_show, parent, false)
        return PodcastSearchViewHolder2(view, playAudio, onAddNoteClick)
    }

    override fun onBindViewHolder(holder: PodcastSearchViewHolder2, position: Int) {
        // Null placeholders from Paging are left unbound.
        val data = getItem(position) ?: return
        holder.bind(data)
    }
}

/**
 * Argument order is id, title, thumbnail, description. Both this and AddNoteClickType take four
 * Strings, so the lambdas cannot be told apart by type; a caller must keep the order straight.
 */
typealias AddNoteClickType2 = (id: String, title: String, thumbnail: String, description: String) -> Unit
