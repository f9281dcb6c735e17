/*
 * Bottom sheet that offers Facebook, Twitter and other share targets for a note. Each tap asks the
 * view model for a share link, passing the note id and a target key. The view model answers
 * through eventLiveData, and the fragment hands the link to ShareNoteUtil, then reports the event
 * as consumed. The note id and type come only from the arguments that the second constructor sets.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogYoutubeEditShareBinding
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.util.ShareNoteUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class YoutubeShareMoreDialogFragment() : BottomSheetDialogFragment() {

    // The note travels in the arguments, so the system can recreate the sheet after a rotation or
    // a process restore.
    constructor(noteId: Long, type: Note.NoteType) : this() {
        arguments = bundleOf("noteId" to noteId, "type" to type)
    }

    /**
     * Reading this before arguments are set throws; if the key is absent, getLong gives 0.
     */
    val noteId: Long get() = requireArguments().getLong("noteId")
    /**
     * Throws if the type is missing from the arguments.
     */
    val type: Note.NoteType get() = BundleCompat.getSerializable(requireArguments(), "type", Note.NoteType::class.java)!!

    //region Fields
    private val viewModel: YoutubeShareMoreViewModel by viewModel()
    //endregion

    //region Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, and the dialog hosts the returned root.
        val binding = DialogYoutubeEditShareBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Tying the observer to viewLifecycleOwner stops event delivery once the view is
        // destroyed.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called here and not in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }
    //endregion

    //region Bind View
    private fun initView(rootView: View) {
        rootView.findViewById<ConstraintLayout>(R.id.layout_youtubeShare_facebook).setOnClickListener {
            // The string key tells the view model which share target was chosen.
            viewModel.shareLink(noteId.toInt(), "facebook")
        }
        rootView.findViewById<ConstraintLayout>(R.id.layout_youtubeShare_twitter).setOnClickListener {
            viewModel.shareLink(noteId.toInt(), "twitter")
        }
        rootView.findViewById<ConstraintLayout>(R.id.layout_youtubeShare_more).setOnClickListener {
            viewModel.shareLink(noteId.toInt(), "others")
        }
    }
    //endregion

    //region onEvent
    private fun onEvent(event: YoutubeShareMoreViewModel.Event?) {
        // Null events are ignored.
        event ?: return
        when (event) {
            is YoutubeShareMoreViewModel.Event.OnGetFacebookShareNoteLink -> {
                ShareNoteUtil.shareFacebook(requireActivity(), event.shareLink)
            }
            is YoutubeShareMoreViewModel.Event.OnGetTwitterShareNoteLink -> {
                ShareNoteUtil.shareTwitter(requireActivity(), event.shareLink)
            }
            is YoutubeShareMoreViewModel.Event.OnGetMoreShareNoteLink -> {
                ShareNoteUtil.shareMore(requireActivity(), event.shareLink)
            }
        }
        // Reports the handled event back to the view model only after the share has been launched.
        viewModel.onEventConsumed(event)
    }
    //endregion
}
