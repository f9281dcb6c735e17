/*
 * Plays one remote audio track inside a compact card that shows a thumbnail, a title and the time
 * left. setAudioAndPlay releases any earlier player, prepares a new one asynchronously and starts
 * playback once it is prepared. Play and pause start and stop a timer that ticks once a second to
 * refresh the time label, and the play button's activated state records whether playback is
 * running. When the track completes, the player is released and the whole controller hides itself.
 */
package com.briribex.android.podsnote.screen.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.briribex.android.podsnote.R
import java.io.IOException

class SimpleAudioController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val thumbnail: ShapeableImageView by lazy { findViewById(R.id.iv_simpleController_thumbnail) }
    private val titleText: TextView by lazy { findViewById(R.id.tv_simpleController_title) }
    private val timeText: TextView by lazy { findViewById(R.id.tv_simpleController_time) }
    private val playBtn: ImageView by lazy { findViewById(R.id.iv_simpleController_play) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.pb_simpleController_progress) }

    /**
     * Null before the first setAudioAndPlay and after release; every use goes through a safe call,
     * so calls made while it is null do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created anew on each play and cleared on pause and release; its duration is effectively
     * unbounded, so it keeps ticking until cancelled.
     */
    private var timer: CountDownTimer? = null

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_simple_audio_controller, this)

        playBtn.setOnClickListener {
            // play sets the activated flag and pause clears it, so the flag decides which one a
            // click runs.
            if (it.isActivated) pause() else play()
        }
    }

    fun setThumbnail(imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .into(thumbnail)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    @Throws(IOException::class)
    fun setAudioAndPlay(audioUrl: String) {
        // The spinner stays up, and the button and time label stay hidden, until the new player
        // reports that it is prepared.
        progressBar.visibility = VISIBLE
        playBtn.visibility = GONE
        timeText.visibility = GONE

        // Drops the previous player and timer so only one track plays at a time.
        release()

        mediaPlayer = MediaPlayer().apply {
            setDataSource(context, Uri.parse(audioUrl))
            prepareAsync()
            setOnPreparedListener {
                progressBar.visibility = GONE
                playBtn.visibility = VISIBLE
                play()
            }
            setOnCompletionListener {
                this@SimpleAudioController.release()

                // Inside apply this resolves to the controller view, so the whole widget
                // disappears after the track ends.
                visibility = View.GONE
            }
        }
    }

    private fun play() {
        mediaPlayer?.start()
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTime()
            }

            override fun onFinish() {
            }
        }

        timer?.start()
        playBtn.isActivated = true
    }

    fun pause() {
        mediaPlayer?.pause()
        timer?.cancel()
        timer = null
        playBtn.isActivated = false
    }

    fun release() {
        timer?.cancel()
        timer = null
        mediaPlayer?.stop()
        mediaPlayer?.release()

        mediaPlayer = null
    }

    @SuppressLint("SetTextI18n")
    private fun updateTime() {
        timeText.visibility = VISIBLE
        mediaPlayer?.let { player ->
            val duration = player.duration
            // Remaining whole seconds. For example, a 5,400,000 ms track at position 1,800,000 ms
            // gives 3600, so hours is 1 and mins is 0; with 150,000 ms left it gives 150, so hours
            // is 0 and mins is 2.
            val time = (duration - (player.currentPosition)) / 1000
            val hours = time / 3600
            val mins = time % 3600 / 60

            when {
                hours > 1 -> {
                    timeText.text = context.getString(R.string.podcast_simple_controller_left_hour, hours)
                }
                hours == 1 -> {
                    timeText.text = context.getString(R.string.podcast_simple_controller_left_hour, hours)
                }
                mins > 1 -> {
                    timeText.text = context.getString(R.string.podcast_simple_controller_left_min, mins)
                }
                else -> {
                    timeText.text = context.getString(R.string.podcast_simple_controller_left_min, mins)
                }
            }
        } ?: run {
            // With no player left, the running timer is stopped so ticks no longer arrive.
            timer?.cancel()
        }
    }
}
