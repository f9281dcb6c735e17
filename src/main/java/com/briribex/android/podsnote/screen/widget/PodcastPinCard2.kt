/*
 * A FrameLayout card for one pinned podcast item: pin time, an editable name, an editable note
 * with a remaining-word counter, and expand, delete and transcribe controls. It inflates the
 * collapsed layout into itself, then switches one container between three ConstraintSets cloned
 * from separate layouts: collapsed, expanded, and expanded without the transcribe control. The
 * stored transcribe status picks the expanded variant. setCardInformation binds a Card by
 * detaching the text watchers, filling the fields, installing focus handlers and reattaching the
 * watchers. User actions and edits reach the host only through the registered
 * PodcastPinCardEventListener.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.Card.TranscribeStatus
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PodcastPinCard2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Word limit for the note; used both for the counter text and for the input lock in
         * descriptionWatcher.
         */
        private const val MAX_NOTE_WORD = 60
    }

    /**
     * Every callback is invoked through a nullable listener, so nothing is reported before
     * setEventListener is called.
     */
    interface PodcastPinCardEventListener {
        fun onExpandClick(isExpand: Boolean)
        fun onTranscribeClick()
        fun onDeleteClick()
        fun onDescriptionUpdate(note: String)
        fun onCardNameUpdate(name: String)
        fun onEditStart()
        fun onEditNoteFinish()
        fun onExpandAnimationComplete()
    }

    private val motionLayout by lazy { findViewById<ConstraintLayout>(R.id.viewGroup_podcastCard) }
    private val pinTimeText by lazy { findViewById<TextView>(R.id.tv_podcastCard_pinTime) }
    private val pinCardName by lazy { findViewById<EditText>(R.id.et_podcastCard_cardName) }
    private val expandBtn by lazy { findViewById<ImageView>(R.id.iv_podcastCard_arrow) }
    private val deleteBtn by lazy { findViewById<ImageView>(R.id.iv_podcastCard_delete) }
    private val noteInputBox by lazy { findViewById<EditText>(R.id.et_podcastCard_note) }
    private val leftWordText by lazy { findViewById<TextView>(R.id.tv_podcastCard_leftWord) }
    private val hasNoteView by lazy { findViewById<View>(R.id.view_podcastCard_hasNote) }
    private val transcribeBtn by lazy { findViewById<TextView>(R.id.tv_podcastCard_transcribe) }

    private var eventListener: PodcastPinCardEventListener? = null
    /**
     * Any value other than NOT_TRANSCRIBE, including null, makes onExpandClick and expandCard use
     * hideTranscribeSet instead of expandSet.
     */
    private var transcribeStatus: TranscribeStatus? = TranscribeStatus.NOT_TRANSCRIBE

    /**
     * Each set is cloned from a freshly inflated copy of its layout; applyTo matches views by id,
     * so the card's views must keep the ids used in those layouts.
     */
    private val collapseSet = ConstraintSet().apply {
        val inflater = LayoutInflater.from(context).inflate(R.layout.view_podcast_card_collapse, null)
        val view = inflater.findViewById<ConstraintLayout>(R.id.viewGroup_podcastCard)
        clone(view)
    }

    private val expandSet = ConstraintSet().apply {
        val inflater = LayoutInflater.from(context).inflate(R.layout.view_podcast_card_expand, null)
        val view = inflater.findViewById<ConstraintLayout>(R.id.viewGroup_podcastCard)
        clone(view)
    }

    private val hideTranscribeSet = ConstraintSet().apply {
        val inflater = LayoutInflater.from(context).inflate(R.layout.view_podcast_card_expand_hide_transcribe, null)
        val view = inflater.findViewById<ConstraintLayout>(R.id.viewGroup_podcastCard)
        clone(view)
    }

    private val transition = ChangeBounds().apply {
        interpolator = LinearInterpolator()
    }

    init {
        initView()
    }

    private fun initView() {
        // Inflated with this view as root, so the lazy findViewById fields resolve against the
        // collapsed layout's views.
        View.inflate(context, R.layout.view_podcast_card_collapse, this)
        TransitionManager.beginDelayedTransition(motionLayout, transition)
        expandBtn.setOnClickListener(::onExpandClick)

        // Starts at the full limit (60 left) until setNote recalculates it.
        val leftWord = String.format(context.getString(R.string.pin_card_left_word_default), MAX_NOTE_WORD)
        leftWordText.text = leftWord

        deleteBtn.setOnClickListener {
            eventListener?.onDeleteClick()
        }
    }

    fun setEventListener(listener: PodcastPinCardEventListener) {
        eventListener = listener
    }

    fun setCardInformation(card: Card) {
        // Watchers are detached first so the setText calls below do not fire onDescriptionUpdate
        // or onCardNameUpdate; they are reattached at the end.
        removeFocus()
        setPinTime(card.pinTime)
        setPinCardName(card.name)
        setNote(card.description)
        // Snapshot of the note, refreshed on each focus gain; onEditNoteFinish fires on focus loss
        // only if the text differs from it.
        var note = noteInputBox.text.toString()
        noteInputBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                eventListener?.onEditStart()
                note = noteInputBox.text.toString()
                noteInputBox.setSelection(noteInputBox.text.length)
            } else {
                if (note != noteInputBox.text.toString()) {
                    eventListener?.onEditNoteFinish()
                }
                hideCardDescriptionKeyBoard()
            }
        }

        // Name snapshot: on focus loss an emptied name is restored from it rather than reported,
        // and a changed non-empty name triggers onEditNoteFinish.
        var name = pinCardName.text.toString()
        pinCardName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                eventListener?.onEditStart()
                name = pinCardName.text.toString()
                pinCardName.setSelection(pinCardName.text.length)
            } else {
                if (pinCardName.text.isNullOrEmpty()) {
                    pinCardName.setText(name)
                } else if (name != pinCardName.text.toString()) {
                    eventListener?.onEditNoteFinish()
                }
                // Moves the cursor back to the start so the name's beginning shows.
                pinCardName.setSelection(0)
                hideCardNameKeyBoard()
            }
        }

        transcribeStatus = card.transcribeStatus
        transcribeBtn.setOnClickListener {
            // Clicks are ignored while the view is disabled.
            if (it.isEnabled) {
                eventListener?.onTranscribeClick()
            }
        }

        // removeFocus at the start of each bind detaches these, so repeated binds do not stack
        // duplicate watchers.
        noteInputBox.addTextChangedListener(descriptionWatcher)
        pinCardName.addTextChangedListener(nameWatcher)
    }

    fun setPinTime(timeInMillis: Long) {
        pinTimeText.text = TimeUtil.formatTime(timeInMillis)
    }

    fun setPinCardName(name: String) {
        pinCardName.setText(name)
    }

    fun setNote(note: String) {
        noteInputBox.setText(note)
        // For example, a 12-word note shows 48 left; a note over the limit yields a negative
        // count.
        val count = MAX_NOTE_WORD - getCurrentWordCount(note)
        val leftWord = String.format(context.getString(R.string.pin_card_left_word_default), count)
        leftWordText.text = leftWord

        // The has-note marker shows only when the note is non-empty and the card is collapsed,
        // that is, when the expand button is not activated.
        if (note.isNotEmpty() && !expandBtn.isActivated) {
            hasNoteView.visibility = View.VISIBLE
        } else {
            hasNoteView.visibility = View.INVISIBLE
        }
    }

    fun updateTranscribeStatus(status: TranscribeStatus?) {
        // The status is always stored, but a set is applied only while deleteBtn is VISIBLE;
        // otherwise the stored value is used at the next expand. null changes no layout.
        transcribeStatus = status
        if (deleteBtn.visibility != View.VISIBLE) {
            return
        }
        when (status) {
            TranscribeStatus.NOT_TRANSCRIBE -> {
                expandSet.applyTo(motionLayout)
            }
            TranscribeStatus.TRANSCRIBE, TranscribeStatus.TRANSCRIBING -> {
                hideTranscribeSet.applyTo(motionLayout)
            }
            else -> {}
        }
    }

    /**
     * Clearing focus runs the focus-loss handlers, which may call onEditNoteFinish and hide the
     * keyboard, before the watchers are detached.
     */
    fun removeFocus() {
        noteInputBox.clearFocus()
        pinCardName.clearFocus()
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
    }

    private fun onExpandClick(view: View) {
        // The button's activated flag holds the expanded state; it is toggled first, so the code
        // below reads the new state.
        val isActivated = view.isActivated
        view.isActivated = !isActivated
        pinCardName.setSelection(0)
        if (view.isActivated) {
            hideCardDescriptionKeyBoard()
            if (transcribeStatus != TranscribeStatus.NOT_TRANSCRIBE) {
                hideTranscribeSet.applyTo(motionLayout)
            } else {
                expandSet.applyTo(motionLayout)
            }
            hasNoteView.visibility = View.GONE
            // Focusing the note runs the focus handler from setCardInformation, which calls
            // onEditStart.
            noteInputBox.requestFocus()
        } else {
            pinCardName.clearFocus()
            collapseSet.applyTo(motionLayout)
            // Here an empty note hides the marker with GONE; collapseCard uses INVISIBLE.
            hasNoteView.visibility = if (noteInputBox.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        eventListener?.onExpandClick(view.isActivated)
        // A fixed 100 ms wait stands in for the layout change finishing. The callback then runs on
        // the main thread, and is not tied to this view's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100L)
            eventListener?.onExpandAnimationComplete()
        }
    }

    private val descriptionWatcher  = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            s ?: return
            val wordCount = getCurrentWordCount(s.toString())
            // count == 0 means nothing is being replaced. At 60 or more words, a LengthFilter pins
            // the length at its current value, so the text cannot grow. Any deletion or
            // replacement clears the filters, so a note at 60 words rejects a typed letter but
            // allows deleting.
            if (count == 0 && wordCount >= MAX_NOTE_WORD) {
                noteInputBox.filters = arrayOf(InputFilter.LengthFilter(noteInputBox.text.length))
            } else {
                noteInputBox.filters = arrayOf()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            val left = MAX_NOTE_WORD - getCurrentWordCount(s.toString())
            val leftWord = String.format(context.getString(R.string.pin_card_left_word_default), left)
            leftWordText.text = leftWord

            // Reports the full note text on every change while the watcher is attached.
            eventListener?.onDescriptionUpdate(s.toString())
        }

    }

    private val nameWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s ?: return
            // Reports the full name on every change while the watcher is attached.
            eventListener?.onCardNameUpdate(s.toString())
        }

    }

    // Counts word runs plus each CJK ideograph as one word
    private fun getCurrentWordCount(text: String): Int {
        // Each run of word characters or apostrophes counts once, so "it's a test" gives 3. The
        // pattern is compiled on every call.
        val pattern = Pattern.compile("[\\w\']+|[\\u3400-\\u4DB5\\u4E00-\\u9FCC]")
        val matcher = pattern.matcher(text)
        var count = 0
        while (matcher.find()) {
            count++
        }
        return count
    }

    fun hideCardDescriptionKeyBoard() {
        // Hides the keyboard first, then drops focus, which runs the note's focus-loss handler.
        ScreenUtil.hideKeyboard(context, noteInputBox)
        noteInputBox.clearFocus()
    }

    fun hideCardNameKeyBoard() {
        // Same order as for the note; dropping focus runs the name's restore and report logic.
        ScreenUtil.hideKeyboard(context, pinCardName)
        pinCardName.clearFocus()
    }

    /**
     * Chooses the expanded set the same way as onExpandClick, but sets the activated flag
     * directly, without focus, keyboard or listener callbacks.
     */
    fun expandCard() {
        if (transcribeStatus != TranscribeStatus.NOT_TRANSCRIBE) {
            hideTranscribeSet.applyTo(motionLayout)
        } else {
            expandSet.applyTo(motionLayout)
        }
        expandBtn.isActivated = true
        hasNoteView.visibility = View.INVISIBLE
    }

    fun collapseCard() {
        // Unlike onExpandClick's collapse, this keeps the marker's space with INVISIBLE and
        // notifies no listener.
        collapseSet.applyTo(motionLayout)
        expandBtn.isActivated = false
        hasNoteView.visibility = if (noteInputBox.text.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun clickExpand(){
        // Goes through the click listener, so unlike expandCard it toggles the state, moves focus
        // and notifies the listener.
        expandBtn.performClick()
    }
}
