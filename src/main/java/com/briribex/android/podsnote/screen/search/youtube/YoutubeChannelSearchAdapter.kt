/*
 * Feeds paged YouTube channel search results into a RecyclerView. Each row is bound by
 * YoutubeChannelSearchViewHolder, and the click callback is handed on to every holder unchanged.
 * The diff callback treats two items as the same row when their id values are equal, and as
 * unchanged only when the whole items compare equal with ==.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.briribex.android.podsnote.service.search.youtube.data.YoutubeSearchChannelData

class YoutubeChannelSearchAdapter(private val onYoutubeChannelClick: (String, String, String, String) -> Unit) :
    PagingDataAdapter<YoutubeSearchChannelData.Item, YoutubeChannelSearchViewHolder>(
        diffCallback = object : DiffUtil.ItemCallback<YoutubeSearchChannelData.Item>() {
            override fun areItemsTheSame(
                oldItem: YoutubeSearchChannelData.Item,
                newItem: YoutubeSearchChannelData.Item
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: YoutubeSearchChannelData.Item,
                newItem: YoutubeSearchChannelData.Item
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoutubeChannelSearchViewHolder {
        // Only the parent and the callback are passed, because the holder inflates its own layout
        // from the parent's context.
        return YoutubeChannelSearchViewHolder(parent = parent, onYoutubeChannelClick)
    }

    override fun onBindViewHolder(holder: YoutubeChannelSearchViewHolder, position: Int) {
        // getItem returns null for placeholder positions while a page is still loading, so those
        // rows are left unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}
