/*
 * Builds a pinned podcast card whose MotionLayout switches between a collapsed and an expanded
 * layout, and reports edits to the card's name and note through one listener. setCardInformation
 * fills the fields with the text watchers detached, so its setText calls send no update callbacks.
 * Watchers come back only when expandCard or collapseCard runs. The arrow's activated flag records
 * whether the card is expanded: onExpandClick, expandCard, collapseCard and setNote all read or
 * set it. The transition listener shows the has-note marker only after collapsing onto a non-empty
 * note.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil

class PodcastPinCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every callback goes through the nullable eventListener, so nothing is reported before
     * setEventListener is called.
     */
    interface PodcastPinCardEventListener {
        fun onExpandAnimationComplete()
        fun onExpandClick(isExpand: Boolean)
        fun onEditStart()
        fun onEditNoteFinish()
        fun onDescriptionUpdate(note: String)
        fun onDeleteClick()
        fun onTranscribeClick()
        fun onCardNameUpdate(name: String)
    }

    companion object {
        /**
         * Compared with the note's character length: a 45-character note shows 15 left.
         */
        private const val MAX_NOTE_WORD = 60
    }

    private var eventListener: PodcastPinCardEventListener? = null

    /**
     * Each lookup runs on first access and is then cached, so none may be read before initView
     * inflates the layout.
     */
    private val motionLayout: MotionLayout by lazy { findViewById(R.id.viewGroup_podcastCard) }
    private val pinTimeText: TextView by lazy { findViewById(R.id.tv_podcastCard_pinTime) }
    private val pinCardName: EditText by lazy { findViewById(R.id.et_podcastCard_cardName) }
    private val expandBtn: ImageView by lazy { findViewById(R.id.iv_podcastCard_arrow) }
    private val deleteBtn: ImageView by lazy { findViewById(R.id.iv_podcastCard_delete) }
    private val noteInputBox: EditText by lazy { findViewById(R.id.et_podcastCard_note) }
    private val leftWordText: TextView by lazy { findViewById(R.id.tv_podcastCard_leftWord) }
    private val hasNoteView: View by lazy { findViewById(R.id.view_podcastCard_hasNote) }
    private val transcribeBtn: TextView by lazy { findViewById(R.id.tv_podcastCard_transcribe) }

    private val transitionListener = object : MotionLayout.TransitionListener {

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) =
            Unit

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) = Unit

        // The host gets onExpandAnimationComplete for every completed transition, whatever its end
        // id.
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            when (currentId) {
                R.id.end -> {
                    hasNoteView.visibility = View.INVISIBLE
                    noteInputBox.requestFocus()
                }
                R.id.start -> {
                    hasNoteView.visibility = when (noteInputBox.text.isEmpty()) {
                        true -> View.INVISIBLE
                        false -> View.VISIBLE
                    }
                }
            }

            eventListener?.onExpandAnimationComplete()
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) = Unit
    }

    /**
     * This runs after transitionListener is initialized, which initView needs, but before the two
     * watchers below; initView does not touch them.
     */
    init {
        initView()
    }

    private val descriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        // Recomputes the remaining count on each change and forwards the whole text: typing "abc"
        // shows 57 and sends "abc".
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            val wordLeft = MAX_NOTE_WORD - s.length
            leftWordText.text = String.format(context.getString(R.string.pin_card_left_word_default), wordLeft)
            eventListener?.onDescriptionUpdate(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        // The full name is forwarded on every change, including an empty string when the field is
        // cleared.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            eventListener?.onCardNameUpdate(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * inflate adds the layout to this FrameLayout, which the lazy lookups depend on; text watchers
     * are not attached here.
     */
    private fun initView() {
        inflate(context, R.layout.view_podcast_card, this)
        expandBtn.setOnClickListener(::onExpandClick)

        val wordDefault = String.format(
            context.getString(R.string.pin_card_left_word_default),
            MAX_NOTE_WORD
        )
        leftWordText.text = wordDefault

        motionLayout.setTransitionListener(transitionListener)

        deleteBtn.setOnClickListener { eventListener?.onDeleteClick() }
    }

    fun setEventListener(listener: PodcastPinCardEventListener) {
        eventListener = listener
    }

    /**
     * removeFocus comes first, so focus-loss handlers from an earlier call still run and watchers
     * are detached before the setText calls below.
     */
    fun setCardInformation(card: Card) {
        removeFocus()
        setPinTime(card.pinTime)
        setPinCardName(card.name)
        setNote(card.description)

        noteInputBox.onFocusChangeListener = object : OnFocusChangeListener {
            // The snapshot is taken after setNote and refreshed on each focus gain. On focus loss,
            // onEditNoteFinish fires only if the text differs: "hi" edited to "hi!" reports, while
            // "hi" left unchanged does not.
            var note = noteInputBox.text.toString()
            override fun onFocusChange(v: View?, focusChanged: Boolean) {
                if (focusChanged) {
                    eventListener?.onEditStart()
                    note = noteInputBox.text.toString()
                    noteInputBox.setSelection(noteInputBox.text.length)
                } else {
                    if (note != noteInputBox.text.toString()) {
                        eventListener?.onEditNoteFinish()
                    }
                    // Hides the keyboard and clears focus again, even though the field has already
                    // lost it.
                    hideCardDescriptionKeyBoard()
                }
            }
        }

        pinCardName.onFocusChangeListener = object : OnFocusChangeListener {
            var name = pinCardName.text.toString()
            override fun onFocusChange(v: View?, focusChanged: Boolean) {
                if (focusChanged) {
                    eventListener?.onEditStart()
                    name = pinCardName.text.toString()
                    pinCardName.setSelection(pinCardName.text.length)
                } else {
                    // A cleared field is reset to the name held when editing began and no finish
                    // event is sent; a non-empty name that changed reports onEditNoteFinish, the
                    // same callback the note uses.
                    if (pinCardName.text.isEmpty()) pinCardName.setText(name)
                    else if (name != pinCardName.text.toString()) eventListener?.onEditNoteFinish()
                    hideCardNameKeyBoard()
                }
            }
        }

        updateTranscribeStatus(card.transcribeStatus)
        // The tap is reported only while the button is enabled, which updateTranscribeStatus
        // decides.
        transcribeBtn.setOnClickListener {
            if (it.isEnabled) {
                eventListener?.onTranscribeClick()
            }
        }
    }

    fun setPinTime(timeInMillis: Long) {
        pinTimeText.text = TimeUtil.formatTime(timeInMillis)
    }

    fun setPinCardName(name: String) {
        pinCardName.setText(name)
    }

    fun setNote(note: String) {
        noteInputBox.setText(note)
        // The same count the description watcher computes, set here because the watcher is
        // detached during setCardInformation.
        val wordLeft = MAX_NOTE_WORD - note.length
        leftWordText.text = String.format(context.getString(R.string.pin_card_left_word_default), wordLeft)

        // The marker appears only for a non-empty note while collapsed, judged by the arrow's
        // activated flag.
        if (note.isNotEmpty() && !expandBtn.isActivated) {
            hasNoteView.visibility = View.VISIBLE
        } else {
            hasNoteView.visibility = View.INVISIBLE
        }
    }

    fun updateTranscribeStatus(status: Card.TranscribeStatus?) {
        // Any status but NOT_TRANSCRIBE, null included, greys out and disables the button.
        if (status != Card.TranscribeStatus.NOT_TRANSCRIBE) {
            transcribeBtn.setBackgroundColor(Color.parseColor("#7C7978"))
            transcribeBtn.isEnabled = false
        } else {
            transcribeBtn.setBackgroundColor(Color.parseColor("#ECDDD4"))
            transcribeBtn.isEnabled = true
        }
    }

    /**
     * Until expandCard or collapseCard re-adds the watchers, typing sends neither
     * onDescriptionUpdate nor onCardNameUpdate.
     */
    fun removeFocus() {
        noteInputBox.clearFocus()
        pinCardName.clearFocus()

        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
    }

    private fun onExpandClick(view: View) {
        // The expand transition is selected on each tap because expandCard and collapseCard switch
        // the MotionLayout to their reset transitions.
        motionLayout.setTransition(R.id.transition_expand)

        view.isActivated = !view.isActivated
        if (view.isActivated) {
            // The keyboard is hidden before expanding; the note regains focus when the transition
            // listener sees R.id.end.
            hideCardDescriptionKeyBoard()
            motionLayout.transitionToEnd()
        } else {
            motionLayout.transitionToStart()
        }
        eventListener?.onExpandClick(view.isActivated)
    }

    fun hideCardDescriptionKeyBoard() {
        ScreenUtil.hideKeyboard(context, noteInputBox)
        noteInputBox.clearFocus()
    }

    fun hideCardNameKeyBoard() {
        ScreenUtil.hideKeyboard(context, pinCardName)
        pinCardName.clearFocus()
    }

    fun expandCard() {
        // Removing before adding keeps each watcher registered once, however often this is called.
        // Watchers are attached even when the early return below is taken.
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
        noteInputBox.addTextChangedListener(descriptionWatcher)
        pinCardName.addTextChangedListener(nameWatcher)

        // Already expanded: no transition, flag change or focus request happens.
        if (motionLayout.currentState == R.id.end) {
            return
        }

        // The arrow is not clicked here, so its activated flag is set directly to keep
        // onExpandClick's toggle in step.
        motionLayout.setTransition(R.id.transition_resetEnd)
        motionLayout.transitionToEnd()
        expandBtn.isActivated = true
        hasNoteView.visibility = View.INVISIBLE

        // Focus is also requested here, in case the reset transition does not complete on
        // R.id.end.
        noteInputBox.requestFocus()
        noteInputBox.setSelection(noteInputBox.text.length)
    }

    fun collapseCard() {
        // Same re-attach as expandCard, so collapsing also turns on update callbacks.
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
        noteInputBox.addTextChangedListener(descriptionWatcher)
        pinCardName.addTextChangedListener(nameWatcher)

        // Already collapsed: the marker and flag are left as they are.
        if (motionLayout.currentState == R.id.start) {
            return
        }

        motionLayout.setTransition(R.id.transition_resetStart)
        motionLayout.transitionToStart()
        expandBtn.isActivated = false
        // Set at once, rather than waiting for the transition listener, using the current note
        // text.
        hasNoteView.visibility = when (noteInputBox.text.isEmpty()) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }
    }

    /**
     * performClick runs onExpandClick through the listener set in initView, toggling the card and
     * sending onExpandClick as a user tap would.
     */
    fun clickExpand() {
        expandBtn.performClick()
    }
}
