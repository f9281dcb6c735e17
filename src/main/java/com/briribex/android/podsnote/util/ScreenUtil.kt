package com.briribex.android.podsnote.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ScreenUtil {

    /** Closes the soft keyboard that [view] raised. */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's window token picks the window. A view that is not attached has no token, and
        // nothing is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Raises the soft keyboard for [view], or for the view that has the focus when none is given. */
    fun showKeyboard(context: Context, view: View? = null) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            // SHOW_IMPLICIT marks a request the user did not ask for directly, so the system may
            // ignore it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // A toggle: without a view, this hides the keyboard if it is already showing.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }
}
