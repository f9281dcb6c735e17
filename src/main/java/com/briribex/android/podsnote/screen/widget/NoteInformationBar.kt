/*
 * A compound view that shows a note's title, tags and cards, with an edit button that switches
 * between a read-only display and an edit mode. The host fills it through setType, setTitle,
 * setTags and setCards, and it gets clicks and saved results back through NoteInfoEventListener.
 * Entering edit mode copies the last saved lists into editTags and editCards, which addTag and the
 * card delete callback then change. Leaving edit mode through the button writes those copies back
 * into the original fields and reports them, while close restores the saved state without
 * reporting. editBtn.isActivated is the edit-mode flag that both adapters read through their
 * isEdit callbacks.
 */
package com.briribex.android.podsnote.screen.widget

import android.content.Context
import android.text.TextUtils
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.Card.CardType
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.label.data.Label.LabelType
import com.briribex.android.podsnote.model.note.data.Note.NoteType
import com.briribex.android.podsnote.screen.edit.info.card.EditCardAdapter
import com.briribex.android.podsnote.screen.edit.info.label.EditLabelAdapter
import com.briribex.android.podsnote.util.ScreenUtil

class NoteInformationBar : ConstraintLayout {

    /**
     * Assigned in initView, which the constructor runs, so both exist before any public method can
     * be called.
     */
    private lateinit var tagAdapter: EditLabelAdapter
    private lateinit var cardAdapter: EditCardAdapter

    /**
     * These lookups resolve on first use, which comes after initView has inflated the layout into
     * this view.
     */
    private val backBtn: ImageView by lazy { findViewById(R.id.iv_noteInfo_back) }
    private val titleInputBox: EditText by lazy { findViewById(R.id.et_noteInfo_title) }
    private val editBtn: ImageView by lazy { findViewById(R.id.iv_noteInfo_edit) }
    private val tags: RecyclerView by lazy { findViewById(R.id.rv_noteInfo_tags) }
    private val cards: RecyclerView by lazy { findViewById(R.id.rv_noteInfo_cards) }

    /**
     * The original fields hold the last saved state; editTags and editCards are the working copies
     * used only while editing.
     */
    private var originalTitle: String = ""
    private var originalTags: List<Label> = listOf()
    private var originalCards: List<Card> = listOf()
    private var editTags: MutableList<Label> = mutableListOf()
    private var editCards: MutableList<Card> = mutableListOf()

    private var eventListener: NoteInfoEventListener? = null
    /**
     * addTag uses tagType as the type of each new blank tag; setType chooses it.
     */
    private var tagType: LabelType = LabelType.YOUTUBE_LABEL
    private var cardType: CardType = CardType.YOUTUBE_CARD

    /**
     * updateTitleAndTag and updateCards are called only when edit mode is left through the edit
     * button, never from close.
     */
    interface NoteInfoEventListener {
        fun onCardClick(position: Int, timeInMillis: Long)
        fun onBackClick()
        fun updateTitleAndTag(title: String, tags: List<Label>)
        fun updateCards(cards: List<Card>)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_note_information, this)

        backBtn.setOnClickListener { eventListener?.onBackClick() }

        editBtn.setOnClickListener { onEditClick() }

