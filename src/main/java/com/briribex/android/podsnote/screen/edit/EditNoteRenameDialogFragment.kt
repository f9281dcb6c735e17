/*
 * Shows a rename dialog whose text field starts with the note's current title, and sends a
 * non-blank new name to the parent fragment's YouTubeEditViewModel3. The secondary constructor
 * stores the title in the arguments, the title property reads it back, and onCreateDialog inflates
 * the layout and wires the Save and Cancel buttons. Save with blank text just closes the dialog.
 */
package com.briribex.android.podsnote.screen.edit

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
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogRenameBinding
import com.briribex.android.podsnote.screen.edit.youtube.YouTubeEditViewModel3
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditNoteRenameDialogFragment() : DialogFragment() {

    // The title travels in the arguments, so the system can recreate the dialog after a rotation
    // or a process restore.
    constructor(title: String) : this() {
        arguments = bundleOf("title" to title)
    }

    /**
     * Gives an empty string when no "title" entry exists; requireArguments throws if the fragment
     * has no arguments at all.
     */
    val title: String get() = requireArguments().getString("title").orEmpty()

    // Uses the view model of the parent fragment.
    private val viewModel: YouTubeEditViewModel3 by lazy {
        // Resolved lazily, on the first Save with text; requireParentFragment throws unless the
        // dialog was shown from a child fragment manager.
        requireParentFragment().getViewModel<YouTubeEditViewModel3>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val viewBinding = DialogRenameBinding.inflate(LayoutInflater.from(context))
        val rootView = viewBinding.root
        dialog.setContentView(rootView)
        // A transparent window background lets the inflated layout supply the only visible
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(rootView)
        return dialog
    }

    private fun initView(rootView: View) {

        rootView.findViewById<EditText>(R.id.editText_renameDialog_newName).setText(title)

        rootView.findViewById<TextView>(R.id.tv_renameDialog_save).setOnClickListener {
            val newName = rootView.findViewById<EditText>(R.id.editText_renameDialog_newName).text.toString()
            // Whitespace-only input such as "   " counts as blank, so the dialog closes without
            // renaming.
            if (newName.isBlank()) {
                dismiss()
                return@setOnClickListener
            }
            viewModel.renameNote(newName)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.tv_renameDialog_cancel).setOnClickListener {
            dismiss()
        }
    }
}
