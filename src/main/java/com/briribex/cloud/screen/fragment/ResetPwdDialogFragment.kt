/*
 * Shows a dialog that asks for an email. When Send is tapped with non-empty text, it passes the
 * email to the host through EmailInputListener and closes. The host context must implement that
 * interface. Both the show and dismiss helpers use one fixed tag, so a later dismiss call can find
 * the shown instance in the FragmentManager.
 */
package com.briribex.cloud.screen.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.briribex.cloud.R

class ResetPwdDialogFragment : DialogFragment() {
    private var emailInputListener: EmailInputListener? = null
    private val RESETPWD_DIALOG_TAG = "resetPwdDialogTAG"

    interface EmailInputListener {
        fun emailListener(email: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unchecked cast throws ClassCastException when the host context does not implement
        // EmailInputListener.
        emailInputListener = context as EmailInputListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment is not attached, this falls back to the default dialog, which has no
        // email view.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)

        val alertDialogBuilder = AlertDialog.Builder(activity)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_dialogfragment_pwdhelp, null)
        val btnResetPwdSend = dialogView.findViewById<Button>(R.id.btn_resetPwd_send)
        val btnResetPwdCancel = dialogView.findViewById<Button>(R.id.btn_resetPwd_Cancel)
        val etResetPwdEmail = dialogView.findViewById<EditText>(R.id.et_resetPwd_email)

        btnResetPwdSend.setOnClickListener {
            val inputEmail = etResetPwdEmail.text.toString()
            // Empty input keeps the dialog open and sends nothing. No other check is made on the
            // text.
            if (inputEmail.isNotEmpty()) {
                emailInputListener?.emailListener(inputEmail)
                dismiss()
            }
        }

        btnResetPwdCancel.setOnClickListener { dismiss() }

        return alertDialogBuilder.setView(dialogView).create()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, RESETPWD_DIALOG_TAG)
    }

    /**
     * The lookup goes by tag, so it can dismiss a shown instance other than this one. It does
     * nothing when none is found.
     */
    fun dismiss(fragmentManager: FragmentManager) {
        val fragment = fragmentManager.findFragmentByTag(RESETPWD_DIALOG_TAG)
        when (fragment) {
            null -> {
            }
            else -> {
                (fragment as ResetPwdDialogFragment).dismiss()
            }
        }
    }

}
