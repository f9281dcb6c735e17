/*
 * Shows a confirmation dialog before a note is deleted. The note is kept in the fragment arguments
 * and read back when the delete button is tapped. Delete hands it to the HomeViewModel shared with
 * the parent fragment and then closes the dialog. Cancel only closes it.
 */
package com.briribex.android.podsnote.screen.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogHomeDeleteNoteBinding
import com.briribex.android.podsnote.service.notecenter.note.data.AllNoteData
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** 刪除文件時的提示Dialog */
class HomeDeleteNoteDialogFragment() : DialogFragment() {

    // The note travels in the arguments, so the system can recreate the dialog after a rotation or
    // a process restore.
    constructor(note: AllNoteData.Data.Note) : this() {
        arguments = bundleOf("note" to note)
    }

    /**
     * Read fresh from the arguments on each access, so it throws if the dialog was built without
     * the note constructor.
     */
    val note: AllNoteData.Data.Note
        get() = BundleCompat.getSerializable(requireArguments(), "note", AllNoteData.Data.Note::class.java)!!

    /**
     * Scoped to the parent fragment, so the dialog must be shown from a fragment's child fragment
     * manager. It then acts on the same HomeViewModel the home screen observes.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<HomeViewModel>() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootView = DialogHomeDeleteNoteBinding.inflate(LayoutInflater.from(context)).root
        dialog.setContentView(rootView)
        // Clears the default window background, so only the inflated layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(rootView)
        return dialog
    }

    private fun initView(rootView: View) {
        with(rootView) {
            findViewById<TextView>(R.id.tv_deleteNoteDialog_delete).setOnClickListener {
                // The deletion runs before dismiss().
                viewModel.deleteNote(note)
                dismiss()
            }
            findViewById<TextView>(R.id.tv_deleteNoteDialog_cancel).setOnClickListener {
                dismiss()
            }
        }
    }
}
