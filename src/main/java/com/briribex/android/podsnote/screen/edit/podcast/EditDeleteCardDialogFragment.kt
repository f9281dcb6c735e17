/*
 * A confirmation dialog for deleting one card. The delete button asks the parent fragment's view
 * model to delete the card whose id was passed in, then closes the dialog; cancel only closes it.
 * Because the view model comes from requireParentFragment, the dialog has to be shown through a
 * fragment's child fragment manager.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogEditDeleteCardBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The card id is kept in the arguments bundle, so a fragment recreated by the system gets it back.
 */
class EditDeleteCardDialogFragment() : DialogFragment() {

    constructor(cardId: Long) : this() {
        arguments = bundleOf("cardId" to cardId)
    }

    /**
     * requireArguments throws if no arguments were set, and getLong returns 0 when the key is
     * missing.
     */
    val cardId: Long get() = requireArguments().getLong("cardId")

    // Shares the view model of the parent fragment
    private val viewModel: PodcastEditViewModel3 by lazy { requireParentFragment().getViewModel<PodcastEditViewModel3>() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootView = DialogEditDeleteCardBinding.inflate(LayoutInflater.from(context)).root.apply {
            dialog.setContentView(this)
        }

        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        initView(rootView)

        return dialog
    }

    private fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tv_deleteCardDialog_delete).setOnClickListener {
            viewModel.deleteCard(cardId)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.tv_deleteCardDialog_cancel).setOnClickListener {
            dismiss()
        }
    }
}
