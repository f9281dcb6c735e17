/*
 * Tutorial page that inflates its layout into itself and routes the skip and next taps to
 * Runnables supplied by the caller. Both actions must be set through setAction before any tap
 * reaches a listener, as reading an unset lateinit field throws.
 */
package com.briribex.android.podsnote.screen.edit.podcast.speechtotext.tutorial

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R

class TranscribeTutorialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val skipText: TextView by lazy { findViewById<TextView>(R.id.tv_podcast_transcribe_tutorial_skip) }
    private val nextText: TextView by lazy { findViewById<TextView>(R.id.tv_podcast_transcribe_tutorial_next) }

    private lateinit var skipRunnable: Runnable
    private lateinit var nextRunnable: Runnable

    init {
        initView()
    }

    private fun initView() {
        // Attaches the layout to this view, so the lazy lookups that follow resolve against its
        // children.
        inflate(context, R.layout.view_podcast_edit_transcribe_toturial, this)
        skipText.setOnClickListener {
            skipRunnable.run()
        }
        nextText.setOnClickListener {
            nextRunnable.run()
        }
    }

    fun setAction(skipRunnable: Runnable, nextRunnable: Runnable) {
        this.skipRunnable = skipRunnable
        this.nextRunnable = nextRunnable
    }
}
