/*
 * Shows a rename dialog prefilled with the current title, and on save passes a non-blank entry to
 * the parent's view model's renameNote. onCreateDialog inflates the layout, clears the window
 * background, then wires both buttons through initView.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.databinding.DialogRenameBinding
import com.briribex.android.podsnote.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * title travels in the fragment's arguments, so the system can recreate the dialog after a
 * rotation or a process restore.
 */
class EditNoteRenameDialogFragment() : DialogFragment() {

    constructor(title: String) : this() {
        arguments = bundleOf("title" to title)
    }

    /**
     * Throws if no arguments bundle was set; a bundle without a "title" key gives an empty string.
     */
    val title: String get() = requireArguments().getString("title").orEmpty()

    // Shared with the parent fragment, resolved in the parent's scope
    private val viewModel: PodcastEditViewModel3 by lazy { requireParentFragment().getViewModel() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogView = DialogRenameBinding.inflate(LayoutInflater.from(context)).root
        dialog.setContentView(dialogView)
        // A transparent window background stops the default dialog background from showing behind
        // the layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(dialogView)
        return dialog
    }

    private fun initView(rootView: View) {

        rootView.findViewById<EditText>(R.id.editText_renameDialog_newName).setText(title)

        rootView.findViewById<TextView>(R.id.tv_renameDialog_save).setOnClickListener {
            // Read at click time, so it holds the user's edits rather than the prefilled title.
            val name = rootView.findViewById<EditText>(R.id.editText_renameDialog_newName).text.toString()
            // Blank input such as "   " closes the dialog without renaming, so the note keeps its
            // old name.
            if (name.isBlank()) {
                dismiss()
            } else {
                viewModel.renameNote(name)
                dismiss()
            }
        }

        // cancel
        rootView.findViewById<TextView>(R.id.tv_renameDialog_cancel).setOnClickListener { dismiss() }
    }
}
