/*
 * Feeds paged YouTube video search results into a RecyclerView, creating a
 * YoutubeSearchViewHolder2 for each row and giving it the playVideo callback. The diff callback
 * treats two videos as the same row when their id values are equal, and as unchanged only when the
 * whole items compare equal with ==.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.briribex.android.podsnote.service.search.youtube.data.YoutubeVideosData

class YoutubeSearchAdapter(
    private val playVideo: (String, String, String, String) -> Unit
) : PagingDataAdapter<YoutubeVideosData.YoutubeVideoData, YoutubeSearchViewHolder2>(
    diffCallback = object : DiffUtil.ItemCallback<YoutubeVideosData.YoutubeVideoData>() {
        override fun areItemsTheSame(
            oldItem: YoutubeVideosData.YoutubeVideoData,
            newItem: YoutubeVideosData.YoutubeVideoData
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: YoutubeVideosData.YoutubeVideoData,
            newItem: YoutubeVideosData.YoutubeVideoData
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoutubeSearchViewHolder2 {
        return YoutubeSearchViewHolder2(parent = parent, playVideo)
    }

    override fun onBindViewHolder(holder: YoutubeSearchViewHolder2, position: Int) {
        // A null from getItem marks a placeholder that has not loaded yet, so binding is skipped
        // until real data arrives.
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}
