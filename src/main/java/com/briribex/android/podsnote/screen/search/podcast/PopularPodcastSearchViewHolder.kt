/*
 * Shows one popular-podcast search result with its thumbnail, loaded through Glide, and its title,
 * and reports clicks through onAddNoteClick. The view is passed in already inflated, and its child
 * views are looked up lazily on first use. Clicking forwards the podcast's id, title, thumbnail
 * and description only when all four are present.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.podcast.data.PopularPodcastData

class PopularPodcastSearchViewHolder(
    view: View,
    private val playAudio: (String, String, String) -> Unit,
    private val onAddNoteClick: (String, String, String, String) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Lazy lookup means findViewById runs once per holder, on the first bind, rather than on every
     * rebind of a recycled row.
     */
    private val thumbnail: ImageView by lazy { itemView.findViewById(R.id.iv_podcast_search_show) }
    private val titleText: TextView by lazy { itemView.findViewById(R.id.tv_podcast_search_show_name) }

    fun bind(item: PopularPodcastData.Podcast) {
        Glide.with(itemView.context).load(item.thumbnail).into(thumbnail)
        titleText.text = item.title

        itemView.setOnClickListener {
            // Each missing field ends the click silently, so a podcast lacking even its
            // description never reaches onAddNoteClick; the local thumbnail below is the URL
            // string, not the ImageView field.
            val id = item.id ?: return@setOnClickListener
            val title = item.title ?: return@setOnClickListener
            val thumbnail = item.thumbnail ?: return@setOnClickListener
            val description = item.description ?: return@setOnClickListener
            onAddNoteClick(id, title, thumbnail, description)
        }
    }
}
