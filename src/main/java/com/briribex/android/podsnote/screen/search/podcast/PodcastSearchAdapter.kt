/*
 * Paged list adapter for podcast search results. Paging supplies PodcastSearchData.Result items,
 * and the DiffUtil callback decides which rows to insert, move or rebind. Each row is a
 * PodcastSearchViewHolder inflated from view_podcast_search and handed both callbacks. The two
 * typealiases below set the callback shapes that the view holders call.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.podcast.data.PodcastSearchData

/**
 * @param onAddNoteClick 當使用者點擊 item 時呼叫
 */
class PodcastSearchAdapter(
    private val playAudio: PlayAudioType,
    private val onAddNoteClick: AddNoteClickType
) : PagingDataAdapter<PodcastSearchData.Result, PodcastSearchViewHolder>(
    object : DiffUtil.ItemCallback<PodcastSearchData.Result>() {
        override fun areItemsTheSame(
            oldItem: PodcastSearchData.Result,
            newItem: PodcastSearchData.Result
        ): Boolean {
            // Identity rests on id alone, so any two results whose ids are both null count as the
            // same item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PodcastSearchData.Result,
            newItem: PodcastSearchData.Result
        ): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastSearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_podcast_search, parent, false)
        return PodcastSearchViewHolder(view, playAudio, onAddNoteClick)
    }

    override fun onBindViewHolder(holder: PodcastSearchViewHolder, position: Int) {
        // getItem gives null for placeholders that Paging has not loaded yet; those rows are
        // skipped until the item arrives.
        val data = getItem(position) ?: return
        holder.bind(data)
    }
}

/**
 * Callback shape for playback; audioLink may be null.
 */
typealias PlayAudioType = (id: String, title: String, audioLink: String?) -> Unit
/**
 * Argument order is id, title, author, thumbnail, matching the call in PodcastSearchViewHolder.
 */
typealias AddNoteClickType = (id: String, title: String, author: String, thumbnail: String) -> Unit
