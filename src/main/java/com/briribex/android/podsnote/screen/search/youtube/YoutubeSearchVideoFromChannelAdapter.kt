/*
 * Pages a channel's videos into a RecyclerView and creates one view holder per row; each holder
 * gets the channel title and the playVideo callback. DiffUtil treats two entries as the same item
 * when their ids are equal, and it rebinds a row only when == reports that the video objects
 * differ.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.briribex.android.podsnote.service.notecenter.channel.data.GetYouTubeChannelDetailData

class YoutubeSearchVideoFromChannelAdapter(
    private val channelTitle: String,
    private val playVideo: (String, String, String, String) -> Unit,
) :
    PagingDataAdapter<GetYouTubeChannelDetailData.Data.VideoInfo.Video,
            YoutubeSearchVideoFromChannelViewHolder>(object :
        DiffUtil.ItemCallback<GetYouTubeChannelDetailData.Data.VideoInfo.Video>() {
        override fun areItemsTheSame(
            oldItem: GetYouTubeChannelDetailData.Data.VideoInfo.Video,
            newItem: GetYouTubeChannelDetailData.Data.VideoInfo.Video,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: GetYouTubeChannelDetailData.Data.VideoInfo.Video,
            newItem: GetYouTubeChannelDetailData.Data.VideoInfo.Video,
        ): Boolean = oldItem == newItem
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): YoutubeSearchVideoFromChannelViewHolder =
        YoutubeSearchVideoFromChannelViewHolder(parent, channelTitle, playVideo)

    override fun onBindViewHolder(
        holder: YoutubeSearchVideoFromChannelViewHolder,
        position: Int,
    ) {
        // getItem returns null for paging placeholders, and those rows are left unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}
