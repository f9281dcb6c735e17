/*
 * Confirmation dialog for deleting a card. Tapping delete passes cardId to deleteCard on the
 * parent fragment's view model and closes the dialog, while cancel only closes it. It must be
 * shown as a child of a fragment, since the view model lookup calls requireParentFragment.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogEditDeleteCardBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

/**
 * cardId travels in the arguments Bundle, so it is restored when the system recreates the
 * fragment.
 */
class EditDeleteCardDialogFragment() : DialogFragment() {

    constructor(cardId: Long) : this() {
        arguments = bundleOf("cardId" to cardId)
    }

    /**
     * Throws if the fragment has no arguments, as when it is built with the empty constructor and
     * no Bundle is set.
     */
    val cardId: Long get() = requireArguments().getLong("cardId")

    /**
     * Uses the parent's viewModelStore, so this resolves the same instance the parent uses, and
     * Koin's factory builds one only if none exists yet.
     */
    private val viewModel by lazy {
        requireParentFragment().createViewModelLazy(YouTubeEditViewModel3::class, {
            requireParentFragment().viewModelStore
        }, factoryProducer = {
            getViewModelFactory(requireParentFragment(), YouTubeEditViewModel3::class, null, null, null, requireParentFragment().getKoinScope())
        }).value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootView = DialogEditDeleteCardBinding.inflate(LayoutInflater.from(context)).root
        dialog.setContentView(rootView)
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
