/*
 * Tutorial page with skip and next buttons that inflates its own layout and forwards each tap to a
 * Runnable supplied by the caller. setAction must run before either button is tapped, because
 * reading an unset lateinit field throws. Calling setAction again replaces both actions.
 */
package com.briribex.android.podsnote.screen.edit.podcast.speechtotext.tutorial

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R

class TranscribeTutorial2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookup runs after inflate in initView has added the child views.
     */
    private val skipText: TextView by lazy { findViewById<TextView>(R.id.tv_podcast_transcribe_tutorial_skip) }
    private val nextText: TextView by lazy { findViewById<TextView>(R.id.tv_podcast_transcribe_tutorial_next) }

    private lateinit var skipRunnable: Runnable
    private lateinit var nextRunnable: Runnable

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_podcast_edit_transcribe_toturial2, this)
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
