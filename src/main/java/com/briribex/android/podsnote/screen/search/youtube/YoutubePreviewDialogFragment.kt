/*
 * Shows a full-screen dialog that previews one YouTube video and, when the add-note card is
 * tapped, passes the video's id, title, author and thumbnail to the parent fragment's
 * AddNoteViewModel. create() packs the four strings into the arguments bundle, and lazy properties
 * read them back on first use. The binding exists from onCreateView until onDestroyView, which
 * releases the player before clearing the binding. onViewCreated initializes the player manually
 * with web controls turned off, and the video is cued only after the player reports it is ready.
 */
package com.briribex.android.podsnote.screen.search.youtube

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogYoutubePreviewBinding
import com.briribex.android.podsnote.screen.search.AddNoteViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class YoutubePreviewDialogFragment : DialogFragment() {
    /**
     * Backing field for the binding, holding a value only between onCreateView and onDestroyView.
     */
    private var _binding: DialogYoutubePreviewBinding? = null
    /**
     * Throws if read outside that window, which is why some callers use _binding with safe calls
     * instead.
     */
    private val binding: DialogYoutubePreviewBinding
        get() = _binding!!

    /**
     * Read lazily from the bundle written by create(); it is null if there are no arguments or the
     * key is absent.
     */
    private val videoId: String? by lazy {
        arguments?.getString(
            VIDEO_ID_KEY
        )
    }
    private val title: String? by lazy { arguments?.getString(TITLE_KEY) }
    private val author: String? by lazy { arguments?.getString(AUTHOR_KEY) }
    private val thumbnail: String? by lazy { arguments?.getString(THUMBNAIL_KEY) }

    private var canCreateNewNote = false

    /**
     * Resolved through Koin on the parent fragment, so the dialog must be shown from a child
     * fragment manager; requireParentFragment throws IllegalStateException when there is no
     * parent.
     */
    private val viewModel: AddNoteViewModel by lazy { requireParentFragment().getViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before content is added, so this is done first in
        // onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        isCancelable = true
        // Translucent black backdrop (alpha 0xB3)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))

        _binding = DialogYoutubePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding?.youtubePlayerView?.release()
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Widens the dialog window to screen width; onStart later sets both dimensions to
        // MATCH_PARENT.
        dialog?.window?.let {
            it.attributes = it.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPlayer()

        _binding?.cvYoutubePreviewAddNote?.setOnClickListener {
            dismiss()
            // If any of the four arguments is null, the dialog has already closed but no note is
            // added.
            val videoId = videoId ?: return@setOnClickListener
            val title = title ?: return@setOnClickListener
            val author = author ?: return@setOnClickListener
            val thumbnail = thumbnail ?: return@setOnClickListener

            dismiss()
            // For example, create("abc", "T", "A", "U") leads here to addYoutubeNote("abc", "T",
            // "A", "U").
            viewModel.addYoutubeNote(videoId, title, author, thumbnail)
        }

        // A tap on the backdrop layout closes the dialog without adding a note.
        binding.layoutYoutubePreview.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is full screen again after the fragment restarts.
        dialog?.window!!
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initPlayer() {
        val youtubePlayerView: YouTubePlayerView = view!!.findViewById(R.id.youtube_player_view)
        // Automatic initialization is turned off so that initialize() below can be called with
        // custom options.
        youtubePlayerView.enableAutomaticInitialization = false

        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            // onReady fires once the iframe player has loaded, and only then can the custom UI be
            // attached and a video cued.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // using pre-made custom ui
                val playerUiController =
                    DefaultPlayerUiController(youtubePlayerView, youTubePlayer)
                youtubePlayerView.setCustomPlayerUi(playerUiController.rootView)

                videoId?.let {
                    // cueVideo loads the video at 0 seconds without starting playback; a null
                    // videoId leaves the player empty.
                    youTubePlayer.cueVideo(it, 0F)
                }
            }
        }

        // disable web ui
        val options = IFramePlayerOptions.Builder().controls(0).build()
        youtubePlayerView.initialize(listener, options)
    }

    companion object {
        private const val VIDEO_ID_KEY = "videoIdKey"
        private const val TITLE_KEY = "titleKey"
        private const val AUTHOR_KEY = "authorKey"
        private const val THUMBNAIL_KEY = "thumbnailKey"

        private const val JOIN_INSPOD_TAG = "joinInspodTag"

        /**
         * 建立新的 YoutubePreviewDialogFragment
         */
        fun create(
            videoId: String,
            title: String,
            author: String,
            thumbnail: String,
        ): YoutubePreviewDialogFragment {
            val bundle = Bundle().apply {
                // These keys match the ones read by the lazy properties, so each value comes back
                // unchanged through arguments.
                putString(VIDEO_ID_KEY, videoId)
                putString(TITLE_KEY, title)
                putString(AUTHOR_KEY, author)
                putString(THUMBNAIL_KEY, thumbnail)
            }
            return YoutubePreviewDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
