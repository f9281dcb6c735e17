/*
 * Shows a bottom sheet of five fixed playback speeds (0.8x, 1x, 1.2x, 1.5x, 2x) for a MediaPlayer
 * that the caller owns. The secondary constructor must be used so that the player and listener are
 * set before the view is created. initView highlights the card of the current speed and wires each
 * card to apply its speed to the player, close the sheet and report the speed to the listener. The
 * player's own speed changes only on API 23 (M) and later, but the listener is told on every
 * version.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.graphics.Color
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogPodcastPlaySpeedBinding

class PodcastPlaySpeedDialogFragment() : BottomSheetDialogFragment() {

  /**
   * Starts at 1f, so the 1x card is highlighted when no speed is passed. It is compared exactly
   * against five values, so any other speed, such as 1.25f, highlights no card.
   */
  private var currentSpeed = 1f
  private lateinit var mediaPlayer: MediaPlayer
  private lateinit var podcastPlayerEventListener: PodcastPlayerEventListener

  // The player and its listener belong to the editor that opens the sheet and can't travel in
  // arguments: a sheet that the system recreates after a rotation or a process restore has
  // neither, and closes (onViewCreated).
  constructor(
    currentSpeed: Float,
    mediaPlayer: MediaPlayer,
    podcastPlayerEventListener: PodcastPlayerEventListener
  ) : this() {
    this.currentSpeed = currentSpeed
    this.mediaPlayer = mediaPlayer
    this.podcastPlayerEventListener = podcastPlayerEventListener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return DialogPodcastPlaySpeedBinding.inflate(LayoutInflater.from(context)).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Checking the player alone also covers the listener, because the secondary constructor sets
    // both together. Without this guard, initView would throw on the uninitialized property.
    if (!::mediaPlayer.isInitialized) return dismiss()
    initView(view)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle takes effect only if it is called before the dialog is built, which is why it sits
    // in onCreate and not in onViewCreated.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  private fun initView(rootView: View) {
    // Captured once when the sheet opens, not at click time. Setting a non-zero speed can start a
    // paused player, so each card pauses the player again if it was paused when the sheet opened.
    val playing: Boolean = mediaPlayer.isPlaying

    // PlaybackParams needs API 23 (M), and below that level no card is highlighted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      when (currentSpeed) {
        0.8f -> {
          rootView.findViewById<CardView>(R.id.cv_speed_0_8x).setCardBackgroundColor(Color.parseColor("#F4F4F4"))
        }
        1f -> {
          rootView.findViewById<CardView>(R.id.cv_speed_1x).setCardBackgroundColor(Color.parseColor("#F4F4F4"))
        }
        1.2f -> {
          rootView.findViewById<CardView>(R.id.cv_speed_1_2x).setCardBackgroundColor(Color.parseColor("#F4F4F4"))
        }
        1.5f -> {
          rootView.findViewById<CardView>(R.id.cv_speed_1_5x).setCardBackgroundColor(Color.parseColor("#F4F4F4"))
        }
        2f -> {
          rootView.findViewById<CardView>(R.id.cv_speed_2x).setCardBackgroundColor(Color.parseColor("#F4F4F4"))
        }

      }
    }
    // All five cards follow the same steps and differ only in the speed they apply and report.
    rootView.findViewById<CardView>(R.id.cv_speed_0_8x).setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val playbackParams: PlaybackParams = mediaPlayer.playbackParams
        playbackParams.speed = 0.8f
        mediaPlayer.playbackParams = playbackParams
        if (!playing) {
          mediaPlayer.pause()
        }
      }
      // The listener is told the new speed even below API 23, where the player's speed was left
      // unchanged.
      dismiss()
      podcastPlayerEventListener.onSpeedChange(0.8f)
    }
    rootView.findViewById<CardView>(R.id.cv_speed_1x).setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val playbackParams: PlaybackParams = mediaPlayer.playbackParams
        playbackParams.speed = 1f
        mediaPlayer.playbackParams = playbackParams
        if (!playing) {
          mediaPlayer.pause()
        }
      }
      dismiss()
      podcastPlayerEventListener.onSpeedChange(1f)
    }
    rootView.findViewById<CardView>(R.id.cv_speed_1_2x).setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val playbackParams: PlaybackParams = mediaPlayer.playbackParams
        playbackParams.speed = 1.2f
        mediaPlayer.playbackParams = playbackParams
        if (!playing) {
          mediaPlayer.pause()
        }
      }
      dismiss()
      podcastPlayerEventListener.onSpeedChange(1.2f)
    }
    rootView.findViewById<CardView>(R.id.cv_speed_1_5x).setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val playbackParams: PlaybackParams = mediaPlayer.playbackParams
        playbackParams.speed = 1.5f
        mediaPlayer.playbackParams = playbackParams
        if (!playing) {
          mediaPlayer.pause()
        }
      }
      dismiss()
      podcastPlayerEventListener.onSpeedChange(1.5f)
    }
    rootView.findViewById<CardView>(R.id.cv_speed_2x).setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val playbackParams: PlaybackParams = mediaPlayer.playbackParams
        playbackParams.speed = 2f
        mediaPlayer.playbackParams = playbackParams
        if (!playing) {
          mediaPlayer.pause()
        }
      }
      dismiss()
      podcastPlayerEventListener.onSpeedChange(2f)
    }
  }

  /**
   * Implemented by whoever opens the sheet. It receives the exact speed of the tapped card, for
   * example 1.5f, after dismiss() has been called.
   */
  interface PodcastPlayerEventListener {
    fun onSpeedChange(speed: Float)
  }
}