        // Only the focused box accepts typing; once focus is lost, typing is turned off and a long
        // title is cut with an ellipsis at the end.
        titleInputBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                titleInputBox.ellipsize = null
                titleInputBox.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
            } else {
                titleInputBox.keyListener = null
                titleInputBox.ellipsize = TextUtils.TruncateAt.END
            }
        }

        tagAdapter = EditLabelAdapter(
            addTag = { addTag() },
            isEdit = { editBtn.isActivated }
        )
        FlexboxLayoutManager(tags.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            tags.layoutManager = this
        }
        tags.adapter = tagAdapter

        // deleteCard removes the card from editCards and submits a fresh copy, so the adapter
        // never holds the working list itself.
        cardAdapter = EditCardAdapter(
            onCardClick = { pos, time -> eventListener?.onCardClick(pos, time) },
            deleteCard = {
                editCards.remove(it)
                cardAdapter.submitList(editCards.toList())
            },
            isEdit = { editBtn.isActivated }
        )
        LinearLayoutManager(cards.context, RecyclerView.VERTICAL, false).apply { cards.layoutManager = this }
        cards.adapter = cardAdapter
    }

    /**
     * Note types other than YOUTUBE and PODCAST keep whatever tag and card types were set before.
     */
    fun setType(noteType: NoteType) {
        when (noteType) {
            NoteType.YOUTUBE -> {
                tagType = LabelType.YOUTUBE_LABEL
                cardType = CardType.YOUTUBE_CARD
            }
            NoteType.PODCAST -> {
                tagType = LabelType.PODCAST_LABEL
                cardType = CardType.PODCAST_CARD
            }
            else -> {
            }
        }
    }

    fun setTitle(title: String) {
        originalTitle = title
        // The box stays non-typable until the focus listener gives it a key listener.
        titleInputBox.keyListener = null
        titleInputBox.setText(title)
    }

    fun setTags(tags: List<Label>) {
        originalTags = tags.toList()
        tagAdapter.submitList(originalTags)
    }

    fun setCards(cards: List<Card>) {
        originalCards = cards.toList()
        cardAdapter.submitList(originalCards)
    }

    fun updateCardView(position: Int) {
        // Cards are matched on their position field, not their list index; indexOfFirst gives -1
        // when no card matches.
        val index = originalCards.indexOfFirst { it.position == position }
        cardAdapter.notifyItemChanged(index)
    }

    fun setEventListener(listener: NoteInfoEventListener) {
        eventListener = listener
    }

    /**
     * Drops any unsaved edits by showing the saved lists and title again; the next enableEdit
     * rebuilds the working copies from these.
     */
    fun close() {
        tagAdapter.submitList(originalTags)
        cardAdapter.submitList(originalCards)

        titleInputBox.clearFocus()
        titleInputBox.isEnabled = false
        titleInputBox.setText(originalTitle)

        editBtn.isActivated = false
        tagAdapter.disableEdit()
        cardAdapter.disableEdit()
        ScreenUtil.hideKeyboard(context, this)
    }

    private fun onEditClick() {
        editBtn.isActivated = !editBtn.isActivated
        if (editBtn.isActivated) {
            enableEdit()
        } else {
            disableEdit()
        }
    }

    private fun enableEdit() {
        // Title
        titleInputBox.isEnabled = true
        titleInputBox.requestFocus()
        titleInputBox.setSelection(titleInputBox.text.length)

        // Tag
        tagAdapter.submitList(null)
        editTags = originalTags.map { newTag(it) }.toMutableList()
        // An ADD_LABEL placeholder always ends the list. With no tags it carries the add-tag
        // caption; otherwise its name is empty, so tags [A, B] become [A, B, ADD("")].
        if (editTags.isEmpty()) {
            val name = context.getString(R.string.note_information_add_tag)
            editTags.add(Label(
                labelId = -1L,
                noteId = -1L,
                name = name,
                type = LabelType.ADD_LABEL
            ))
        } else {
            editTags.add(Label(
                labelId = -1L,
                noteId = -1L,
                name = "",
                type = LabelType.ADD_LABEL
            ))
        }
        tagAdapter.submitList(editTags)
        tagAdapter.enableEdit()

        // Card
        editCards = originalCards.map { newCard(it) }.toMutableList()
        cardAdapter.submitList(null)
        cardAdapter.submitList(editCards.toList())
        cardAdapter.enableEdit()
    }

    private fun disableEdit() {
        // Title
        titleInputBox.clearFocus()
        titleInputBox.isEnabled = false
        ScreenUtil.hideKeyboard(context, this)
        // The edited text becomes the saved title.
        originalTitle = titleInputBox.text.toString()

        // TAG
        originalTags = editTags.filter { it.type != LabelType.ADD_LABEL && it.name.isNotBlank() }
        tagAdapter.submitList(originalTags)
        eventListener?.updateTitleAndTag(originalTitle, originalTags)
        tagAdapter.disableEdit()

        // Card
        originalCards = editCards.toList()
        eventListener?.updateCards(editCards)
        cardAdapter.disableEdit()
    }

    private fun addTag() {
        // A click is ignored while the tag just before the placeholder is still blank, so at most
        // one empty new tag is pending.
        val addIndex = editTags.indexOfLast { it.type == LabelType.ADD_LABEL }
        if (addIndex > 0 && editTags[addIndex - 1].name.isBlank()) {
            return
        }
        // Works on a new list: the placeholder is swapped for an empty-named one, dropping the
        // caption, and a blank tag of tagType goes in front of it. [ADD(caption)] becomes
        // [tag(""), ADD("")], since addIndex 0 skips the blank check; a second click then finds
        // index 0 blank and returns.
        editTags = editTags.toMutableList().apply {
            this[addIndex] = Label(
                labelId = -1L,
                noteId = -1L,
                name = "",
                type = LabelType.ADD_LABEL
            )
            add(addIndex, Label(
                labelId = -1L,
                noteId = -1L,
                name = "",
                type = tagType
            ))
        }
        tagAdapter.submitList(editTags)
    }

    /**
     * Copies each field into a new Card, so the edit copy is a separate object from the original.
     */
    private fun newCard(card: Card): Card {
        return Card(
            cardId = card.cardId,
            noteId = card.noteId,
            name = card.name,
            pinTime = card.pinTime,
            position = card.position,
            lastModified = card.lastModified,
            thumbnail = card.thumbnail,
            cardType = card.cardType,
            description = card.description,
            body = card.body,
            transcribeStatus = card.transcribeStatus,
            nextId = card.nextId
        )
    }

    /**
     * Builds a new Label with the same four fields.
     */
    private fun newTag(tag: Label): Label {
        return Label(
            labelId = tag.labelId,
            noteId = tag.noteId,
            name = tag.name,
            type = tag.type
        )
    }

}
