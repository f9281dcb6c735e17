/*
 * Binds one video search result to an inflated row showing a thumbnail, title, channel and a
 * publish time formatted by TimeUtil. A tap on the row passes the video's id, title, channel and
 * thumbnail URL to playVideo.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.youtube.data.YoutubeVideosData
import com.briribex.android.podsnote.util.TimeUtil

/**
 * The row is inflated with attachToRoot false because RecyclerView attaches the item view itself.
 */
class YoutubeSearchViewHolder2(parent: ViewGroup, private val playVideo: (String, String, String, String) -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_youtube_search_video, parent, false)
    ) {

    private val thumbnail by lazy {
        itemView.findViewById<ImageView>(R.id.iv_youtube_search_video_thumbnail)
    }
    private val titleText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtube_search_video_name)
    }
    private val authorText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtube_search_video_author)
    }
    private val publishTimeText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtube_search_video_publish_time)
    }

    fun bind(item: YoutubeVideosData.YoutubeVideoData) {
        val url = item.snippet?.thumbnails?.thumbnail?.url
        Glide.with(itemView.context)
            .load(url)
            .into(thumbnail)

        titleText.text = item.snippet?.title
        authorText.text = item.snippet?.channel
        val longPublishTime = TimeUtil.formatDateStringToLong(item.snippet?.publishedAt)
        // publishedAt may be null and is handed to TimeUtil as is. The formatted result is shown
        // after a bullet separator.
        publishTimeText.text = " • ${TimeUtil.formatLastModified(itemView.context, longPublishTime)}"

        itemView.setOnClickListener {
            // Taps on a result without an id do nothing. A missing title, channel or thumbnail URL
            // is sent as an empty string, so the callback always receives four non-null strings.
            item.id?.let { videoId ->
                val videoName = item.snippet?.title ?: ""
                val author = item.snippet?.channel ?: ""
                val thumbnailUrl = item.snippet?.thumbnails?.thumbnail?.url ?: ""
                playVideo(videoId, videoName, author, thumbnailUrl)
            }
        }
    }
}
