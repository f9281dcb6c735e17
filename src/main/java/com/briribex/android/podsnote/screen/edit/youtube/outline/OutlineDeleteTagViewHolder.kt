/*
 * Row for the tag being edited: an EditText holding the tag name, which gets focus and the
 * keyboard on bind, plus a delete button. Typing reports each new text together with the row's
 * position. Clearing the text or tapping delete reports the tag as deleted.
 */
package com.briribex.android.podsnote.screen.edit.youtube.outline

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.util.ScreenUtil

class OutlineDeleteTagViewHolder(
    parent: ViewGroup,
    private val onEditTag: ((Int, String) -> Unit)? = null,
    private val onDeleteTagClick: ((String) -> Unit)? = null
) : BaseOutlineTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_edit_outline_tag, parent, false)) {

    private val tagName: EditText by lazy { itemView.findViewById(R.id.tv_tag_name) }

    private val deleteTagBtn: ImageView by lazy { itemView.findViewById(R.id.iv_editTag_delete) }

    private var tagWatcher: TextWatcher? = null

    override fun bind(outlineTag: OutlineTag) {
        // Removing the old watcher before setText stops this programmatic change from firing the
        // previous binding's callbacks. The new watcher is added only after the text is set, so it
        // does not fire either.
        tagWatcher?.let { tagName.removeTextChangedListener(it) }
        tagName.setText(outlineTag.tag)
        tagName.requestFocus()
        ScreenUtil.showKeyboard(itemView.context, tagName)

        // A new watcher is added on every bind after the previous one is removed, so a rebound
        // holder fires one callback for the current tag only.
        tagWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field counts as a deletion and reports the tag captured at bind, not
                // the edited text. For example, a row bound with "news" that is edited to "new"
                // and then cleared deletes "news".
                if (s.toString() == "") {
                    onDeleteTagClick?.invoke(outlineTag.tag)
                } else {
                    onEditTag?.invoke(absoluteAdapterPosition, s.toString())
                }
            }
        }.also { tagName.addTextChangedListener(it) }
        deleteTagBtn.setOnClickListener {
            onDeleteTagClick?.invoke(outlineTag.tag)
        }
    }
}
