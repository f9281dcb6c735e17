/*
 * Fills one episode row. bind writes the publish date, duration, title and HTML-rendered
 * description into views that are each looked up once per holder. It also sets a row click that
 * passes the episode id, title and thumbnail to the add-note callback.
 */
package com.briribex.android.podsnote.screen.search.podcast

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.notecenter.podcast.data.GetPodcastDetailData
import java.sql.Date
import java.text.DateFormat
import java.util.Locale

class EpisodeSearchFromPodcastViewHolder(
    view: View,
    private val playAudio: (String, String, String) -> Unit,
    private val onAddNoteClick: (String, String, String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val durationText by lazy {
        itemView.findViewById<TextView>(R.id.tv_podcastSearch_duration)
    }

    private val titleText by lazy {
        itemView.findViewById<TextView>(R.id.tv_podcastSearch_title)
    }

    private val createDateText by lazy {
        itemView.findViewById<TextView>(R.id.tv_podcastSearch_create_day)
    }

    private val descriptionText by lazy {
        itemView.findViewById<TextView>(R.id.tv_podcastSearch_description)
    }

    fun bind(item: GetPodcastDetailData.Data.Podcast.Episodes) {
        with(item) {
            // pubDateTimestamp is in seconds; for example, 1000 becomes 1000000 ms. A missing
            // timestamp gives 0, the Unix epoch.
            val date = pubDateTimestamp?.times(MILLISECONDS_A_SECOND) ?: 0L
            val formattedDate =
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(Date(date))
            createDateText.text = formattedDate
            // A missing audioLength leaves the label empty; minutes are zero-padded ("1 : 05").
            durationText.text = audioLength?.let {
                "${it.hour ?: 0} : ${(it.minute ?: 0).toString().padStart(2, '0')}"
            }.orEmpty()
            titleText.text = title
            descriptionText.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            itemView.setOnClickListener {
                // The click does nothing if id, title or thumbnail is null, since the callback
                // takes non-null strings.
                onAddNoteClick(id ?: return@setOnClickListener, title ?: return@setOnClickListener, thumbnail ?: return@setOnClickListener)
            }
        }

    }

    companion object {
        private const val MILLISECONDS_A_SECOND = 1000
    }
}
