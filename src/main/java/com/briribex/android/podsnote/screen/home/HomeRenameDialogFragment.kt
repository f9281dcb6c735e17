/*
 * Shows a dialog for renaming a note. The note is stored in the fragment arguments and read back
 * from them, and the text field starts with the note's current title. Save sends a new, non-blank
 * name to the parent fragment's HomeViewModel and then closes the dialog, while Cancel, an
 * unchanged name or a blank name only close it. The fragment must be shown as a child of another
 * fragment, because the view model is looked up through requireParentFragment.
 */
package com.briribex.android.podsnote.screen.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogRenameBinding
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Keeps the note in its arguments, so the system can recreate this dialog from saved state on its
 * own.
 */
class HomeRenameDialogFragment() : DialogFragment() {

    /**
     * Use this constructor when creating the dialog in code, while the system uses the no-argument
     * one and restores the note from the saved arguments.
     */
    constructor(note: AllNoteData.Data.Note) : this() {
        arguments = bundleOf("note" to note)
    }

    /**
     * Reads the arguments again on every access. It throws if the arguments or the "note" entry
     * are missing.
     */
    val note: AllNoteData.Data.Note
        get() = BundleCompat.getSerializable(requireArguments(), "note", AllNoteData.Data.Note::class.java)!!

    // Shared with the parent fragment so the rename is reflected in its list
    private val viewModel: HomeViewModel by lazy { requireParentFragment().getViewModel() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            DialogRenameBinding.inflate(LayoutInflater.from(this@HomeRenameDialogFragment.context)).root.let {
                setContentView(it)
                // Swaps the default window background for a transparent one, so only the inflated
                // layout is drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                initView(it)
            }
        }
    }

    private fun initView(rootView: View) {
        rootView.findViewById<EditText>(R.id.editText_renameDialog_newName).apply {
            setText(note.title)
        }
        rootView.findViewById<TextView>(R.id.tv_renameDialog_save).setOnClickListener {
            val newName = rootView.findViewById<EditText>(R.id.editText_renameDialog_newName).text.toString()
            // A name made only of spaces, such as "   ", counts as blank and is never sent to the
            // view model.
            if (note.title == newName || newName.isBlank()) {
                dismiss()
                return@setOnClickListener
            }
            viewModel.renameNote(note, newName)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.tv_renameDialog_cancel).setOnClickListener {
            dismiss()
        }
    }
}
