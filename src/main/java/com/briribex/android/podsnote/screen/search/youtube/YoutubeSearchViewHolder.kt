/*
 * Binds one video search result to a row that shows a thumbnail, title, channel and formatted
 * duration. Row taps and add-note taps go to callbacks supplied by the owner. The owner also holds
 * the spread state: it answers through isSpreadMode and learns of changes through
 * updateSpreadPosition, so which row is expanded lives outside the holder. Switching between the
 * normal and expanded layouts swaps two ConstraintSets cloned from separate layouts, animated by
 * one shared ChangeBounds transition. Durations arrive as ISO 8601 strings such as PT1H2M3S and
 * are parsed by plain substring splitting.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.service.search.youtube.data.YoutubeVideosData

class YoutubeSearchViewHolder(
    view: View,
    private val updateSpreadPosition: (Int) -> Unit,
    private val playVideo: (String) -> Unit,
    private val onAddNoteClick: (String, String, String) -> Unit,
    private val isSpreadMode: (Int) -> Boolean
) : RecyclerView.ViewHolder(view) {
    /**
     * Both sets are cloned once per holder. Applying one to searchViewGroup moves the row's views
     * to that layout's constraints.
     */
    private val normalConstraint: ConstraintSet = ConstraintSet().apply {
        clone(itemView.context, R.layout.view_youtube_search)
    }
    private val spreadConstraint: ConstraintSet = ConstraintSet().apply {
        clone(itemView.context, R.layout.view_youtube_search_spread)
    }
    /**
     * AnticipateOvershootInterpolator with tension 1.0 makes the bounds change pull back slightly
     * and then overshoot, over 500 ms.
     */
    private val transition: ChangeBounds = ChangeBounds().apply {
        interpolator = AnticipateOvershootInterpolator(1.0f)
        duration = 500
    }
    private val searchViewGroup: ConstraintLayout by lazy {
        itemView.findViewById(R.id.viewGroup_youtubeSearch)
    }
    private val thumbnail: ShapeableImageView by lazy {
        itemView.findViewById(R.id.iv_youtubeSearch_thumbnail)
    }
    private val titleText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtubeSearch_title)
    }
    private val authorText: TextView by lazy {
        itemView.findViewById(R.id.tv_youtubeSearch_author)
    }
    private val addNoteBtn by lazy {
        itemView.findViewById<ImageView>(R.id.iv_youtubeSearch_add)
    }
    private val durationText by lazy {
        itemView.findViewById<TextView>(R.id.tv_youtubeSearch_duration)
    }

    fun bind(item: YoutubeVideosData.YoutubeVideoData) {
        val url = item.snippet?.thumbnails?.thumbnail?.url
        Glide.with(itemView.context)
            .load(url)
            .into(thumbnail)

        titleText.text = item.snippet?.title
        authorText.text = "by ${item.snippet?.channel}"
        durationText.text = item.contentDetails?.duration?.let { formatDurationToText(it) }

        // A missing id, title or thumbnail URL makes the click do nothing, so onAddNoteClick only
        // ever gets three non-null strings.
        addNoteBtn.setOnClickListener {
            val videoId = item.id ?: return@setOnClickListener
            val videoName = item.snippet?.title ?: return@setOnClickListener
            val thumbnailUrl = item.snippet?.thumbnails?.thumbnail?.url ?: return@setOnClickListener
            onAddNoteClick(videoId, videoName, thumbnailUrl)
        }
        itemView.setOnClickListener {
            item.id?.let { videoId ->
                playVideo(videoId)
            }
        }
    }

    private fun updateSpreadMode() {
        // The transition must begin before the constraints change so that ChangeBounds captures
        // the old bounds and animates to the new ones. Tapping the expanded row collapses it and
        // reports -1, while any other row expands and reports its own position.
        TransitionManager.beginDelayedTransition(searchViewGroup, transition)
        if (isSpreadMode(adapterPosition)) {
            changeToNormalMode()
            updateSpreadPosition(-1)
        } else {
            changeToSpreadMode()
            updateSpreadPosition(adapterPosition)
        }
    }

    private fun changeToNormalMode() {
        normalConstraint.applyTo(searchViewGroup)
        titleText.isSingleLine = false
        durationText.textSize = 12f
    }

    private fun changeToSpreadMode() {
        spreadConstraint.applyTo(searchViewGroup)
        titleText.isSingleLine = true
        durationText.textSize = 18f
    }

    /**
     * Example: PT1H2M3S gives 01:02:03, and PT45S gives 00:45 because substringAfter returns the
     * whole string when H or M is absent. Hours appear only when present, and a non-numeric piece
     * makes toInt throw.
     */
    private fun formatDurationToText(parseTime: String): String {
        var hour = ""
        var minute = "00:"
        var second = "00"
        val time = parseTime.removePrefix("PT")
        if (time.contains("H")) {
            hour = "%02d:".format(time.substringBefore("H").toInt())
        }
        if (time.contains("M")) {
            minute = "%02d:".format(time.substringAfter("H").substringBefore("M").toInt())
        }
        if (time.contains("S")) {
            second = "%02d".format(time.substringAfter("H").substringAfter("M").substringBefore("S").toInt())
        }
        return hour + minute + second
    }

    /**
     * Example: PT2M5S gives 2*60*1000 + 5*1000 = 125000.
     */
    private fun formatDurationToMillis(parseTime: String): Long {
        var millis = 0L
        val time = parseTime.removePrefix("PT")
        if (time.contains("H")) {
            millis += time.substringBefore("H").toInt().times(3600).times(1000)
        }
        if (time.contains("M")) {
            millis += time.substringAfter("H").substringBefore("M").toInt().times(60).times(1000)
        }
        if (time.contains("S")) {
            millis += time.substringAfter("M").substringBefore("S").toInt().times(1000)
        }
        return millis
    }
}
