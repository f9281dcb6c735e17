/*
 * Inflates one search-result row and fills it with a video's thumbnail, its title and a "by
 * <channel>" line. The views are looked up lazily once per holder and reused on every bind.
 * Tapping the row passes the id, title, channel title and thumbnail to playVideo, in the same
 * order YoutubePreviewDialogFragment.create takes them.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelDetailData

class YoutubeSearchVideoFromChannelViewHolder(
    parent: ViewGroup,
    private val channelTitle: String,
    private val playVideo: (String, String, String, String) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.view_youtube_search_video, parent, false)
) {
    private val thumbnail by lazy { itemView.findViewById<ImageView>(R.id.iv_youtube_search_video_thumbnail) }
    private val titleText by lazy { itemView.findViewById<TextView>(R.id.tv_youtube_search_video_name) }
    private val authorText by lazy { itemView.findViewById<TextView>(R.id.tv_youtube_search_video_author) }

    fun bind(item: GetYouTubeChannelDetailData.Data.VideoInfo.Video) {
        // Glide ties the request to this ImageView, so rebinding a recycled row cancels the
        // earlier row's pending load.
        Glide.with(itemView.context).load(item.thumbnail).into(thumbnail)
        titleText.text = item.title
        // The author line always shows the channel title given to the adapter, not a field of the
        // video.
        authorText.text = "by $channelTitle"

        // The listener is replaced on every bind so that it captures the current item.
        itemView.setOnClickListener {
            // Tapping a video with no id does nothing; a missing title or thumbnail is passed as
            // an empty string.
            item.id?.let {
                playVideo(it, item.title ?: "", channelTitle, item.thumbnail ?: "")
            }
        }
    }

}
