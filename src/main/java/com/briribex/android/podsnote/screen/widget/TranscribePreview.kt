package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.util.TimeUtil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class TranscribePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PREVIEW_MAX_RANGE = 30_000L // Default preview max range
        private const val INIT_START_DISTANCE = 10_000L // Default start distance to pin time
        private const val INIT_END_DISTANCE = 20_000L // Default end distance to pin time
        private const val INIT_BAR_DURATION = 120_000L // Default transcribe bar duration
        private const val PIVOT_DISTANCE = 60_000L // Default pivot to pin time distance
    }

    private val previewBg by lazy { findViewById<View>(R.id.view_transcribe_background) }
    private val previewProgress by lazy { findViewById<View>(R.id.view_transcribe_progress) }
    private val pinCursor by lazy { findViewById<View>(R.id.view_transcribe_cursor) }
    private val pin by lazy { findViewById<ImageView>(R.id.iv_transcribe_pin) }
    private val startTimeText by lazy { findViewById<TextView>(R.id.tv_transcribe_startTime) }
    private val endTimeText by lazy { findViewById<TextView>(R.id.tv_transcribe_endTime) }
    private val playBtn by lazy { findViewById<ImageView>(R.id.iv_transcribe_play) }

    /**
     * Time shown at the left edge of the bar; views are translated
     * relative to it by (time - pivot) * distancePerMillis
     * */
    private var pivot = 0L

    /**
     * Duration of the pod
     * */
    private var duration = 0L

    /**
     * Start and end time of this timing preview
     * */
    val previewStart: Long
        get() = startTime
    val previewEnd: Long
        get() = endTime

    private var barDurationLength = INIT_BAR_DURATION
    private var previewRange = PREVIEW_MAX_RANGE
    private var pinTime = Long.MIN_VALUE
    private var startTime = Long.MIN_VALUE
    private var endTime = Long.MAX_VALUE
    private var currentTime = Long.MIN_VALUE
    private var distancePerMillis = 0f

    private var eventListener: TranscribePreviewEventListener? = null
    private val progressRunner = Runnable { updatePreview() }

    fun setEventListener(listener: TranscribePreviewEventListener) {
        eventListener = listener
    }

    private fun setPinTime(pinTime: Long) {
        // With INIT_START_DISTANCE = 10 s and INIT_END_DISTANCE = 20 s, a pin at 5 s moves to 10
        // s, so the window is [0, 30 s]. If duration is under 30 s the pin moves to 10 s or to
        // duration, whichever is less.
        val preTime = pinTime.coerceAtMost(
            duration - INIT_END_DISTANCE
        ).coerceAtLeast(min(INIT_START_DISTANCE, duration))

        // An unchanged pin skips the recalculation, so a repeat initPinTime with the same pin does
        // not reset a window the user has dragged.
        if (this.pinTime == preTime) return

        this.pinTime = preTime
        setStartTime(this.pinTime - INIT_START_DISTANCE)
        setEndTime(this.pinTime + INIT_END_DISTANCE)

        pinCursor.translationX = (this.pinTime - pivot).times(distancePerMillis)
        pin.translationX = (this.pinTime - pivot).times(distancePerMillis)
    }

    private fun setStartTime(startTime: Long) {
        val preTime = startTime.coerceIn(0L, pinTime)
        if (this.startTime == preTime) return

        this.startTime = preTime
        setCurrentTime(this.startTime)
        when {
            (endTime - this.startTime) < previewRange -> startTimeText.visibility = View.GONE
            else -> startTimeText.visibility = View.VISIBLE
        }

        startTimeText.text = TimeUtil.formatTime(this.startTime)
        startTimeText.translationX = (this.startTime - pivot).times(distancePerMillis)
        previewBg.translationX = (this.startTime - pivot).times(distancePerMillis)
        previewProgress.translationX = (this.startTime - pivot).times(distancePerMillis)

        updatePreviewRange()
    }

    private fun setEndTime(endTime: Long) {
        val preTime = endTime.coerceIn(pinTime, this.duration)
        if (this.endTime == preTime) return

        this.endTime = preTime
        when {
            // This branch toggles startTimeText, not endTimeText, with the same rule as
            // setStartTime.
            this.endTime - startTime < previewRange -> startTimeText.visibility = View.GONE
            else -> startTimeText.visibility = View.VISIBLE
        }
        endTimeText.text = TimeUtil.formatTime(this.endTime)
        endTimeText.translationX = (this.endTime - pivot).times(distancePerMillis)

        updatePreviewRange()
    }

    private fun setCurrentTime(currentTime: Long) {
        // Any player position reported outside the window is held to the window, so the progress
        // bar never grows past the background.
        val preTime = currentTime.coerceIn(this.startTime, max(this.startTime, this.endTime))
        if (this.currentTime == preTime) return

        this.currentTime = preTime

        val progressLength = this.currentTime - startTime
        val lp = previewProgress.layoutParams
        lp.width = progressLength.times(distancePerMillis).roundToInt()
        previewProgress.layoutParams = lp

        // Reaching the window's end rewinds to the start and pauses, so playback only covers the
        // selected range.
        if (this.currentTime == this.endTime) {
            stop()
        }
    }

    private fun setPivot(pivotTime: Long) {
        // The pivot never goes below 0, so times before the pod start never fall left of the bar.
        pivot = max(0L, pivotTime)
    }

    private fun initView() {
        inflate(context, R.layout.view_transcribe_preivew, this)

        previewBg.setOnTouchListener(object : View.OnTouchListener {
            private var currentX = 0f
            private var currentRange = 0L
            private var currentStartTime = startTime
            private var currentEndTime = endTime
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event ?: return false

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        currentX = event.x
                        currentStartTime = startTime
                        currentEndTime = endTime
                        currentRange = endTime - startTime
                        stop() // Stop current play
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val distance = event.x - currentX
                        currentX = event.x
                        // The gap is measured from the previous event's x, so each move adds only
                        // its own step to the live start and end. Zero
                        // distancePerMillis before initPinTime makes this division infinite.
                        val timeDistance = distance.div(distancePerMillis).toLong()
                        when {
                            // Dragging right past the end pins the end at duration and rebuilds
                            // the start from the range captured on ACTION_DOWN, so the window
                            // keeps its width instead of shrinking against the edge.
                            timeDistance > 0 && endTime + timeDistance >= duration -> {
                                setEndTime(duration)
                                setStartTime(endTime - currentRange)
                            }

                            // The mirror case at zero: the start is pinned to 0 and the end is
                            // rebuilt from the captured range.
                            timeDistance < 0 && startTime + timeDistance <= 0 -> {
                                setStartTime(0L)
                                setEndTime(startTime + currentRange)
                            }

                            else -> {
                                // Start is set before end, so setEndTime checks visibility against
                                // the new start. The max keeps the window from sliding more than
                                // currentRange to the left of the pin; setStartTime then clamps to
                                // [0, pinTime].
                                setStartTime(
                                    // Calculate new range
                                    // use max & min to limited the time of range
                                    max(startTime + timeDistance, pinTime - currentRange)
                                )
                                // The min keeps the end at most currentRange past the pin;
                                // setEndTime clamps to [pinTime, duration], so the pin always
                                // stays inside the window.
                                setEndTime(
                                    // Calculate new range
                                    // use max & min to limited the time of range
                                    min(endTime + timeDistance, pinTime + currentRange)
                                )
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // The player seeks to the window's start on every release, even a tap that
                        // moved nothing.
                        eventListener?.seekTo(this@TranscribePreview.startTime.toInt())
                        // An undo entry is saved only if the drag changed the window, holding the
                        // range from before the drag.
                        if (currentStartTime != this@TranscribePreview.startTime ||
                            currentEndTime != this@TranscribePreview.endTime
                        ) {
                            // Save the range from before the drag
                            // when the user moved it
                            eventListener?.saveToUndo(
                                currentStartTime,
                                currentEndTime
                            )
                        }
                    }
                }
                return true
            }
        })
        playBtn.setOnClickListener {
            if (it.isActivated) pause() else play()
        }
    }

    fun initPinTime(pinTime: Long, duration: Long) {
        // Pixel scale: the bar width covers at most 120 s. A 60 s pod spreads 60 s over the full
        // width.
        barDurationLength = min(duration, INIT_BAR_DURATION)

        // Current normal range of the audio with pin time
        val currentRange =
            min(pinTime, INIT_START_DISTANCE) + min(duration - pinTime, INIT_END_DISTANCE)

        previewRange = currentRange

        // Update pivot if needed
        setPivot(
            if (duration >= currentRange) {
                // Check if the pin is within
                // currentRange of the end
                if (pinTime > duration - currentRange) {
                    // Assign pivot to a point where
                    // the bar ends at the duration
                    pinTime - (barDurationLength - (duration - pinTime))
                } else {
                    // PinTime - 60s to get some area to drag back
                    max(0L, pinTime - PIVOT_DISTANCE)
                }
            } else {
                0L
            }
        )
        // The scale must be set before setPinTime, which turns times into translations with
        // distancePerMillis.
        updateDistancePerMillis()

        // Start init
        this.duration = duration
        // The start and end times are actually set up inside this method.
        setPinTime(pinTime) // The start and end time is actually init inside this method.
        eventListener?.seekTo(this.startTime.toInt())
    }

    private fun play() {
        playBtn.isActivated = true

        // Clears the pending progress callback on this view's handler so progress polling never
        // runs twice. The handler is null while detached, so nothing is posted then.
        handler?.removeCallbacks(progressRunner)
        eventListener?.play()
        updatePreview()
    }

    fun pause() {
        playBtn.isActivated = false

        handler?.removeCallbacks(progressRunner)
        eventListener?.pause()
    }

    private fun stop() {
        setCurrentTime(this.startTime)

        playBtn.isActivated = false
        handler?.removeCallbacks(progressRunner)
        eventListener?.pause()
        eventListener?.seekTo(this.startTime.toInt())
    }

    fun cancel() {
        handler?.removeCallbacks(progressRunner)
        eventListener?.pause()
    }

    private fun updatePreview() {
        eventListener?.let {
            setCurrentTime(it.currentPosition.toLong())
            // Polls the player every 500 ms. The loop ends when stop, pause or cancel removes the
            // callback, or when no listener is set.
            handler?.postDelayed(progressRunner, 500L)
        }
    }

    /**
     * Call this method to set preview view to designated
     * position of the pod
     * */
    fun updatePreviewTime(startTime: Long, endTime: Long) {
        setStartTime(startTime)
        setEndTime(endTime)
        // Rewinds progress to the new start and pauses playback.
        stop() // Stop playback when updating the time
    }

    private fun updateDistancePerMillis() {
        val width = context.resources.getDimension(R.dimen.transcribe_bar_width)
        distancePerMillis = (width / barDurationLength)
    }

    private fun updatePreviewRange() {
        val preRange = endTime - startTime
        val justify = (preRange * distancePerMillis).roundToInt()
        val lp = previewBg.layoutParams
        lp.width = justify
        previewBg.layoutParams = lp
    }

    interface TranscribePreviewEventListener {
        val currentPosition: Int
        fun play()
        fun pause()
        fun seekTo(timeInMillis: Int)
        fun saveToUndo(startTime: Long, endTime: Long)
    }

    init {
        initView()
    }
}
