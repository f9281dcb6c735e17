/*
 * Builds one YouTube channel search row by inflating view_youtube_search_channel, then fills it
 * from an item's snippet. The default thumbnail is loaded with Glide, and channelTitle becomes the
 * label. A click passes channelId, channelTitle, thumbnail URL and description to the callback,
 * and any missing value is replaced with an empty string.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.youtube.data.YoutubeSearchChannelData

class YoutubeChannelSearchViewHolder(
    parent: ViewGroup,
    private val onYoutubeChannelClick: (String, String, String, String) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_youtube_search_channel, parent, false)
) {
    /**
     * Views are found with findViewById on every bind, because the holder keeps no references to
     * them.
     */
    fun bind(item: YoutubeSearchChannelData.Item) {
        Glide.with(itemView.context).load(item.snippet?.thumbnails?.default?.url)
            .into(itemView.findViewById<ImageView>(R.id.iv_youtube_search_channel))
        itemView.findViewById<TextView>(R.id.tv_youtube_search_channel_name).text =
            item.snippet?.channelTitle

        // Setting the listener on every bind replaces the previous one, so a recycled row reports
        // the item it currently shows and not an earlier one.
        itemView.setOnClickListener {
            onYoutubeChannelClick(
                item.snippet?.channelId ?: "",
                item.snippet?.channelTitle ?: "",
                item.snippet?.thumbnails?.default?.url ?: "",
                item.snippet?.description ?: ""
            )
        }
    }
}
