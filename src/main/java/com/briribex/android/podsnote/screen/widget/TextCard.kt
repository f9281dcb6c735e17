/*
 * Shows and edits a note body kept as HTML, and reports changes to one TextCardEventListener.
 * bindBody parses the HTML into styled text while the watcher and focus listener are detached.
 * After that, each edit is turned back into HTML for onEditNoteUpdate, and gaining and losing
 * focus drive onEditNoteStart and onEditNoteFinish. addTranscription appends text in a grey
 * foreground color that the watcher strips on the next edit. The selection menu's highlight action
 * adds a background-color span and merges it with any highlight it overlaps.
 */
package com.briribex.android.podsnote.screen.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import com.briribex.android.podsnote.screen.edit.NoteActionCallback
import com.briribex.android.podsnote.util.ScreenUtil
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class TextCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * onEditNoteStart fires when the card gains focus, onEditNoteUpdate receives HTML after each
     * edit, and onEditNoteFinish receives the plain text on focus loss.
     */
    interface TextCardEventListener {
        fun onEditNoteStart()
        fun onEditNoteFinish(note: String)
        fun onEditNoteUpdate(note: String)
    }

    /**
     * Only one receiver is held; setEventListener replaces any earlier one, and every callback is
     * skipped while it is null.
     */
    private var eventListener: TextCardEventListener? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Remove all foreground color spans
            this@TextCard.removeTextChangedListener(this)
            // Before any edit, all foreground color spans are removed, so transcribed grey text
            // becomes ordinary text; the watcher is detached while this happens.
            val spans = (text as SpannableStringBuilder).getSpans(
                0,
                (text as SpannableStringBuilder).length,
                ForegroundColorSpan::class.java
            )
            for (span in spans) {
                (text as SpannableStringBuilder).removeSpan(span)
            }
            this@TextCard.addTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Check not null
            if (s == null) {
                return
            }
            val spannedText = text ?: return

            // Disable listener
            this@TextCard.removeTextChangedListener(this)

            // Remove empty highlight
            spannedText.replace("<span style=\"background:#F4D8CE;\"> </span>".toRegex(), "")

            // Parse to html
            val parsedNote = HtmlCompat.toHtml(spannedText, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                .trimEnd()
                .replace("<u>", "")
                .replace("</u>", "")

            // Enable listener
            this@TextCard.addTextChangedListener(this)

            // Notify listener
            eventListener?.onEditNoteUpdate(parsedNote)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        setCustomSelectionActionModeCallback(object : NoteActionCallback() {
            override fun onHighlightClick() {
                // The selection menu's highlight entry applies this background color to the
                // current selection.
                setHighlight("#F4D8CE")
            }
        })
    }

    fun bindBody(body: String) {
        // Disable all listeners first
        onFocusChangeListener = null
        // Both listeners are off while focus is cleared and the text is replaced, so loading a
        // body sends neither onEditNoteFinish nor onEditNoteUpdate. The focus listener is first
        // attached here, so start and finish callbacks arrive only after bindBody has run.
        this.removeTextChangedListener(textWatcher)

        clearFocus()

        val parsedText = HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .trimEnd()

        // Put parsed text back
        setText(parsedText)

        // Restore focus listener
        onFocusChangeListener = focusChangeListener

        // Restore text change listener
        this.addTextChangedListener(textWatcher)
    }

    fun setEventListener(listener: TextCardEventListener) {
        eventListener = listener
    }

    fun focus() {
        requestFocus()
        ScreenUtil.showKeyboard(context, this)
        // Set cursor to the end
        setSelection(text?.length ?: 0)
    }

    fun removeFocus() {
        // Does nothing when the card is not focused, so the keyboard is hidden only for a card
        // that holds focus.
        if (!isFocused) return
        ScreenUtil.hideKeyboard(context, this)
        clearFocus()
    }

    private val focusChangeListener = object : OnFocusChangeListener {
        // Snapshot of the text taken when focus arrives and compared when focus is lost.
        var note = ""
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Start editing
                eventListener?.onEditNoteStart()

                // Save current text
                note = text.toString()

                // Set cursor to the end
                setSelection(text?.length ?: 0)
                setTextIsSelectable(true)
            } else {
                // If text content is changed, finish edit
                if (note != text.toString() || note.isEmpty())
                    // Focusing an empty card and leaving without typing still reports finish with
                    // an empty note, because the snapshot is empty.
                    eventListener?.onEditNoteFinish(text.toString())

                ScreenUtil.hideKeyboard(context, this@TextCard)
            }
        }
    }

    @Throws(IOException::class)
    fun addTranscription(transcription: String) {
        if (transcription.isBlank()) {
            return
        }

        // The watcher is detached, so the new grey span is not stripped by beforeTextChanged and
        // no update is reported for the appended text.
        this.removeTextChangedListener(textWatcher)

        val color = ForegroundColorSpan(Color.parseColor("#AFA29B"))
        val spannableStringBuilder = SpannableStringBuilder(text)

        // Transcription starts after the existing text and its line break
        val start = (text?.length ?: 0) + if (text.isNullOrEmpty()) 0 else 1
        // With existing text "abc" and transcription "hi", start is 4 (after the added newline)
        // and end is 6; with no existing text, start is 0.
        val end = start + transcription.length
        if (!text.isNullOrEmpty()) {
            spannableStringBuilder.append('\n')
        }
        spannableStringBuilder.append(transcription)
        spannableStringBuilder.setSpan(color, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        setText(spannableStringBuilder)

        this.addTextChangedListener(textWatcher)
    }

    private fun setHighlight(color: String) {
        val spannableText = text ?: return

        // Make sure the end is bigger
        val start = min(selectionStart, selectionEnd)
        val end = max(selectionStart, selectionEnd)

        // A bare cursor with no selected range adds nothing.
        if (start == end) {
            return
        }

        // Customize highlight color
        val highlightSpan = BackgroundColorSpan(Color.parseColor(color))

        // Modify raw spannable text
        val modifiedText = SpannableStringBuilder(spannableText)
        // Only applied when no existing highlight overlaps the selection partially
        run {
            // Remove selected background spans
            for (span in modifiedText.getSpans(0, spannableText.length, BackgroundColorSpan::class.java)) {
                // Each existing background span is compared with the selection. A span inside it
                // is removed and absorbed, a span containing it leaves the text unchanged, and a
                // span crossing either edge is merged with the selection into one span.
                val sStart = modifiedText.getSpanStart(span)
                val sEnd = modifiedText.getSpanEnd(span)

                if (start <= sStart && sStart <= end && start <= sEnd && sEnd <= end) {
                    modifiedText.removeSpan(span)
                } else if (sStart <= start && start <= sEnd && sStart <= end && end <= sEnd) {
                    // The selection already lies inside this highlight, so run is left without
                    // setting any text.
                    return@run
                } else if (sStart <= start && start < sEnd) {
                    modifiedText.removeSpan(span)
                    // For a span at 2..5 and a selection of 4..8, the merged highlight covers
                    // 2..8.
                    modifiedText.setSpan(highlightSpan, sStart, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setText(modifiedText)
                    return@run
                } else if (sStart + 1 <= end && end <= sEnd) {
                    modifiedText.removeSpan(span)
                    // For a span at 6..10 and a selection of 4..8, the merged highlight covers
                    // 4..10.
                    modifiedText.setSpan(highlightSpan, start, sEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setText(modifiedText)
                    return@run
                }
            }
            // Reached only when no span contained or crossed an edge of the selection. setText
            // runs with the watcher attached, so the new highlight reaches onEditNoteUpdate as
            // HTML.
            modifiedText.setSpan(highlightSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set highlight style
            setText(modifiedText)
        }

        // Set cursor to the highlight part
        setSelection(end)
    }
}
