/*
 * Feeds paged podcast episodes into a RecyclerView. Each row is inflated from one layout and
 * handed to a view holder, together with the two callbacks given to this adapter. The diff
 * callback lets paged updates keep rows for episodes whose id matches and rebind only those whose
 * data has changed.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetPodcastDetailData

class EpisodeSearchFromPodcastAdapter(
    private val playAudio: (String, String, String) -> Unit,
    private val onAddNoteClick: (String, String, String) -> Unit,
) : PagingDataAdapter<GetPodcastDetailData.Data.Podcast.Episodes, EpisodeSearchFromPodcastViewHolder>(
    object : DiffUtil.ItemCallback<GetPodcastDetailData.Data.Podcast.Episodes>() {
        override fun areItemsTheSame(
            oldItem: GetPodcastDetailData.Data.Podcast.Episodes,
            newItem: GetPodcastDetailData.Data.Podcast.Episodes,
        ): Boolean {
            // Identity rests on the episode id alone, so two episodes that both have a null id
            // count as the same item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GetPodcastDetailData.Data.Podcast.Episodes,
            newItem: GetPodcastDetailData.Data.Podcast.Episodes,
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EpisodeSearchFromPodcastViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_episode_search_from_podcast, parent, false)
        return EpisodeSearchFromPodcastViewHolder(v, playAudio, onAddNoteClick)
    }

    override fun onBindViewHolder(
        holder: EpisodeSearchFromPodcastViewHolder,
        position: Int,
    ) {
        // getItem gives null for a placeholder position whose page has not loaded yet; such a
        // holder is left showing whatever it was last bound to.
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }
}
