/*
 * Shows a hint dialog made from an inflated layout inside an AlertDialog. One button only
 * dismisses it; the other first opens InputDialogFragment and then dismisses this dialog. show and
 * dismiss(FragmentManager) share a fixed tag, so a shown instance can be found again by that tag.
 */
package com.briribex.cloud.screen.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.briribex.cloud.R

class HintDialogFragment : DialogFragment() {

    private val HINT_DIALOG_TAG: String = "hintDialogTAG"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // With no context or activity attached, the default DialogFragment dialog is returned
        // without the custom layout.
        val context = this.context ?: return super.onCreateDialog(savedInstanceState)
        val parentActivity = activity ?: return super.onCreateDialog(savedInstanceState)

        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_dialogfragment_hint, null)

        val builder = AlertDialog.Builder(parentActivity)

        val changeMailButton = dialogView.findViewById<Button>(R.id.btn_accHelp_changeEmail)
        val okButton = dialogView.findViewById<Button>(R.id.btn_accHelp_got)

        changeMailButton.setOnClickListener {
            val inputFragment = InputDialogFragment()
            // The input dialog uses the activity's fragment manager, so it does not depend on this
            // dialog, which is dismissed next.
            inputFragment.show(parentActivity.supportFragmentManager)
            dismiss()
        }

        okButton.setOnClickListener {
            dismiss()
        }

        builder.setView(dialogView)

        return builder.create()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, HINT_DIALOG_TAG)
    }

    fun dismiss(fragmentManager: FragmentManager) {
        // Returns quietly if no fragment has the tag; a fragment with the tag but of another type
        // makes the cast throw.
        val target = fragmentManager.findFragmentByTag(HINT_DIALOG_TAG) ?: return
        (target as HintDialogFragment).dismiss()
    }
}
