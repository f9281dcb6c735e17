/*
 * Paged adapter for popular-podcast lists. Items are PopularPodcastData.Podcast, and rows reuse
 * the view_podcast_search_show layout through PopularPodcastSearchViewHolder. It takes the same
 * PlayAudioType and AddNoteClickType callbacks as PodcastSearchAdapter and passes both on to each
 * holder it creates.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.podcast.data.PopularPodcastData

class PopularPodcastSearchAdapter(
    private val playAudio: PlayAudioType,
    private val onAddNoteClick: AddNoteClickType
) : PagingDataAdapter<PopularPodcastData.Podcast, PopularPodcastSearchViewHolder>(
    object : DiffUtil.ItemCallback<PopularPodcastData.Podcast>() {
        override fun areItemsTheSame(
            oldItem: PopularPodcastData.Podcast,
            newItem: PopularPodcastData.Podcast
        ): Boolean {
            // Only id decides whether an entry is the same item across pages or refreshes;
            // areContentsTheSame then decides whether a matched row is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PopularPodcastData.Podcast,
            newItem: PopularPodcastData.Podcast
        ): Boolean = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularPodcastSearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_podcast_search_show, parent, false)
        return PopularPodcastSearchViewHolder(view, playAudio, onAddNoteClick)
    }

    override fun onBindViewHolder(holder: PopularPodcastSearchViewHolder, position: Int) {
        // Null placeholders from Paging are not bound.
        val data = getItem(position) ?: return
        holder.bind(data)
    }
}
