/*
 * Shows a dialog that cannot be cancelled by back press or outside tap, where the user adjusts a
 * start/end range around a pinned point in the audio and asks for a transcription for a pin card.
 * The create() factory fills arguments that the fragment reads lazily. The TranscribePreview
 * widget drives playback through the host-supplied lambdas and sends range edits to the view
 * model's undo stack. The view model's undo/redo stacks and its quota flow then control button
 * activation, the subtitle text and whether transcribe works. A tutorial overlay may sit over the
 * buttons, and while it holds any child view, cancel and transcribe taps are ignored.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.DialogTranscribeBinding
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.tutorial.TranscribeTutorial2View
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.tutorial.TranscribeTutorial3View
import com.briribex.android.podsnote.screen.edit.podcast.speechtotext.tutorial.TranscribeTutorialView
import com.briribex.android.podsnote.screen.widget.TranscribePreview
import com.briribex.android.podsnote.util.SpUtil
import com.briribex.android.podsnote.util.TimeUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class TranscribePreviewDialogFragment : DialogFragment(), TranscribePreview.TranscribePreviewEventListener {

    private var _binding: DialogTranscribeBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Each value is null only when the fragment has no arguments; create() always puts every key.
     */
    private val pinTime by lazy { arguments?.getLong(PIN_TIME_KEY) }
    private val audioDuration by lazy { arguments?.getLong(AUDIO_DURATION_KEY) }
    private val pinCardId by lazy { arguments?.getLong(PIN_CARD_ID_KEY) }
    private val cardName by lazy { arguments?.getString(PIN_CARD_KEY) }
    private val isFirstTranscribe by lazy { arguments?.getBoolean(IS_FIRST_TRANSCRIBE_KEY) }

    private lateinit var transcribePreview: TranscribePreview

    private lateinit var cancelBtn: TextView
    private lateinit var transcribeBtn: TextView
    private lateinit var undoBtn: ImageView
    private lateinit var redoBtn: ImageView

    private val viewModel: TranscribePreviewViewModel by viewModel()

    /**
     * Hooks set by the host. A null hook drops its event, and currentPosition then reports 0.
     */
    var pause: (() -> Unit)? = null
    var play: (() -> Unit)? = null
    var seekTo: ((Int) -> Unit)? = null
    var getCurrentTime: (() -> Int)? = null
    var cancelClick: (() -> Unit)? = null
    /**
     * Gets the card id plus start and end already formatted by TimeUtil.formatTime(..., true).
     */
    var transcribeClick: ((pinCardId: Long, start: String, end: String) -> Unit)? = null
    var expandClick: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature has to run before the window gets content, which is why it comes before
        // inflation here.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = DialogTranscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // The result arrives through userTranscribeQuotaFlow, which is observed in
        // onActivityCreated.
        viewModel.getUserTranscribeQuota()

        cancelBtn.setOnClickListener {
            // A non-zero child count means a tutorial page is covering the dialog.
            if (binding.layoutTranscribeTutorial.childCount != 0) return@setOnClickListener
            this.dismiss()
        }

        // This listener is replaced in onUserQuotaUpdate once a quota value arrives.
        transcribeBtn.setOnClickListener {
            if (binding.layoutTranscribeTutorial.childCount != 0) return@setOnClickListener
            onTranscribeClick()
        }

        undoBtn.setOnClickListener {
            // isActivated mirrors whether the matching stack is non-empty (see
            // onUndoUpdate/onRedoUpdate), so taps on an empty history do nothing.
            if (it.isActivated) onUndoClick()
        }

        redoBtn.setOnClickListener {
            if (it.isActivated) onRedoClick()
        }

        transcribePreview.setEventListener(this)
        // Missing arguments fall back to 0 for both pin time and duration.
        transcribePreview.initPinTime(pinTime ?: 0L, audioDuration ?: 0L)

        // The pages are chained: each "next" clears the overlay before adding the following page,
        // so at most one page shows. Skip on page 1 or 2, or next on page 3, empties the overlay
        // and unblocks the buttons.
        if (isFirstTranscribe == true) {
            val tutorialView1 = TranscribeTutorialView(requireContext()).apply {
                setAction(
                    { binding.layoutTranscribeTutorial.removeAllViews() },
                    nextRunnable = {
                        binding.layoutTranscribeTutorial.removeAllViews()
                        val tutorialView2 = TranscribeTutorial2View(requireContext()).apply {
                            setAction(
                                skipRunnable = {
                                    binding.layoutTranscribeTutorial.removeAllViews()
                                },
                                nextRunnable = {
                                    binding.layoutTranscribeTutorial.removeAllViews()
                                    val tutorialView3 = TranscribeTutorial3View(requireContext()).apply {
                                        setAction(
                                            nextRunnable = { binding.layoutTranscribeTutorial.removeAllViews() }
                                        )
                                    }
                                    binding.layoutTranscribeTutorial.addView(tutorialView3)
                                }
                            )
                        }
                        binding.layoutTranscribeTutorial.addView(tutorialView2)
                    }
                )
            }
            binding.layoutTranscribeTutorial.addView(tutorialView1)
        }
        // Written every time the view is created, whether or not the tutorial was shown.
        SpUtil.putBoolean(requireContext(), "first_transcribe_podcast", false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop with the view and never touch a null
        // binding.
        viewModel.redoStackLiveData.observe(viewLifecycleOwner, this::onRedoUpdate)
        viewModel.undoStackLiveData.observe(viewLifecycleOwner, this::onUndoUpdate)
        viewModel.userTranscribeQuotaFlow.asLiveData().observe(viewLifecycleOwner, this::onUserQuotaUpdate)
    }

    override fun onStop() {
        super.onStop()
        // Stops preview playback whenever the dialog leaves the foreground.
        transcribePreview.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        transcribePreview.cancel()
        // Runs on every destroy, including the dismiss that follows a transcribe tap.
        cancelClick?.invoke()
    }

    private fun initView() {
        transcribePreview = binding.viewTranscribePreview
        cancelBtn = binding.tvTranscribeCancel
        transcribeBtn = binding.tvTranscribeTranscribe
        undoBtn = binding.cardViewTranscribeUndo
        redoBtn = binding.cardViewTranscribeRedo
    }

    private fun onUndoClick() {
        // Hands the current range to the view model. It returns the range to restore, or null, and
        // null leaves the preview unchanged.
        val undoData =
            viewModel.undo(
                startTime = transcribePreview.previewStart,
                endTime = transcribePreview.previewEnd
            )
        if (undoData != null) transcribePreview.updatePreviewTime(undoData.first, undoData.second)
    }

    private fun onRedoClick() {
        // Same flow as undo, but reads from the redo side of the view model's history.
        val redoData =
            viewModel.redo(
                startTime = transcribePreview.previewStart,
                endTime = transcribePreview.previewEnd
            )
        if (redoData != null) transcribePreview.updatePreviewTime(redoData.first, redoData.second)
    }

    private fun onTranscribeClick() {
        // If pinCardId is null, nothing is sent and the dialog stays open.
        pinCardId?.apply {
            transcribeClick?.invoke(
                this,
                TimeUtil.formatTime(transcribePreview.previewStart, true),
                TimeUtil.formatTime(transcribePreview.previewEnd, true)
            )
            // The qualifier is needed because inside apply, "this" is the Long id.
            this@TranscribePreviewDialogFragment.dismiss()
        }
    }

    private fun onUserQuotaUpdate(quota: Int) {
        binding.tvTranscribeSubtitle.text = context?.getString(R.string.transcribe_dialog_subtitle1, quota)
        // For example, a quota of 0 turns the subtitle to the warning colour and swaps the
        // transcribe listener for a no-op, so only cancel works. A quota of 3 shows 3 in the
        // subtitle and restores the listener with the tutorial guard from onViewCreated.
        if (quota <= 0) {
            binding.tvTranscribeSubtitle.setTextColor(Color.parseColor("#FF795B"))
            binding.tvTranscribeTranscribe.setTextColor(Color.parseColor("#989BA3"))
            cancelBtn.setTextColor(Color.parseColor("#002143"))
            transcribeBtn.setOnClickListener { }
        } else {
            binding.tvTranscribeSubtitle.setTextColor(Color.parseColor("#989BA3"))
            binding.tvTranscribeTranscribe.setTextColor(Color.parseColor("#002143"))
            cancelBtn.setTextColor(Color.parseColor("#989BA3"))
            transcribeBtn.setOnClickListener {
                if (binding.layoutTranscribeTutorial.childCount != 0) return@setOnClickListener
                onTranscribeClick()
            }
        }
    }

    private fun onUndoUpdate(stack: List<Pair<Long, Long>>?) {
        // A null stack is ignored, so the button keeps its previous state.
        stack ?: return
        undoBtn.isActivated = stack.isNotEmpty()
    }

    private fun onRedoUpdate(stack: List<Pair<Long, Long>>?) {
        stack ?: return
        redoBtn.isActivated = stack.isNotEmpty()
    }

    /**
     * The preview widget reports a range here so it can be restored later through undo.
     */
    override fun saveToUndo(startTime: Long, endTime: Long) {
        viewModel.saveUndo(startTime, endTime)
    }

    override fun play() {
        play?.invoke()
    }

    override fun pause() {
        pause?.invoke()
    }

    override fun seekTo(timeInMillis: Int) {
        seekTo?.invoke(timeInMillis)
    }

    override val currentPosition: Int
        get() = getCurrentTime?.invoke() ?: 0

    companion object {

        private const val PIN_TIME_KEY = "pinTime"
        private const val AUDIO_DURATION_KEY = "audioDuration"
        private const val PIN_CARD_ID_KEY = "pinCardId"
        private const val PIN_CARD_KEY = "pinCard"
        private const val IS_FIRST_TRANSCRIBE_KEY = "isFirstTranscribe"

        /**
         * Values go into the arguments Bundle so they are still there when the fragment is
         * recreated, and the lazy fields read them back under the same keys.
         */
        fun create(
            pinTime: Long,
            audioDuration: Long,
            pinCardId: Long,
            cardName: String,
            isFirstTranscribe: Boolean
        ): TranscribePreviewDialogFragment {
            val args = Bundle().apply {
                putLong(PIN_TIME_KEY, pinTime)
                putLong(AUDIO_DURATION_KEY, audioDuration)
                putLong(PIN_CARD_ID_KEY, pinCardId)
                putString(PIN_CARD_KEY, cardName)
                putBoolean(IS_FIRST_TRANSCRIBE_KEY, isFirstTranscribe)
            }
            return TranscribePreviewDialogFragment().apply { arguments = args }
        }
    }
}
