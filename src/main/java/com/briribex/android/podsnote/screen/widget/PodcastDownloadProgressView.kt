/*
 * Shows a download's progress as a bar and a percent label from one inflated layout, and
 * setProgress keeps the two in step.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R

class PodcastDownloadProgressView : ConstraintLayout {

    private val downloadProgress: ProgressBar by lazy {
        findViewById(R.id.pb_podcastDownload)
    }

    private val progressText: TextView by lazy {
        findViewById(R.id.tv_podcastDownload_progress)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private fun initView() {
        // Adds the layout's children to this view; the lazy lookups only find them after this has
        // run.
        inflate(context, R.layout.view_podcast_download_progress, this)
    }

    fun setProgress(progress: Int) {
        downloadProgress.progress = progress
        // Writes the value as given with a percent sign, so 42 shows 42%; nothing here clamps it.
        progressText.text = "$progress%"
    }
}
