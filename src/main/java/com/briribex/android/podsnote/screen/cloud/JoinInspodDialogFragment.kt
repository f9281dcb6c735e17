/*
 * Shows a sign-up prompt dialog with a transparent window background. Its three option rows each
 * log a sign-up click event, tagged with the screen that opened the dialog, and then open
 * RegisterActivity. The bottom text opens LoginActivity without logging. Every tap dismisses the
 * dialog before starting the next activity. The opening screen's name is stored in the fragment
 * arguments and read back through from, and the logger is fetched from Koin on first use.
 */
package com.briribex.android.podsnote.screen.cloud

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogJoinInspodBinding
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.screen.cloud.login.LoginActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterActivity
import org.koin.android.ext.android.getKoin

/**
 * The constructor argument is saved in arguments, so the fragment can be recreated after a
 * configuration change through its no-argument constructor.
 */
class JoinInspodDialogFragment() : DialogFragment() {
    constructor(from: String) : this() {
        arguments = Bundle().apply { putString(KEY_FROM, from) }
    }

    private companion object {
        const val KEY_FROM = "from"
    }

    /**
     * Reads the arguments on every access. An instance built with the no-argument constructor,
     * which has no arguments, yields an empty string here.
     */
    val from: String
        get() = arguments?.getString(KEY_FROM).orEmpty()

    /**
     * Resolved lazily, so Koin is only queried when an option row is first tapped.
     */
    private val logger: InspodLogger by lazy {
        getKoin().get()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The view is inflated and wired inside onCreateDialog, so the dialog returned below
        // already holds its content.
        val view = DialogJoinInspodBinding.inflate(LayoutInflater.from(context)).root
        dialog.setContentView(view)
        // Removes the default window background so that only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(view)
        return dialog
    }

    private fun initView(rootView: View) {
        val closeIcon = rootView.findViewById<ImageView>(R.id.iv_joinInspodDialog_close)
        closeIcon.setOnClickListener {
            dismiss()
        }

        val fbLayout = rootView.findViewById<ConstraintLayout>(R.id.layout_joinInspodDialog_fb)
        fbLayout.setOnClickListener {
            // The event bundle maps the sign-up-click parameter name, read from resources, to the
            // opening screen. The event type is the member-center string resource.
            val bundle = Bundle()
            bundle.putString(
                requireContext().getString(R.string.ep_SignUp_Click),
                from
            )
            logger.log(
                requireContext().getString(R.string.e_Type_MemberCenter),
                bundle
            )
            dismiss()
            startActivity(Intent(context, RegisterActivity::class.java))
        }

        val googleLayout =
            rootView.findViewById<ConstraintLayout>(R.id.layout_joinInspodDialog_google)
        // Logs the same event and opens the same activity as the row above.
        googleLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                requireContext().getString(R.string.ep_SignUp_Click),
                from
            )
            logger.log(
                requireContext().getString(R.string.e_Type_MemberCenter),
                bundle
            )
            dismiss()
            startActivity(Intent(context, RegisterActivity::class.java))
        }

        val moreLayout =
            rootView.findViewById<ConstraintLayout>(R.id.layout_joinInspodDialog_more)
        // Logs the same event and opens the same activity as the other two option rows.
        moreLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                requireContext().getString(R.string.ep_SignUp_Click),
                from
            )
            logger.log(
                requireContext().getString(R.string.e_Type_MemberCenter),
                bundle
            )
            dismiss()
            startActivity(Intent(context, RegisterActivity::class.java))
        }

        val bottomTextView =
            rootView.findViewById<TextView>(R.id.tv_joinInspodDialog_description_bottom)
        // Unlike the option rows, this tap sends no log event before opening login.
        bottomTextView.setOnClickListener {
            dismiss()
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
