package com.briribex.android.podsnote.screen.search

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.databinding.DialogChannelDetailBinding

/** 頻道（節目）的完整介紹Dialog */
class ChannelDetailDialogFragment() : DialogFragment() {

    // The texts travel in the arguments, so the system can recreate the dialog after a rotation or
    // a process restore.
    constructor(channelTitle: String, channelDescription: String) : this() {
        arguments = bundleOf("channelTitle" to channelTitle, "channelDescription" to channelDescription)
    }

    private val channelTitle: String get() = requireArguments().getString("channelTitle").orEmpty()
    private val channelDescription: String get() = requireArguments().getString("channelDescription").orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = DialogChannelDetailBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvChannelDialogTitle.text = channelTitle
        // Descriptions may hold HTML markup, as on the show screen.
        binding.tvChannelDialogDescription.text = Html.fromHtml(channelDescription, Html.FROM_HTML_MODE_LEGACY)
        binding.tvChannelDialogClose.setOnClickListener { dismiss() }
        return dialog
    }
}
