/*
 * Fills a compact row with only a thumbnail and a title. A tap passes the id, title, thumbnail and
 * description to the AddNoteClickType2 callback. Views are looked up lazily once per holder, and
 * each bind replaces the click listener.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.podcast.data.PodcastSearchData

class PodcastSearchViewHolder2(
    view: View,
    private val playAudio: PlayAudioType,
    private val onAddNoteClick: AddNoteClickType2
) : RecyclerView.ViewHolder(view) {

    private val thumbnail: ImageView by lazy {
        itemView.findViewById(R.id.iv_podcast_search_show)
    }

    private val titleText: TextView by lazy {
        itemView.findViewById(R.id.tv_podcast_search_show_name)
    }

    fun bind(item: PodcastSearchData.Result) {
        Glide.with(itemView.context).load(item.thumbnail).into(thumbnail)

        titleText.text = item.title
        itemView.setOnClickListener {
            // The arguments are checked in order, and any null one returns from the lambda. A
            // result without a description therefore ignores taps even though its title is shown.
            onAddNoteClick(
                item.id ?: return@setOnClickListener,
                item.title ?: return@setOnClickListener,
                item.thumbnail ?: return@setOnClickListener,
                item.description ?: return@setOnClickListener
            )
        }
    }
}
