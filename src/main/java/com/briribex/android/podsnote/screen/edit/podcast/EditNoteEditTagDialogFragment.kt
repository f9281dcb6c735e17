/*
 * Shows a dialog for editing a note's tags, working on a view model it shares with its parent
 * fragment. onCreateDialog inflates the layout and wires the text field, the add, save and cancel
 * buttons and the tag list. onActivityCreated then observes the view model's edit-tag flow and
 * hands each emitted list to the adapter. Adding and removing only change the view model's edit
 * list; only Save calls updateNoteTagList, and onDestroy clears the edit list however the dialog
 * closed.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogEditTagBinding
import com.briribex.android.podsnote.screen.label.EditTagAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class EditNoteEditTagDialogFragment : DialogFragment() {

    /**
     * Resolved through Koin on the parent fragment, so the dialog and its parent use one instance;
     * requireParentFragment throws if the dialog is not hosted by a fragment.
     */
    private val viewModel: PodcastEditViewModel3 by lazy {
        val fragment: Fragment = requireParentFragment()
        fragment.getViewModel<PodcastEditViewModel3>()
    }
    private lateinit var allTags : RecyclerView
    private lateinit var allTagAdapter: EditTagAdapter
    private lateinit var newTagEditText : EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        DialogEditTagBinding.inflate(LayoutInflater.from(context)).root.let { rootView ->
            dialog.setContentView(rootView)
            // The window background is made transparent so that only the inflated layout draws its
            // own background.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            initView(rootView)
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateDialog has already run initView by this point, so allTagAdapter is set before
        // the first list arrives; observing with this fragment as owner stops updates once it is
        // destroyed.
        viewModel.editTagsFlow.asLiveData().observe(this) { onSearchTags(it) }

    }

    // clear edit note tag list
    override fun onDestroy() {
        super.onDestroy()
        // This runs after both Save and Cancel, so any uncommitted edits are dropped.
        viewModel.clearEditNoteTag()
    }

    private fun initView(rootView: View) {
        newTagEditText = rootView.findViewById(R.id.et_editTagDialog_addTag)
        newTagEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or blank text, or text that trims and lowercases to "youtube" or
                // "podcast", shows the plain add icon; any other text shows the enabled one. For
                // example, " YouTube " becomes "youtube" and keeps the plain icon.
                var isReserved: Boolean = false
                if (s.toString().isNotEmpty() && !s.toString().isBlank()) {
                    if (s.toString().lowercase(Locale.ROOT).trim() == "youtube" || s.toString().lowercase(Locale.ROOT).trim() == "podcast") {
                        isReserved = true
                    }
                } else {
                    isReserved = true
                }

                if (isReserved == true) {
                    rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag)
                        .setImageResource(R.drawable.ic_home_edit_tag_add)
                } else if (isReserved == false) {
                    rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag)
                        .setImageResource(R.drawable.ic_home_edit_tag_add_enable)
                }

            }
        })
        allTags  = rootView.findViewById(R.id.rv_editTagDialog_tags)
        val addButton: ImageView = rootView.findViewById(R.id.iv_editTagDialog_addTag)
        addButton.setOnClickListener {
            // This check rejects only empty text and the two reserved names; the tag is passed as
            // typed, without trimming, and the field is cleared only when a tag was added.
            if (newTagEditText.text.toString().isNotEmpty()) {
                if (newTagEditText.text.toString().lowercase(Locale.ROOT).trim() != "youtube" && newTagEditText.text.toString().lowercase(Locale.ROOT).trim() != "podcast") {
                    viewModel.addEditNoteTag(newTagEditText.text.toString())
                    newTagEditText.setText("")
                }
            }
        }

        val saveButton : TextView = rootView.findViewById(R.id.tv_editTagDialog_save)
        saveButton.setOnClickListener {
            // The edit list is committed before dismissing, because onDestroy clears it
            // afterwards.
            viewModel.updateNoteTagList()
            dismiss()
        }
        val cancelButton = rootView.findViewById<TextView>(R.id.tv_editTagDialog_cancel)
        cancelButton.setOnClickListener {
            dismiss()
        }

        rootView.let {
            // Tapping a tag's disable control removes it from the edit list, and isSelected
            // returns true for every tag.
            allTagAdapter = EditTagAdapter(
                onDisableClick = {
                    viewModel.deleteEditNoteTag(it)
                },
                isSelected = {
                    true
                }
            )

            allTags.adapter = allTagAdapter

            allTags.layoutManager = LinearLayoutManager(allTags.context, LinearLayoutManager.VERTICAL, false)
        }
    }


    private fun onSearchTags(tags : List<String>) {
        allTagAdapter.submitList(tags)
        // Scrolls toward the end of the list so a newly added tag comes into view.
        allTags.smoothScrollToPosition(allTagAdapter.itemCount)
    }
}
