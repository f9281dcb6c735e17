package com.briribex.cloud.screen.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.briribex.cloud.databinding.FragmentDialogfragmentResetemailBinding

/**
 * Asks for a new e-mail address. HintDialogFragment shows it on the activity's fragment manager;
 * the answer goes to the host activity when it listens (AccountInfoActivity), else to the shown
 * fragment that does (the account screen inside the navigation host).
 */
class InputDialogFragment : DialogFragment() {
    private var inputDialogListener: InputDialogListener? = null
    /**
     * The same value in every instance, so dismiss(fragmentManager) called on a new instance still
     * finds the one that show added.
     */
    private val INPUT_DIALOG_TAG = "inputDialogTAG"

    interface InputDialogListener {
        fun inputListener(email: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins; otherwise the first fragment in the parent manager's tree that
        // implements the listener. With neither, confirm only closes the dialog.
        inputDialogListener = context as? InputDialogListener ?: findListener(parentFragmentManager)
    }

    /**
     * Depth first: each fragment is checked before its own children, and the first match ends the
     * search.
     */
    private fun findListener(fragmentManager: FragmentManager): InputDialogListener? =
        fragmentManager.fragments.firstNotNullOfOrNull {
            it as? InputDialogListener ?: findListener(it.childFragmentManager)
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context or activity, a plain default dialog is returned instead of the form.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)

        val binding = FragmentDialogfragmentResetemailBinding.inflate(LayoutInflater.from(context))

        binding.btnAccHelpConfirm.setOnClickListener {
            val inputEmail = binding.etAccHelpEmail.text.toString()
            // An empty field leaves the dialog open and calls nothing.
            if (inputEmail.isNotEmpty()) {
                inputDialogListener?.inputListener(inputEmail)
                dismiss()
            }
        }

        binding.btnAccHelpCancel.setOnClickListener { dismiss() }

        return AlertDialog.Builder(activity).setView(binding.root).create()
    }

    /**
     * Both show and dismiss use the same tag, so dismiss can find the instance shown here through
     * the fragment manager.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, INPUT_DIALOG_TAG)
    }

    /**
     * Does nothing when no fragment with the tag is present.
     */
    fun dismiss(fragmentManager: FragmentManager) {
        val target = fragmentManager.findFragmentByTag(INPUT_DIALOG_TAG) ?: return
        (target as InputDialogFragment).dismiss()
    }
}
