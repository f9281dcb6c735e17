/*
 * Tutorial page with only a next button, whose tap runs the Runnable given to setAction. That
 * Runnable must be set before the first tap, since the lateinit field throws when unset.
 */
package com.briribex.android.podsnote.screen.edit.podcast.speechtotext.tutorial

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R

class TranscribeTutorial3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val nextText: TextView by lazy { findViewById<TextView>(R.id.tv_podcast_transcribe_tutorial_next) }

    private lateinit var nextRunnable: Runnable

    init {
        initView()
    }

    private fun initView() {
        // Inflating first matters, because the lazy nextText lookup below finds the button among
        // the children this adds.
        inflate(context, R.layout.view_podcast_edit_transcribe_toturial3, this)
        nextText.setOnClickListener {
            nextRunnable.run()
        }
    }

    fun setAction(nextRunnable: Runnable) {
        this.nextRunnable = nextRunnable
    }
}
