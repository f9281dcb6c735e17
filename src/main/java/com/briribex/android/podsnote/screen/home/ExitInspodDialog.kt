/*
 * Shows a transparent-backed dialog that closes when its "press again" text is tapped or when a
 * 2000 ms timer fires, whichever comes first. onCreate inflates the layout before wiring the tap
 * and starting the timer.
 */
package com.briribex.android.podsnote.screen.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.briribex.android.podsnote.R

class ExitInspodDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Resolved lazily on first use, in onCreate after setContentView has inflated the layout.
     */
    private val pressAgainTextView by lazy {
        findViewById<TextView>(R.id.textView_exit_Inspod_press_again)
    }

    // 當設定此delay為2秒
    private val delay: Int = 2000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_exit_inspod)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setPressAgainToDismiss()
        countDownDismiss()
    }

    private fun setPressAgainToDismiss() {
        pressAgainTextView?.setOnClickListener {
            dismiss()
        }
    }

    private fun countDownDismiss() {
        // Handler() binds to the Looper of the calling thread, so the timer fires on the thread
        // that ran onCreate.
        Handler().postDelayed({
            if (context is Activity && (context as Activity).isDestroyed) return@postDelayed

            try {
                // Checking isShowing skips a second dismiss after a tap already closed the dialog.
                // Any exception is ignored.
                if (isShowing) dismiss()
            } catch (e: Exception) {
            }
        }, delay.toLong())
    }
}
