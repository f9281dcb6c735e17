/*
 * Lets the user add and remove tags on a note being edited, working only through a view model
 * shared with the parent fragment. onCreateDialog inflates the layout and wires the listeners,
 * then onActivityCreated observes the view model's tag flow and hands each emitted list to the
 * adapter. The add and delete actions change the view model's working tag list. Save calls
 * updateNoteTagList before dismissing, and Cancel only dismisses. onDestroy calls clearEditNoteTag
 * whichever way the dialog closes.
 */
package com.briribex.android.podsnote.screen.edit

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
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogEditTagBinding
import com.briribex.android.podsnote.screen.edit.youtube.YouTubeEditViewModel3
import com.briribex.android.podsnote.screen.label.EditTagAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A dialog that provides access to tag management from the EditNote Page.
 */
class EditNoteEditTagDialogFragment : DialogFragment() {
    // Shares the view model held by the parent fragment
    private val viewModel by lazy {
        // Resolved lazily on first use, and requireParentFragment throws unless this dialog is
        // hosted as a child of a fragment.
        requireParentFragment().getViewModel<YouTubeEditViewModel3>()
    }
    private lateinit var newTagEditText: EditText
    private lateinit var allTags: RecyclerView
    private lateinit var allTagAdapter: EditTagAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val binding = DialogEditTagBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)
        // Makes the window background transparent, so only what the inflated layout draws is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView(binding.root)

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emission replaces the whole adapter list, so add and delete only need to update the
        // view model.
        viewModel.editTagsFlow.asLiveData().observe(this, Observer {
            onSearchTags(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearEditNoteTag()
    }

    /**
     * Sets up the view within the dialog.
     */
    private fun initView(rootView: View) {
        newTagEditText = rootView.findViewById(R.id.et_editTagDialog_addTag)
        newTagEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The isBlank check also covers the empty case.
                val empty = s.toString().isNullOrEmpty() || s.toString().isBlank()
                // Compares after lowercasing and trimming, so " YouTube " counts as reserved and
                // shows the disabled icon.
                val hasYouTubeOrRSS = s.toString().lowercase().trim() == "youtube" ||
                        s.toString().lowercase().trim() == "podcast"
                val disableAddTabButton = empty || hasYouTubeOrRSS

                if (disableAddTabButton) {
                    rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag)
                        .setImageResource(R.drawable.ic_home_edit_tag_add)
                } else if (!disableAddTabButton) {
                    rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag)
                        .setImageResource(R.drawable.ic_home_edit_tag_add_enable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        allTags = rootView.findViewById(R.id.rv_editTagDialog_tags)
        rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag).setOnClickListener {
            // Only the reserved-word test trims; the text that gets added is passed untrimmed.
            if (newTagEditText.text.toString().isNotEmpty() &&
                newTagEditText.text.toString().lowercase().trim() != "youtube" &&
                newTagEditText.text.toString().lowercase().trim() != "podcast"
            ) {
                viewModel.addEditNoteTag(newTagEditText.text.toString())
                // Clearing the field triggers onTextChanged again, which switches the icon back to
                // its disabled image.
                newTagEditText.setText("")
            }
        }
        rootView.findViewById<TextView>(R.id.tv_editTagDialog_save).setOnClickListener {
            viewModel.updateNoteTagList()
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.tv_editTagDialog_cancel).setOnClickListener {
            dismiss()
        }

        // The first callback removes the tapped tag through the view model; the second returns
        // true for every tag.
        allTagAdapter = EditTagAdapter(
            {
                viewModel.deleteEditNoteTag(it)
            },
            {
                true
            }
        )
        allTags.adapter = allTagAdapter
        allTags.layoutManager = LinearLayoutManager(allTags.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun onSearchTags(tags: List<String>) {
        allTagAdapter.submitList(tags)
        // Scrolls toward the end of the list, where a newly added tag is expected to appear.
        allTags.smoothScrollToPosition(allTagAdapter.itemCount)
    }
}
