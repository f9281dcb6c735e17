/*
 * A custom card view that shows one pinned item: its pin time, an editable name, a thumbnail
 * loaded with Glide, and an editable note with a count of characters left. A MotionLayout expands
 * and collapses the card, and the arrow button's activated flag records which state the user
 * chose. setCardInformation binds the data with the text watchers detached, so filling the fields
 * does not report edits. expandCard or collapseCard must then be called to attach the watchers
 * that forward live edits. Focus listeners report when an edit starts and when a changed name or
 * note loses focus.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil

class YoutubePinCard @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These lazy lookups work only after initView has inflated the layout into this view, because
     * findViewById cannot find the children before then.
     */
    private val motionLayout: MotionLayout by lazy { findViewById(R.id.viewGroup_youtubeCard) }
    private val pinTimeText: TextView by lazy { findViewById(R.id.tv_youtubeCard_pinTime) }
    private val pinCardName: EditText by lazy { findViewById(R.id.et_youtubeCard_cardName) }
    private val expandBtn: ImageView by lazy { findViewById(R.id.iv_youtubeCard_arrow) }
    private val deleteBtn: ImageView by lazy { findViewById(R.id.iv_youtubeCard_delete) }
    private val thumbnail: ShapeableImageView by lazy { findViewById(R.id.iv_youtubeCard_thumbnail) }
    private val noteInputBox: EditText by lazy { findViewById(R.id.et_youtubeCard_note) }
    private val leftWordText: TextView by lazy { findViewById(R.id.tv_youtubeCard_leftWord) }
    private val hasNoteView: View by lazy { findViewById(R.id.view_youtubeCard_hasNote) }
    /**
     * Stays null until setEventListener is called, and every callback uses a safe call, so events
     * raised before then are dropped.
     */
    private var eventListener: YoutubePinCardEventListener? = null

    private val transitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}

        override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {}

        // Runs when the click transitions finish and also when the reset transitions started by
        // expandCard and collapseCard finish. Reaching end requests focus on the note, which fires
        // the note focus listener and onEditStart.
        override fun onTransitionCompleted(p0: MotionLayout?, currentId: Int) {
            when (currentId) {
                R.id.start -> {
                    // update note status view
                    hasNoteView.visibility = if (noteInputBox.text.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
                R.id.end -> {
                    // hide note status view and focus the note input
                    hasNoteView.visibility = View.INVISIBLE
                    noteInputBox.requestFocus()
                }
            }
            // Reported for every completed state, including ids other than start and end.
            eventListener?.onExpandAnimationComplete()
        }

        override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}
    }

    private val descriptionWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }
            // For example, a 45-character note leaves 60 - 45 = 15 characters.
            val leftWords = MAX_NOTE_WORD - s.length
            leftWordText.text =
                String.format(context.getString(R.string.pin_card_left_word_default), leftWords)
            // Fires on every change while the watcher is attached, including setText calls, not
            // only on typing.
            eventListener?.onDescriptionUpdate(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private val nameWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }
            eventListener?.onCardNameUpdate(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    init {
        initView()
    }

    private fun initView() {
        // Inflates the layout with this card as its parent. This must run before any lazy view
        // above is read.
        View.inflate(context, R.layout.view_youtube_card, this)
        expandBtn.setOnClickListener {
            onExpandClick(it)
        }
        // Shows the full limit of 60 until setNote supplies a real note.
        leftWordText.text =
            String.format(context.getString(R.string.pin_card_left_word_default), MAX_NOTE_WORD)
        motionLayout.setTransitionListener(transitionListener)
        deleteBtn.setOnClickListener {
            eventListener?.onDeleteClick()
        }
    }

    fun setCardInformation(card: Card) {
        // Clearing focus may run the previous binding's blur branches. Detaching the watchers
        // keeps the setters below from sending onCardNameUpdate or onDescriptionUpdate. The
        // watchers stay off until expandCard or collapseCard runs.
        removeFocus()
        setPinTime(card.pinTime)
        setPinCardName(card.name)
        setThumbnail(card.thumbnail)
        setNote(card.description)
        // Each bind installs a new listener. The saved note starts as the bound text and is
        // refreshed on each focus gain, so onEditNoteFinish fires on blur only when the text
        // actually differs.
        noteInputBox.onFocusChangeListener = object : OnFocusChangeListener {
            var note = noteInputBox.text.toString()

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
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
        }
        pinCardName.onFocusChangeListener = object : OnFocusChangeListener {
            var name = pinCardName.text.toString()

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    eventListener?.onEditStart()
                    name = pinCardName.text.toString()
                    pinCardName.setSelection(pinCardName.text.length)
                } else {
                    // An empty name on blur is replaced with the name saved at focus gain, so the
                    // card never keeps a blank name. No finish event is sent in that case.
                    if (pinCardName.text.isEmpty()) {
                        pinCardName.setText(name)
                    } else {
                        if (name != pinCardName.text.toString()) {
                            // A changed name reports through the same onEditNoteFinish callback as
                            // a changed note.
                            eventListener?.onEditNoteFinish()
                        }
                    }
                    hideCardNameKeyBoard()
                }
            }
        }
    }

    fun setEventListener(listener: YoutubePinCardEventListener) {
        this.eventListener = listener
    }

    fun setPinTime(timeInMillis: Long) {
        pinTimeText.text = TimeUtil.formatTime(timeInMillis)
    }

    fun setPinCardName(name: String) {
        pinCardName.setText(name)
    }

    /**
     * Null shows a plain white drawable, an empty path clears the image, and any other string is
     * loaded as the image source.
     */
    fun setThumbnail(imagePath: String?) {
        if (imagePath == null) {
            Glide.with(context).load(ColorDrawable(Color.WHITE)).into(thumbnail)
            return
        }
        if (imagePath.isEmpty()) {
            Glide.with(context).clear(thumbnail)
        } else {
            Glide.with(context).load(imagePath).into(thumbnail)
        }
    }

    fun setNote(note: String) {
        noteInputBox.setText(note)
        val leftWord = MAX_NOTE_WORD - note.length
        leftWordText.text = String.format(
            context.getString(R.string.pin_card_left_word_default),
            leftWord
        )
        // The has-note marker shows only while the arrow is not activated, meaning the card is
        // collapsed. When expanded, the note field itself is visible.
        if (note.isNotEmpty() && !expandBtn.isActivated) {
            hasNoteView.visibility = View.VISIBLE
        } else {
            hasNoteView.visibility = View.INVISIBLE
        }
    }

    fun removeFocus() {
        noteInputBox.clearFocus()
        pinCardName.clearFocus()
        // Removing a watcher that is not registered does nothing, so this is harmless before the
        // first expandCard or collapseCard.
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
    }

    private fun onExpandClick(view: View) {
        // The click transition is selected again each time because expandCard and collapseCard
        // switch the MotionLayout to their reset transitions.
        motionLayout.setTransition(R.id.transition_expand)
        // The flag is toggled first, so true afterwards means this click expands the card.
        view.isActivated = !view.isActivated

        if (view.isActivated) {
            hideCardDescriptionKeyBoard()
            motionLayout.transitionToEnd()
        } else {
            motionLayout.transitionToStart()
        }
        eventListener?.onExpandClick(isExpand = view.isActivated)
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
        // Removing before adding keeps each watcher registered once however often this is called.
        // A duplicate registration would send every update callback twice.
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
        noteInputBox.addTextChangedListener(descriptionWatcher)
        pinCardName.addTextChangedListener(nameWatcher)

        // If the card is already expanded, only the watchers are re-attached. The arrow state and
        // focus are left as they are.
        if (motionLayout.currentState == R.id.end) {
            return
        }
        // The reset transition is used instead of the click transition. The arrow is then set by
        // hand to match, since onExpandClick is bypassed.
        motionLayout.setTransition(R.id.transition_resetEnd)
        motionLayout.transitionToEnd()
        expandBtn.isActivated = true

        hasNoteView.visibility = View.INVISIBLE
        // Taking focus triggers the note focus listener, which sends onEditStart. The selection
        // call puts the cursor after the last character.
        noteInputBox.requestFocus()
        noteInputBox.setSelection(noteInputBox.text.length)
    }

    fun collapseCard() {
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
        noteInputBox.addTextChangedListener(descriptionWatcher)
        pinCardName.addTextChangedListener(nameWatcher)

        if (motionLayout.currentState == R.id.start) {
            return
        }

        motionLayout.setTransition(R.id.transition_resetStart)
        motionLayout.transitionToStart()
        expandBtn.isActivated = false

        // Mirrors the start branch of the transition listener: the marker is shown only if the
        // note is non-empty.
        hasNoteView.visibility = if (noteInputBox.text.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    interface YoutubePinCardEventListener {
        /**
         * after we want to start update note/description, we will call this function
         */
        fun onEditStart()

        /**
         * after edit note/description text or pin card name, we will call this function
         */
        fun onEditNoteFinish()

        /**
         * after user click expand button, we will call this function
         * @param isExpand: the state of card after click action
         */
        fun onExpandClick(isExpand: Boolean)

        /**
         * when users is editing description
         * @param note: the latest description text
         */
        fun onDescriptionUpdate(note: String)

        /**
         * when users is editing pin card name
         * @param name: lastest pin card name
         */
        fun onCardNameUpdate(name: String)

        /**
         * When the icon of delete pin action view is clicked,
         * this function will be called.
         */
        fun onDeleteClick()

        /**
         * We will get a callback when the animation is completed
         */
        fun onExpandAnimationComplete()
    }

    companion object {
        /**
         * Used only to compute the remaining-count text. Nothing in this class stops input longer
         * than this.
         */
        private const val MAX_NOTE_WORD = 60
    }
}
