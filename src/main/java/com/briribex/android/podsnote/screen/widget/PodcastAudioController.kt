/*
 * Ties one MediaPlayer to an inflated layout with track info, a seek bar, time labels and play,
 * skip and rewind buttons. setAudio creates the player and hides the controls while it prepares
 * asynchronously. When preparation ends, it shows them, sets the end time from the duration and
 * notifies the listener. Play, seek and skip paths first clear every pending message on the view's
 * handler. When they refresh the UI, they restart a loop in updateSeekBar that reposts itself
 * every 500 ms. pause stops that loop. The seek bar counts whole seconds while the player works in
 * milliseconds.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.util.TimeUtil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PodcastAudioController : ConstraintLayout {

    /**
     * Null until setAudio runs and again after release; every use is a safe call, so the controls
     * do nothing while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var eventListener: PodcastControllerEventListener? = null

    private val thumbnail: ImageView by lazy { findViewById(R.id.iv_podcastController_thumbnail) }
    private val titleText: TextView by lazy { findViewById(R.id.tv_podcastController_title) }
    private val byText: TextView by lazy { findViewById(R.id.tv_podcastController_by) }
    private val authorText: TextView by lazy { findViewById(R.id.tv_podcastController_author) }

    private val seekBar: SeekBar by lazy { findViewById(R.id.seekBar_podcastController) }
    private val currentTimeText: TextView by lazy { findViewById(R.id.tv_podcastController_currentTime) }
    private val endTimeText: TextView by lazy { findViewById(R.id.tv_podcastController_endTime) }

    private val backwardBtn: ImageView by lazy { findViewById(R.id.iv_podcastController_backwrad) }
    private val forwardBtn: ImageView by lazy { findViewById(R.id.iv_podcastController_forward) }
    private val playBtn: ImageView by lazy { findViewById(R.id.iv_podcastController_play) }

    /**
     * Called once the player created by setAudio has finished preparing.
     */
    interface PodcastControllerEventListener {
        fun onPrepareFinish()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private fun initView() {
        inflate(context, R.layout.view_podcast_controller, this)

        playBtn.setOnClickListener {
            // The button's activated state stands for playing: play sets it, and pause and
            // completion clear it.
            if (it.isActivated) {
                pause()
            } else {
                play()
            }
        }

        seekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // Seek bar progress is measured in seconds
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (fromUser) {
                            // Stops the refresh loop so a pending tick cannot move the thumb while
                            // the user drags; onStopTrackingTouch starts it again.
                            handler?.removeCallbacksAndMessages(null)
                            // Progress is in seconds, so a drag to 75 seeks to 75000 ms.
                            mediaPlayer?.seekTo(progress * 1000)
                            currentTimeText.text = TimeUtil.formatTime(progress * 1000L)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            updateSeekBar()
                    }
                })

        forwardBtn.setOnClickListener {
            forward30()
        }

        backwardBtn.setOnClickListener {
            backward10()
        }
    }

    fun setEventListener(listener: PodcastControllerEventListener) {
        this.eventListener = listener
    }

    fun setThumbnail(imageUrl: String) {
        Glide.with(context).load(imageUrl).into(thumbnail)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setAuthor(author: String) {
        byText.visibility = View.VISIBLE
        authorText.text = author
    }

    fun setEndTime(timeInMillis: Long) {
        endTimeText.text = TimeUtil.formatTime(timeInMillis)
        // Whole seconds only: 125400 ms gives a max of 125, dropping the partial last second.
        seekBar.max = (timeInMillis / 1000).toInt()
    }

    fun setAudio(audioPath: String) {
        val views = arrayOf(seekBar, currentTimeText, endTimeText, playBtn, forwardBtn, backwardBtn)
        // Kept hidden so the player cannot be driven before it is prepared.
        views.forEach { it.visibility = View.INVISIBLE }

        MediaPlayer().also {
            it.setDataSource(audioPath)
            it.prepareAsync()
            it.setOnPreparedListener { mp ->
                setEndTime(mp.duration.toLong())
                views.forEach { it.visibility = View.VISIBLE }
                eventListener?.onPrepareFinish()
            }
            it.setOnCompletionListener { _ ->
                mediaPlayer?.seekTo(0)
                seekBar.progress = 0
                currentTimeText.text = TimeUtil.formatTime(0L)
                playBtn.isActivated = false
                it.pause()
            }
            mediaPlayer = it
        }
    }

    /**
     * With updateUi false, playback starts without activating the button or starting the refresh
     * loop.
     */
    fun play(updateUi: Boolean = true) {
        handler?.removeCallbacksAndMessages(null)
        if (updateUi) {
            playBtn.isActivated = true
            updateSeekBar()
        }
        mediaPlayer?.start()
    }

    fun pause() {
        // Acts only while playing; otherwise the button and loop stay as they are.
        if (mediaPlayer?.isPlaying == true) {
            handler?.removeCallbacksAndMessages(null)
            playBtn.isActivated = false
            mediaPlayer?.pause()
        }
    }

    fun seekTo(timeInMillis: Long, updateUi: Boolean = true) {
        mediaPlayer?.also {
            // The millisecond value is narrowed to Int for the player.
            it.seekTo(timeInMillis.toInt())
            handler?.removeCallbacksAndMessages(null)
            if (updateUi) {
                updateSeekBar()
            }
        }
    }

    /**
     * Null when no player exists.
     */
    fun getCurrentTime(): Long? {
        return mediaPlayer?.currentPosition?.toLong()
    }

    /**
     * Falls back to 0 when no player exists.
     */
    fun getDuration(): Long {
        return mediaPlayer?.duration?.toLong() ?: 0
    }

    /**
     * After this, every control is a no-op until setAudio builds a new player.
     */
    fun release() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun backward10() {
        mediaPlayer?.also {
            handler?.removeCallbacksAndMessages(null)
            // Clamped at the start: at 7000 ms, 7000 - 10000 = -3000 becomes 0.
            val seekTime = max(it.currentPosition - 10000, 0)
            mediaPlayer?.seekTo(seekTime)
            updateSeekBar()
        }
    }

    private fun forward30() {
        mediaPlayer?.also {
            handler?.removeCallbacksAndMessages(null)
            // Clamped at the end: at 110000 ms with a 120000 ms duration, 140000 becomes 120000.
            val seekTime = min(it.currentPosition + 30000, it.duration )
            mediaPlayer?.seekTo(seekTime)
            updateSeekBar()
        }
    }

    /**
     * A single instance, so removeCallbacksAndMessages(null) clears any tick that is waiting.
     */
    private val progressRunner = Runnable { updateSeekBar() }

    private fun updateSeekBar() {
        mediaPlayer?.also {
            // Rounded to the nearest second: 2500 ms gives 2.5, which rounds to 3. The label below
            // still shows the exact position.
            val second = (it.currentPosition / 1000.0).roundToInt()
            seekBar.progress = second
            currentTimeText.text = TimeUtil.formatTime(it.currentPosition.toLong())
            // Reschedules itself, which keeps the loop running; View.getHandler is null while the
            // view is detached, so nothing is posted then.
            handler?.postDelayed(progressRunner, 500)
        }
    }
}
