/*
 * Shows a dialog for editing one note's tags, keeping the tag list in the parent fragment's
 * HomeViewModel rather than in the dialog. On creation it asks the view model to load the note's
 * tags. The view model's editTagsFlow then feeds every list shown in the RecyclerView. Adding and
 * deleting tags only change the view model's edit state. Save pushes that state to the note,
 * Cancel just closes, and onDestroy clears the edit state either way.
 */
package com.briribex.android.podsnote.screen.home

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogEditTagBinding
import com.briribex.android.podsnote.screen.label.EditTagAdapter
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class HomeEditTagDialogFragment() : DialogFragment() {

    // The note travels in the arguments, so the system can recreate the dialog after a rotation or
    // a process restore.
    constructor(note: AllNoteData.Data.Note) : this() {
        arguments = bundleOf("note" to note)
    }

    /**
     * Read back from the arguments on every access; the !! throws if the dialog was created
     * without a note argument.
     */
    val note: AllNoteData.Data.Note
        get() = BundleCompat.getSerializable(requireArguments(), "note", AllNoteData.Data.Note::class.java)!!

    /**
     * Resolved from the parent fragment, so the dialog and the home screen share one view model
     * and its tag edit state; requireParentFragment throws unless the dialog is shown as a child
     * fragment.
     */
    private val viewModel: HomeViewModel by lazy {
        requireParentFragment().getViewModel<HomeViewModel>()
    }

    private lateinit var allTagAdapter: EditTagAdapter
    private lateinit var allTags: RecyclerView
    private lateinit var newTagEditText: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootView = DialogEditTagBinding.inflate(LayoutInflater.from(context)).root
        dialog.setContentView(rootView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // A note without an id is searched with id 0.
        viewModel.searchNoteTag(note.id ?: 0)
        initView(rootView)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the fragment as lifecycle owner; each emission replaces the whole adapter
        // list.
        viewModel.editTagsFlow.asLiveData().observe(this, ::onSearchTags)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's tag edit state whether the dialog closed through Save, Cancel or
        // any other way.
        viewModel.clearEditNoteTag()
    }

    private fun initView(rootView: View) {
        newTagEditText = rootView.findViewById(R.id.et_editTagDialog_addTag)
        newTagEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Blank input and the reserved tag names keep the add button disabled
                val needClear = text.isEmpty() || text.isBlank() || text.lowercase(Locale.ROOT).trim() == "youtube" || text.lowercase(Locale.ROOT).trim() == "podcast"

                when {
                    // Only the icon changes here; the button stays clickable, so the click handler
                    // below repeats the checks itself.
                    needClear -> rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag).setImageResource(R.drawable.ic_home_edit_tag_add)
                    !needClear -> rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag).setImageResource(R.drawable.ic_home_edit_tag_add_enable)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        allTags = rootView.findViewById(R.id.rv_editTagDialog_tags)
        rootView.findViewById<ImageView>(R.id.iv_editTagDialog_addTag).setOnClickListener {
            if (newTagEditText.text.toString().isNotEmpty()) {
                // The text goes to addEditNoteTag as typed, untrimmed; clearing the field
                // afterwards fires the watcher, which turns the icon back to disabled.
                if (newTagEditText.text.toString().lowercase(Locale.ROOT).trim() != "youtube" && newTagEditText.text.toString().lowercase(Locale.ROOT).trim() != "podcast") {
                    viewModel.addEditNoteTag(newTagEditText.text.toString())
                    newTagEditText.setText("")
                }
            }
        }

        rootView.findViewById<TextView>(R.id.tv_editTagDialog_save).setOnClickListener {
            // Applies the edited tag list to this note through the view model before the dialog
            // closes.
            viewModel.updateEditNoteTagList(note)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.tv_editTagDialog_cancel).setOnClickListener {
            dismiss()
        }

        // A tag's disable control removes that tag from the edit state, and the resulting flow
        // emission refreshes the list.
        allTagAdapter = EditTagAdapter(onDisableClick = { viewModel.deleteEditNoteTag(it) }, { true })
        allTags.adapter = allTagAdapter
        allTags.layoutManager = LinearLayoutManager(allTags.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun onSearchTags(tags: List<String>) {
        allTagAdapter.submitList(tags)
        // Scrolls toward the end of the list after each update.
        allTags.smoothScrollToPosition(allTagAdapter.itemCount)
    }
}
