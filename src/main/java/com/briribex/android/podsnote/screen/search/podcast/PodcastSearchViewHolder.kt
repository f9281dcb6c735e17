/*
 * Fills one search-result row: it loads the thumbnail with Glide and shows the published date, the
 * duration, the title and the publisher, then attaches a click handler. The views are looked up
 * lazily once per holder and reused across binds. Each bind replaces the click listener, so it
 * always refers to the latest item. A tap reaches the add-note callback only when the id, title,
 * publisher and thumbnail are all present.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.podcast.data.PodcastSearchData
import com.briribex.android.podsnote.util.TimeUtil
import java.sql.Date
import java.text.DateFormat
import java.util.Locale

class PodcastSearchViewHolder(
    view: View,
    private val playAudio: PlayAudioType,
    private val onAddNoteClick: AddNoteClickType
) : RecyclerView.ViewHolder(view) {

    /**
     * Each lazy lookup runs on first access and is then cached, since itemView is fixed for the
     * holder's lifetime.
     */
    private val thumbnail: ShapeableImageView by lazy {
        itemView.findViewById(R.id.iv_podcastSearch_thumbnail)
    }

    private val durationText: TextView by lazy {
        itemView.findViewById(R.id.tv_podcastSearch_duration)
    }

    private val titleText: TextView by lazy {
        itemView.findViewById(R.id.tv_podcastSearch_title)
    }

    private val authorText: TextView by lazy {
        itemView.findViewById(R.id.tv_podcastSearch_author)
    }

    private val createDateText: TextView by lazy {
        itemView.findViewById(R.id.tv_podcastSearch_create_day)
    }

    fun bind(item: PodcastSearchData.Result) {
        Glide.with(itemView.context).load(item.thumbnail).into(thumbnail)
        // publishedDate is treated as epoch milliseconds in the device time zone, with English
        // month names from Locale.US. A null date becomes 0 and so shows the epoch date.
        val dateFormat =
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
                .format(Date(item.publishedDate ?: 0L))
        createDateText.text = dateFormat

        // Duration is taken as seconds and scaled to milliseconds, so 90 becomes 90000; a null
        // duration is passed as 0.
        durationText.text = TimeUtil.formatTime((item.duration ?: 0L) * 1000, true)

        titleText.text = item.title
        authorText.text = item.podcast?.publisher

        itemView.setOnClickListener {
            // Each "?: return@setOnClickListener" exits the lambda before the call, so a tap on a
            // result missing any of the four fields does nothing.
            onAddNoteClick(
                item.id ?: return@setOnClickListener,
                item.title ?: return@setOnClickListener,
                item.podcast?.publisher ?: return@setOnClickListener,
                item.thumbnail ?: return@setOnClickListener
            )
        }
    }
}
