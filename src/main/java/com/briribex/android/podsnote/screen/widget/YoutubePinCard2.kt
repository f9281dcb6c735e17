/*
 * A card view that shows a pinned YouTube item's pin time, editable name, thumbnail and a note
 * with a word limit, and switches between a collapsed and an expanded layout. The collapse layout
 * is inflated into this frame, and two ConstraintSets cloned from the collapse and expand layouts
 * are applied to its root to change its shape. setCardInformation binds a Card: removeFocus first
 * detaches both text watchers so that its setText calls report nothing, then focus listeners are
 * installed and the watchers are attached again. Edits, expansion and deletion go out through one
 * optional listener.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.TimeUtil

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class YoutubePinCard2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Limit on matches of the getCurrentWordCount pattern; both the remaining-word label and
         * the insertion block are measured against it.
         */
        private const val MAX_NOTE_WORD = 60
    }

    /**
     * onEditNoteFinish is sent after a changed name as well as after a changed note, so receivers
     * cannot tell the two apart by callback.
     */
    interface YoutubePinCardEventListener {
        fun onExpandClick(isExpand: Boolean)
        fun onExpandAnimationComplete()
        fun onCardNameUpdate(name: String)
        fun onEditStart()
        fun onEditNoteFinish()
        fun onDescriptionUpdate(note: String)
        fun onDeleteClick()
    }

    /**
     * Null until setEventListener is called; every call goes through a safe call, so events before
     * then are dropped.
     */
    private var eventListener: YoutubePinCardEventListener? = null

    private val descriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // count == 0 means no existing characters are being replaced, i.e. a pure insertion.
            if (s == null) return
            val wordCount = getCurrentWordCount(s.toString())
            // Block further insertions once the word limit is reached
            if (count == 0 && wordCount >= MAX_NOTE_WORD) {
                // Caps the length at the current length, so insertions are refused while this
                // filter stays; a replacement or deletion (count > 0), or a count under the limit,
                // clears it. This replaces the whole filter array.
                noteInputBox.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(noteInputBox.text.length))
            } else {
                noteInputBox.filters = arrayOf<InputFilter>()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            val wordCount = getCurrentWordCount(s.toString())
            // Can go negative: pasting 65 words into an empty note gives 60 - 65 = -5.
            val remainingWord = MAX_NOTE_WORD - wordCount
            leftWordText.text =
                String.format(context.getString(R.string.pin_card_left_word_default), remainingWord)
            // Fires on each change while attached, including setText calls made after
            // setCardInformation.
            eventListener?.onDescriptionUpdate(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            eventListener?.onCardNameUpdate(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Resolved on first access, which comes only after initView has inflated the collapse layout
     * into this frame.
     */
    private val motionLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.viewGroup_youtubeCard) }
    private val pinTimeText: TextView by lazy { findViewById<TextView>(R.id.tv_youtubeCard_pinTime) }
    private val pinCardName: EditText by lazy { findViewById<EditText>(R.id.et_youtubeCard_cardName) }
    private val expandBtn: ImageView by lazy { findViewById<ImageView>(R.id.iv_youtubeCard_arrow) }
    private val deleteBtn: ImageView by lazy { findViewById<ImageView>(R.id.iv_youtubeCard_delete) }
    private val thumbnail: ShapeableImageView by lazy { findViewById<ShapeableImageView>(R.id.iv_youtubeCard_thumbnail) }
    private val noteInputBox: EditText by lazy { findViewById<EditText>(R.id.et_youtubeCard_note) }
    private val leftWordText: TextView by lazy { findViewById<TextView>(R.id.tv_youtubeCard_leftWord) }
    private val hasNoteView: View by lazy { findViewById<View>(R.id.view_youtubeCard_hasNote) }

    /**
     * Inflates a throwaway copy of the collapse layout just to clone its root's constraints;
     * applyTo later matches them to children of motionLayout by id.
     */
    private val collapseSet =
        ConstraintSet().apply {
            clone(
                LayoutInflater.from(context).inflate(R.layout.view_youtube_card_collapse, null)
                    .findViewById<View>(R.id.viewGroup_youtubeCard) as ConstraintLayout
            )
        }

    private val expandSet =
        ConstraintSet().apply {
            clone(
                LayoutInflater.from(context).inflate(R.layout.view_youtube_card_expand, null)
                    .findViewById<View>(R.id.viewGroup_youtubeCard) as ConstraintLayout
            )
        }

    private val transition = ChangeBounds().also {
        it.interpolator = LinearInterpolator()
    }

    init {
        initView()
    }

    private fun initView() {
        inflate(
            context,
            R.layout.view_youtube_card_collapse,
            this
        )

        // Animates layout changes of motionLayout from this point until the next frame with the
        // linear ChangeBounds.
        TransitionManager.beginDelayedTransition(motionLayout, transition)

        expandBtn.setOnClickListener {
            onExpandClick(it)
        }
        // Before any card is bound, the label shows all 60 words as remaining.
        leftWordText.text =
            String.format(
                context.getString(R.string.pin_card_left_word_default),
                MAX_NOTE_WORD
            )
        deleteBtn.setOnClickListener {
            eventListener?.onDeleteClick()
        }
    }

    fun setCardInformation(card: Card) {
        // Detaching the watchers here keeps the setText calls below from reaching the listener.
        removeFocus()
        setPinTime(card.pinTime)
        setPinCardName(card.name)
        setThumbnail(card.thumbnail)
        setNote(card.description)

        noteInputBox.onFocusChangeListener = object : OnFocusChangeListener {
            // Snapshot initialised to the note just bound and refreshed on each focus gain; focus
            // loss reports a finish only if the text differs from it.
            var note = noteInputBox.text.toString()

            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    eventListener?.onEditStart()
                    note = noteInputBox.text.toString()
                    // Puts the caret at the end so typing appends.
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
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    eventListener?.onEditStart()
                    name = pinCardName.text.toString()
                    pinCardName.setSelection(pinCardName.text.length)
                } else {
                    when {
                        // When the field is left empty, it is reset to the snapshot taken on focus
                        // gain and no finish event fires.
                        pinCardName.text.isEmpty() -> pinCardName.setText(name)
                        name != pinCardName.text.toString() -> eventListener?.onEditNoteFinish()
                        else -> null
                    }
                    // Returns the caret to the start so that the beginning of a long name is
                    // visible.
                    pinCardName.setSelection(0)
                    hideCardNameKeyBoard()
                }
            }
        }
        noteInputBox.addTextChangedListener(descriptionWatcher)
        // Reattached last, so only user edits after binding reach the listener.
        pinCardName.addTextChangedListener(nameWatcher)
    }

    fun setEventListener(listener: YoutubePinCardEventListener) {
        eventListener = listener
    }

    fun setPinTime(timeInMillis: Long) {
        pinTimeText.text = TimeUtil.formatTime(timeInMillis)
    }

    fun setPinCardName(name: String) {
        pinCardName.setText(name)
    }

    /**
     * A null path shows plain white, an empty path clears the image, and any other value is loaded
     * by Glide.
     */
    fun setThumbnail(imagePath: String?) {
        if (imagePath == null) {
            Glide.with(context)
                .load(ColorDrawable(Color.WHITE))
                .into(thumbnail)
        } else if (imagePath.isEmpty()) {
            Glide.with(context)
                .clear(thumbnail)
        } else {
            Glide.with(context)
                .load(imagePath)
                .into(thumbnail)
        }
    }

    fun setNote(note: String) {
        noteInputBox.setText(note)
        // The label is updated here directly because the watcher is detached during binding.
        val remainingWord = MAX_NOTE_WORD - getCurrentWordCount(note)
        leftWordText.text =
            String.format(context.getString(R.string.pin_card_left_word_default), remainingWord)
        // The has-note marker shows only when the note has text and the card is collapsed
        // (expandBtn not activated).
        hasNoteView.visibility =
            if (note.isEmpty() || expandBtn.isActivated) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Clearing focus can fire the focus listeners, so a pending name or note change may still be
     * reported before the watchers are removed.
     */
    fun removeFocus() {
        noteInputBox.clearFocus()
        pinCardName.clearFocus()
        noteInputBox.removeTextChangedListener(descriptionWatcher)
        pinCardName.removeTextChangedListener(nameWatcher)
    }

    private fun onExpandClick(view: View) {
        // The button's activated state doubles as the expanded flag read by setNote.
        val activated = view.isActivated
        view.isActivated = !activated
        pinCardName.setSelection(0)

        if (view.isActivated) {
            hideCardDescriptionKeyBoard()
            expandSet.applyTo(motionLayout)
            // Focusing the note fires onEditStart through its focus listener, once
            // setCardInformation has installed it.
            noteInputBox.requestFocus()
        } else {
            // Clearing name focus runs its focus-loss branch, which may restore an empty name or
            // send onEditNoteFinish.
            pinCardName.clearFocus()
            collapseSet.applyTo(motionLayout)
            // Same marker rule as setNote, now that the card is collapsed.
            hasNoteView.visibility = if (noteInputBox.text.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        eventListener?.onExpandClick(view.isActivated)

        // GlobalScope.launch on Dispatchers.Main runs on the main thread, so
        // onExpandAnimationComplete is called on the main thread. The 100 ms wait is a fixed
        // delay, not tied to the transition's actual end.
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            eventListener?.onExpandAnimationComplete()
        }
    }

    /**
     * A run of word characters and apostrophes counts as one word and each CJK ideograph in the
     * listed ranges counts as one: "don't stop 你好" gives 4 ("don't", "stop", "你", "好"). The
     * pattern is compiled on each call.
     */
    private fun getCurrentWordCount(text: String): Int {
        val p = Pattern.compile("[\\w\']+|[\\u3400-\\u4DB5\\u4E00-\\u9FCC]")
        var wordCount = 0
        val m = p.matcher(text)
        while (m.find()) {
            wordCount++
        }
        return wordCount
    }

    fun hideCardDescriptionKeyBoard() {
        // Clearing focus afterwards runs the note's focus-loss branch if the note was focused.
        ScreenUtil.hideKeyboard(context, noteInputBox)
        noteInputBox.clearFocus()
    }

    fun hideCardNameKeyBoard() {
        ScreenUtil.hideKeyboard(context, pinCardName)
        pinCardName.clearFocus()
    }

    /**
     * Sets the expanded state directly with no listener call, focus change or keyboard handling,
     * unlike onExpandClick.
     */
    fun expandCard() {
        expandSet.applyTo(motionLayout)
        expandBtn.isActivated = true
        hasNoteView.visibility = View.INVISIBLE
    }

    /**
     * Collapses without callbacks and shows the has-note marker only when the note has text.
     */
    fun collapseCard() {
        collapseSet.applyTo(motionLayout)
        expandBtn.isActivated = false
        hasNoteView.visibility = if (noteInputBox.text.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
