/*
 * Implements the podcast note editing screen: an episode header, an audio player with a seek bar,
 * a list of moment cards and a right-side outline drawer for the title, tags and a card index.
 * Control runs mostly through onEvent: a search-finish event fills the header and starts the audio
 * download, and the download-finish event builds a MediaPlayer that seeks to the navigation
 * pinTime. LiveData observers push cards, titles and tags into the adapters. Those adapters are
 * created in onViewCreated, before onActivityCreated attaches the observers, so the lateinit
 * fields are set when data arrives. The seek bar refreshes itself through a 500 ms handler loop
 * started by updateSeekBar, and every seek first clears that handler.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.FragmentPodcastEdit2Binding
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.cloud.JoinInspodDialogFragment
import com.briribex.android.podsnote.screen.edit.CreateFirstNoteDialogFragment
import com.briribex.android.podsnote.screen.edit.podcast.adapter.PodcastCardAdapter2
import com.briribex.android.podsnote.screen.edit.youtube.outline.AllTagAdapter
import com.briribex.android.podsnote.screen.edit.youtube.outline.CardAdapter
import com.briribex.android.podsnote.screen.edit.youtube.outline.OutlineTag
import com.briribex.android.podsnote.screen.edit.youtube.outline.OutlineTagAdapter
import com.briribex.android.podsnote.util.NetworkUtil
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.SpUtil
import com.briribex.android.podsnote.util.TimeUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PodcastEditFragment2 : Fragment() {
    private var _binding: FragmentPodcastEdit2Binding? = null
    /**
     * Throws once onDestroyView has cleared _binding, which is why most listener bodies go through
     * _binding?. instead.
     */
    private val binding: FragmentPodcastEdit2Binding get() = _binding!!

    private val args: PodcastEditFragment2Args by navArgs()
    /**
     * projectId, isFirstAdd and pinTime are read lazily from the navigation arguments on first
     * use; projectId is also the parameter handed to the Koin view model factory below.
     */
    private val projectId: Long by lazy { args.projectId }
    private val isFirstAdd: Boolean by lazy { args.isFirstAdd }
    private val pinTime: Long by lazy { args.pinTime }
    private val viewModel: PodcastEditViewModel2 by viewModel { parametersOf(projectId) }

    private val logger: InspodLogger by inject()

    private lateinit var tagAdapter: OutlineTagAdapter
    private lateinit var cardAdapter: CardAdapter
    private lateinit var allTagAdapter: AllTagAdapter

    private lateinit var youtubeCardAdapter: PodcastCardAdapter2
    /**
     * Null until the download-finish event builds a player, and set back to null by the back-press
     * callback and onDestroy, so every use is null-aware.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Local file path of the downloaded audio; the transcribe callback returns early while it is
     * still null.
     */
    private var audioPath: String? = null
    /**
     * Duration in milliseconds taken from the prepared player; passed to the transcription preview
     * dialog.
     */
    private var audioDuration: Long = 0
    /**
     * removeCallbacksAndMessages(null) on this handler drops every pending post, including
     * progressRunner, which ends the seek bar loop until updateSeekBar runs again.
     */
    var mediaHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Calls updateSeekBar, which posts this runnable again, so the two form a self-repeating
     * refresh loop.
     */
    private val progressRunner = Runnable {
        updateSeekBar()
    }

    /**
     * True only until the first non-null card list arrives, so the jump to the pinned card happens
     * once.
     */
    private var isNeedScroll: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPodcastEdit2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags are only requested from the server while a network is available; the local tag
        // LiveData still feeds the drawer otherwise.
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchTags()
        }
        // Adapters must exist before the observers in onActivityCreated deliver data, because the
        // update handlers use the lateinit adapters directly.
        initToolBar()
        initMomentCard()
        initOutlineDrawer()

        // Logged-in users have the click logged with the login value and see the share dialog;
        // others have it logged with the non-login value and get the join dialog on the activity's
        // fragment manager.
        _binding?.layoutYoutubeEditShare?.setOnClickListener {
            val kdanCloudUser = viewModel.kdanCloudUser
            if (kdanCloudUser.isLogin()) {
                val bundle = Bundle()
                bundle.apply {
                    putString(
                        requireContext().getString(R.string.ep_Share_Click),
                        requireContext().getString(R.string.epv_NoteBtm_Login)
                    )
                }
                logger.log(
                    requireContext().getString(R.string.e_Type_Usage),
                    bundle
                )
                // The share dialog is shown from the callback given to saveCurrentCard rather than
                // right away.
                viewModel.saveCurrentCard {
                    PodcastShareDialogFragment(projectId)
                        .show(childFragmentManager, YOUTUBE_SHARE_TAG)
                }
            } else {
                val bundle = Bundle()
                bundle.apply {
                    putString(
                        requireContext().getString(R.string.ep_Share_Click),
                        requireContext().getString(R.string.epv_NoteBtm_NonLogin)
                    )
                }
                logger.log(
                    requireContext().getString(R.string.e_Type_Usage),
                    bundle
                )
                val type = requireContext().getString(R.string.epv_NoteBtm_share)
                JoinInspodDialogFragment(type)
                    .show(requireActivity().supportFragmentManager, JOIN_INSPOD_TAG)
            }
        }

        _binding?.layoutYoutubeEditOutline?.setOnClickListener {
            _binding?.viewGroupYoutubeEditDrawer?.openDrawer(Gravity.END)
        }

        // isPlaying is null when no player exists yet, so neither branch runs and the button does
        // nothing; the activated state drives the play or pause icon.
        _binding?.ivPodcastEditPlay?.setOnClickListener {
            val isPlaying = mediaPlayer?.isPlaying
            if (isPlaying == true) {
                it.isActivated = false
                mediaPlayer?.pause()
                updateSeekBar()
            } else if (isPlaying == false) {
                it.isActivated = true
                mediaPlayer?.start()
                updateSeekBar()
            }
        }

        _binding?.ivPodcastEditBackSec10?.setOnClickListener {
            val player = mediaPlayer ?: return@setOnClickListener
            // Pending refreshes are cleared first so updateSeekBar below restarts one loop from
            // the new position.
            mediaHandler.removeCallbacksAndMessages(null)
            // Clamped at zero: at 7,000 ms, stepping back 10 s lands on max(-3000, 0) = 0.
            val correctProgress = max(player.currentPosition - 10000, 0)
            mediaPlayer?.seekTo(correctProgress)
            updateSeekBar()
        }

        _binding?.ivPodcastEditForwardSec30?.setOnClickListener {
            val player = mediaPlayer ?: return@setOnClickListener
            mediaHandler.removeCallbacksAndMessages(null)
            // Clamped at the duration: at 50,000 ms of a 60,000 ms track, +30 s gives min(80000,
            // 60000) = 60000.
            val correctProgress = min(player.currentPosition + 30000, player.duration)
            mediaPlayer?.seekTo(correctProgress)
            updateSeekBar()
        }

        _binding?.seekBarPodcastEdit?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress is in whole seconds because the max is set to duration / 1000, so it is
            // multiplied by 1000 for the player; only user drags seek, since updateSeekBar's own
            // progress writes arrive with fromUser false.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaHandler.removeCallbacksAndMessages(null)
                    mediaPlayer?.seekTo(progress * 1000)
                    _binding?.tvPodcastEditCurrentTime?.text = TimeUtil.formatTime(progress * 1000L)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The loop stopped on each drag step restarts once the finger lifts.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateSeekBar()
            }
        })

        // Pinning is ignored while a tutorial backdrop is showing and when no player exists;
        // playback is paused at the pinned moment, and a new card is created only with a network
        // connection.
        _binding?.fbYoutubeEditPin?.setOnClickListener {
            if (binding.viewYoutubeEditPopupBg.isVisible) {
                return@setOnClickListener
            }

            val currentVideoTime = mediaPlayer?.currentPosition?.toLong()
                ?: return@setOnClickListener

            if (mediaPlayer?.isPlaying == true) {
                _binding?.ivPodcastEditPlay?.isActivated = false
                mediaPlayer?.pause()
                updateSeekBar()
            }

            if (NetworkUtil.isNetworkConnected(context)) {
                // Registers another back callback, in a disabled state, before the card is added.
                changeBackPressAction()
                val momentText = resources.getString(R.string.edit_note_moment)
                viewModel.addNewPinCard(currentVideoTime, momentText)
            }
        }

        // The dialog receives the player itself; its callback only forwards the chosen speed to
        // the view model, which later emits OnPlayerSpeedChange.
        binding.ivPodcastEditPlaySpeedControl.setOnClickListener {
            mediaPlayer?.let { player ->
                PodcastPlaySpeedDialogFragment(
                    player,
                    object : PodcastPlaySpeedDialogFragment.PodcastPlayerEventListener {
                        override fun onPlaySpeedChange(speed: Float) {
                            viewModel.changePlayerSpeed(speed)
                        }
                    }
                ).show(requireActivity().supportFragmentManager, PODCAST_PLAY_SPEED_TAG)
            }
        }

        // An empty listener still makes the backdrop clickable, so taps on it stop there instead
        // of reaching the controls beneath while a tutorial is up.
        binding.viewYoutubeEditPopupBg.setOnClickListener {
        }

        binding.layoutPgYoutubeEdit.setOnClickListener {
            // consume click event when PG shows
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered enabled, so this callback handles system back while the view exists.
        // changeBackPressAction adds separate callbacks that are registered disabled.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            // The player is released and the tutorials dismissed before saveAndExit; the screen
            // itself is popped later, when OnSaveFinish arrives.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            clearPopupWindows()
            if (isFirstAdd) {
                CreateFirstNoteDialogFragment()
                    .show(requireActivity().supportFragmentManager, CREATE_FIRST_NOTE_TAG)
            }
            viewModel.saveAndExit()
        }

        // Every observer is tied to viewLifecycleOwner, so they stop with the view; remote and
        // local sources of outline and all tags share handlers, and whichever emits last sets the
        // lists.
        viewModel.eventLiveData.observe(viewLifecycleOwner, this::onEvent)
        viewModel.titleLiveData.observe(viewLifecycleOwner, this::onTitleUpdate)
        viewModel.cardsLiveData.observe(viewLifecycleOwner, this::onCardsUpdate)
        viewModel.outlineTagsLiveData.observe(viewLifecycleOwner, this::onOutlineTagsUpdate)
        viewModel.allTagFlow.asLiveData().observe(viewLifecycleOwner, this::onAllTagsUpdate)
        viewModel.localOutlineTagLiveData.observe(viewLifecycleOwner, this::onOutlineTagsUpdate)
        viewModel.localAllTagLiveData.observe(viewLifecycleOwner, this::onAllTagsUpdate)
    }

    /**
     * Also releases the player when the fragment is destroyed without going through the back
     * callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Null events are ignored; every other event, including the cases with empty bodies, is passed
     * to onEventConsumed at the end.
     */
    private fun onEvent(_event: PodcastEditViewModel2.Event?) {
        val event = _event ?: return
        when (event) {
            is PodcastEditViewModel2.Event.OnSaveFinish -> {
                findNavController().popBackStack()
            }

            is PodcastEditViewModel2.Event.OnSearchPodcastStart -> {
                // The progress overlay has its own click listener that swallows taps while it is
                // shown.
                binding.layoutPgYoutubeEdit.isVisible = true
            }

            is PodcastEditViewModel2.Event.OnSearchPodcastFinish -> {
                // After the header is filled, the card list gets its decoration and tap handling,
                // and only then does the audio download start.
                _binding?.ivPodcastEditThumbnail?.let {
                    Glide.with(requireContext()).load(event.thumbnail)
                        .into(it)
                }
                _binding?.tvPodcastEditTitle?.text = event.title
                _binding?.tvPodcastEditAuthor?.text = event.author
                binding.layoutPgYoutubeEdit.isVisible = false
                // setup drawer
                val recyclerView = binding.rvYoutubeEditCards
                var viewTargetX = 0f
                var viewTargetY = 0f
                // Adds bottom space of half the list height under the last card so it can scroll
                // up toward the middle; a 1200 px tall list gives the last item a 600 px bottom
                // offset.
                val decorator = object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // extra space below the last card
                        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                            outRect.bottom = recyclerView.height / 2
                        }
                    }
                }
                recyclerView.addItemDecoration(decorator)
                // Records the touch-down point and, on touch-up, treats a move of at most 5 px on
                // both axes as a tap that clears card focus and redraws every card; down at (100,
                // 200) and up at (103, 204) counts, up at (100, 220) does not.
                recyclerView.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        viewTargetX = event.x
                        viewTargetY = event.y
                    }

                    if (event.action == MotionEvent.ACTION_UP) {
                        val id = view.id
                        if (id != 0) {
                            val moveDistanceX = abs(viewTargetX - event.x)
                            val moveDistanceY = abs(viewTargetY - event.y)
                            if (moveDistanceX <= 5f && moveDistanceY <= 5f) {
                                viewModel.removeFocus()
                                youtubeCardAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // Returning false leaves the event to the RecyclerView, so scrolling and child
                    // clicks still work.
                    return@setOnTouchListener false
                }
                val context = requireContext()
                // The download reports its progress, completion or failure back through the event
                // LiveData.
                viewModel.downloadAudio(
                    context,
                    event.audioUrl,
                    event.audioId
                )
            }

            is PodcastEditViewModel2.Event.OnSearchPodcastFailed -> {
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioStart -> {
                // While downloading, the player controls are hidden and only the download progress
                // bar is shown.
                _binding?.seekBarPodcastEdit?.visibility = View.GONE
                _binding?.tvPodcastEditCurrentTime?.visibility = View.GONE
                _binding?.tvPodcastEditEndTime?.visibility = View.GONE
                _binding?.ivPodcastEditBackSec10?.visibility = View.GONE
                _binding?.ivPodcastEditPlay?.visibility = View.GONE
                _binding?.ivPodcastEditForwardSec30?.visibility = View.GONE
                _binding?.pbPodcastEditDownloadProgress?.visibility = View.VISIBLE
                binding.ivPodcastEditPlaySpeedControl.visibility = View.GONE
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioFailed -> {
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioFinish -> {
                // Download done: the controls come back and the progress bar and download hint are
                // hidden.
                _binding?.seekBarPodcastEdit?.visibility = View.VISIBLE
                _binding?.tvPodcastEditCurrentTime?.visibility = View.VISIBLE
                _binding?.tvPodcastEditEndTime?.visibility = View.VISIBLE
                _binding?.ivPodcastEditBackSec10?.visibility = View.VISIBLE
                _binding?.ivPodcastEditPlay?.visibility = View.VISIBLE
                _binding?.ivPodcastEditForwardSec30?.visibility = View.VISIBLE
                _binding?.pbPodcastEditDownloadProgress?.visibility = View.GONE
                _binding?.tvPodcastEditDownloadHint?.visibility = View.GONE
                binding.ivPodcastEditPlaySpeedControl.visibility = View.VISIBLE

                // On a first add, the player tutorial is shown and the "first_add_podcast_note"
                // preference is written as false.
                if (isFirstAdd) {
                    _binding?.layoutPodcastEditInfo?.let { openPodcastPlayerTutorialView(it) }
                    val context1 = requireContext()
                    SpUtil.putBoolean(context1, "first_add_podcast_note", false)
                }
                // The player is prepared asynchronously and is stored in the field right away,
                // before preparation has completed.
                val mediaPlayer = MediaPlayer()
                audioPath = event.audioPath
                mediaPlayer.setDataSource(event.audioPath)
                mediaPlayer.prepareAsync()
                // Once prepared, the end time and seek bar max are set in seconds, for example
                // 125,400 ms gives a max of 125; the player then seeks to pinTime (milliseconds,
                // narrowed to Int) and the refresh loop starts.
                mediaPlayer.setOnPreparedListener {
                    _binding?.tvPodcastEditEndTime?.text = TimeUtil.formatTime(it.duration.toLong())
                    _binding?.seekBarPodcastEdit?.max = it.duration / 1000
                    audioDuration = it.duration.toLong()
                    mediaPlayer.seekTo(pinTime.toInt())
                    updateSeekBar()
                }
                // On completion only the seek bar and time label are reset to zero; the player's
                // position is left where it ended.
                mediaPlayer.setOnCompletionListener {
                    _binding?.seekBarPodcastEdit?.progress = 0
                    _binding?.tvPodcastEditCurrentTime?.text = TimeUtil.formatTime(0)
                }
                this@PodcastEditFragment2.mediaPlayer = mediaPlayer
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioProgressUpdate -> {
                _binding?.pbPodcastEditDownloadProgress?.progress = event.progress
            }

            is PodcastEditViewModel2.Event.OnTranscribeStatusUpdate -> {
                // The card named by the event is switched to PODCAST_CARD and the whole list is
                // redrawn.
                viewModel.setCardType(event.cardId, Card.CardType.PODCAST_CARD)
                youtubeCardAdapter.notifyDataSetChanged()
            }

            is PodcastEditViewModel2.Event.OnTranscribeFinish -> {
            }

            is PodcastEditViewModel2.Event.OnSaveCardFinish -> {
                // Finds the saved card by cardId and smooth-scrolls the main list to its index;
                // indexOf returns the first equal element, and a null index falls back to 0.
                viewModel.cardsLiveData.value?.let { card ->
                    card.forEach {
                        if (event.cardId == it.cardId) {
                            val scrollToPosition = viewModel.cardsLiveData.value?.indexOf(it)
                            binding.rvYoutubeEditCards.smoothScrollToPosition(scrollToPosition ?: 0)
                        }
                    }
                }
            }

            is PodcastEditViewModel2.Event.OnPlayerSpeedChange -> {
                // switch to normal color when play speed changes
                binding.ivPodcastEditPlaySpeedControl
                    .setTextColor(Color.parseColor("#000000"))
            }

            else -> {
            }
        }
        // Runs after every branch, so each event is reported consumed whether it had work or not.
        viewModel.onEventConsumed(event)
    }

    /**
     * The cast throws if the host activity is not MainActivity; the toolbar becomes the action bar
     * with its title hidden and the up arrow shown.
     */
    private fun initToolBar() {
        val activity = activity as MainActivity
        activity.setSupportActionBar(_binding?.toolBarYoutubeEdit)

        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Prepends an empty entry at index 0 and turns null tags into empty strings before submitting;
     * example ["a", null] becomes ["", "a", ""].
     */
    private fun onTagsUpdate(tags: List<String?>?) {
        if (tags == null) {
            return
        }
        val mutableList = tags.toMutableList()
        val tagList = mutableListOf<OutlineTag>()
        mutableList.add(0, "")
        mutableList.forEach {
            tagList.add(OutlineTag(it ?: "", false))
        }
        tagAdapter.submitList(tagList)
    }

    /**
     * A leading empty-named entry is inserted at index 0, its flag true while the add-tag card is
     * visible; the add-tag handlers also select index 0.
     */
    private fun onOutlineTagsUpdate(outlineTags: Set<OutlineTag>?) {
        if (outlineTags == null) {
            return
        }
        val hide = binding.cvYoutubeEditNavigationAddTag.visibility == View.GONE
        val mutableList = outlineTags.toMutableList()
        mutableList.add(0, OutlineTag("", !hide))
        tagAdapter.submitList(mutableList)
    }

    /**
     * Drops "youtube" and "podcast" case-insensitively after trimming, keeping nulls and the
     * original order; {"News", " YouTube ", "podcast", "Tech"} gives ["News", "Tech"].
     */
    private fun onAllTagsUpdate(allTags: Set<String?>?) {
        if (allTags == null) {
            return
        }
        val allTagsFilterYoutubeAndPodcast = ArrayList<String?>()
        allTags.forEach {
            if (it?.lowercase()?.trim() != "youtube") {
                allTagsFilterYoutubeAndPodcast.add(it)
            }
        }

        val allTagsFilterYoutubeAndPodcast2 = ArrayList<String?>()
        allTagsFilterYoutubeAndPodcast.forEach {
            if (it?.lowercase()?.trim() != "podcast") {
                allTagsFilterYoutubeAndPodcast2.add(it)
            }
        }
        allTagAdapter.submitList(allTagsFilterYoutubeAndPodcast2.toSet().toList())
    }

    /**
     * The title is written to both the header and the editable drawer field.
     */
    private fun onTitleUpdate(title: String?) {
        _binding?.tvYoutubeEditTitle?.text = title
        _binding?.tvYoutubeEditNavigationTitle?.setText(title)
    }

    /**
     * Both adapters get the same list; the drawer adapter is also redrawn in full on each update.
     */
    private fun onCardsUpdate(cards: List<Card>?) {
        if (cards == null) {
            return
        }
        youtubeCardAdapter.submitList(cards)
        cardAdapter.submitList(cards)
        cardAdapter.notifyDataSetChanged()

        // Scrolls once to the card whose pinTime matches the argument, the last match winning and
        // 0 if none match; pin times [0, 30000, 90000] with an argument of 90000 jump to index 2.
        if (isNeedScroll) {
            var jumpTo = 0
            cards.forEach {
                if (it.pinTime == pinTime) {
                    jumpTo = cards.indexOf(it)
                }
            }
            binding.rvYoutubeEditCards.smoothScrollToPosition(jumpTo)
            isNeedScroll = false
        }
    }

    private fun initMomentCard() {
        // The description, transcription and name edit callbacks each register a back callback
        // before forwarding the edit, and seekTo stops and restarts the refresh loop around the
        // jump.
        youtubeCardAdapter = PodcastCardAdapter2(
            removeFocus = {
                viewModel.removeFocus(it)
            },
            changeType = { position, type ->
                viewModel.setCardType(position, type)
                youtubeCardAdapter.notifyItemChanged(position)
            },
            updateDescription = { position, description ->
                changeBackPressAction()
                viewModel.updateCardDescription(position, description)
            },
            updateTranscription = { position, transcription ->
                changeBackPressAction()
                viewModel.updateCardTranscription(position, transcription)
            },
            updateName = { position, name ->
                changeBackPressAction()
                viewModel.updateCardName(position, name)
            },
            seekTo = {
                mediaHandler.removeCallbacksAndMessages(null)
                mediaPlayer?.seekTo(it)
                updateSeekBar()
            },
            openMoreMenu = { position, anchor ->
                openMoreMenu(position, anchor)
            },
            transcribe = { start, end, name ->
                // do transcribe
                val kdanCloudUser = viewModel.kdanCloudUser
                if (kdanCloudUser.isLogin()) {
                    // Transcription needs a logged-in user and a downloaded file; playback is
                    // paused, the loop is stopped and the current position is stored in the view
                    // model before the preview dialog opens.
                    val path = audioPath ?: return@PodcastCardAdapter2
                    _binding?.ivPodcastEditPlay?.isActivated = false
                    mediaHandler.removeCallbacksAndMessages(null)
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.pause()
                    }
                    viewModel.setCurrentPlayTime(mediaPlayer?.currentPosition?.toLong() ?: 0)
                    // Arguments go in the order end, duration, start, name and the
                    // "first_transcribe_podcast" flag, which defaults to true when unset.
                    val transcribeDialog: TranscribePreviewDialogFragment =
                        TranscribePreviewDialogFragment.create(
                            end,
                            audioDuration,
                            start,
                            name,
                            SpUtil.getBoolean(requireContext(), "first_transcribe_podcast", true)
                        ).apply {
                            // The dialog drives the same player through these callbacks, so play,
                            // pause and seek inside it keep the main button and seek bar in step.
                            setPlay {
                                _binding?.ivPodcastEditPlay?.isActivated = true
                                mediaPlayer?.start()
                                updateSeekBar()
                            }
                            setPause {
                                _binding?.ivPodcastEditPlay?.isActivated = false
                                mediaHandler.removeCallbacksAndMessages(null)
                                mediaPlayer?.pause()
                            }
                            setSeekTo { time ->
                                mediaHandler.removeCallbacksAndMessages(null)
                                mediaPlayer?.seekTo(time.toInt())
                                updateSeekBar()
                            }
                            setGetCurrentTime {
                                mediaPlayer?.currentPosition?.toLong() ?: 0L
                            }
                            setExpandClick {
                            }
                            // viewModel is qualified because inside apply the receiver is the
                            // dialog; the file path comes from audioPath, captured when the dialog
                            // opened.
                            setTranscribeClick { startTime, endTime, language ->
                                dismiss()
                                this@PodcastEditFragment2.viewModel.transcribe(
                                    path,
                                    startTime,
                                    endTime,
                                    language
                                )
                            }
                            setCancelClick {
                                this@PodcastEditFragment2.viewModel.cancelTranscribe()
                            }
                        }
                    transcribeDialog.show(childFragmentManager, TRANSCRIBE_TAG)
                } else {
                    val type =
                        requireContext().getString(R.string.epv_Podcast_transcribe)
                    JoinInspodDialogFragment(type)
                        .show(requireActivity().supportFragmentManager, JOIN_INSPOD_TAG)
                }
            }
        )
        // Moment cards are shown in a vertical, non-reversed list.
        _binding?.rvYoutubeEditCards?.apply {
            adapter = youtubeCardAdapter
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
        }
    }

    private fun initOutlineDrawer() {
        _binding?.tvYoutubeEditNavigationTitle?.let { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Blank text leaves the header title unchanged, and losing focus copies the header
                // back into the field, so clearing the field and leaving it restores the last
                // non-blank title.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isBlank()) {
                        return
                    }
                    _binding?.tvYoutubeEditTitle?.text = s.toString()
                }
            })
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Gaining focus registers another disabled back callback.
                    changeBackPressAction()
                } else {
                    _binding?.tvYoutubeEditNavigationTitle?.setText(
                        _binding?.tvYoutubeEditTitle?.text
                    )
                }
            }
        }

        // Tag clicks and opening the add-tag card both redraw the whole tag list after changing
        // the selection; delete also registers a back callback, while edit does not.
        tagAdapter = OutlineTagAdapter(clickTag = {
            viewModel.selectOutlineTag(it)
            tagAdapter.notifyDataSetChanged()
        }, deleteTag = {
            changeBackPressAction()
            viewModel.deleteTag(it, projectId)
        }, editTag = { tagOld, tagNew ->
            viewModel.editTag(tagOld, tagNew, projectId)
        }, openAddTag = {
            openAddTagView()
            viewModel.selectOutlineTag(0)
            tagAdapter.notifyDataSetChanged()
        })

        _binding?.ivYoutubeEditNavigationBack?.setOnClickListener {
            _binding?.viewGroupYoutubeEditDrawer?.closeDrawer(Gravity.END)
        }

        // Tag chips are placed in rows, aligned to the start.
        _binding?.rvYoutubeEditNavigationTag?.apply {
            adapter = tagAdapter
            val layoutManager = FlexboxLayoutManager(this.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            this.layoutManager = layoutManager
        }

        // A card tapped in the drawer seeks the player and starts it if it was paused, then
        // scrolls the main list to that card and closes the drawer; with no player, isPlaying is
        // null and playback is not started.
        cardAdapter = CardAdapter(
            seekTo = { time, position ->
                mediaPlayer?.seekTo(time)
                val isPlaying = mediaPlayer?.isPlaying
                if (isPlaying == false) {
                    _binding?.ivPodcastEditPlay?.isActivated = true
                    mediaPlayer?.start()
                    updateSeekBar()
                }
                binding.rvYoutubeEditCards.smoothScrollToPosition(position)
                _binding?.viewGroupYoutubeEditDrawer?.closeDrawer(Gravity.END)
            }
        )
        _binding?.rvYoutubeEditNavigationCard?.apply {
            adapter = cardAdapter
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
        }

        // Choosing an existing tag only fills the add-tag field; the add button still has to be
        // pressed.
        allTagAdapter = AllTagAdapter(clickAllTag = {
            _binding?.etYoutubeEditNavigationAddTag?.setText(it)
        })

        _binding?.rvYoutubeEditNavigationAllTag?.apply {
            adapter = allTagAdapter
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
        }

        _binding?.ivYoutubeEditNavigationAddTag?.setOnClickListener {
            // The check uses the trimmed text but addTag receives the raw field text, so "  Music
            // " passes as "Music" yet is added as "  Music "; the field is cleared and the add-tag
            // card toggled either way.
            val addTagName = _binding?.etYoutubeEditNavigationAddTag?.text.toString().trim()
            if (addTagName.isNotEmpty()) {
                if (addTagName.lowercase().trim() != "youtube" &&
                    addTagName.lowercase().trim() != "podcast"
                ) {
                    changeBackPressAction()
                    viewModel.addTag(_binding?.etYoutubeEditNavigationAddTag?.text.toString(), projectId)
                }
            }
            _binding?.etYoutubeEditNavigationAddTag?.setText("")
            openAddTagView()
            viewModel.selectOutlineTag(0)
            tagAdapter.notifyDataSetChanged()
        }

        _binding?.etYoutubeEditNavigationAddTag?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // enable ends up true when the text is empty or a reserved word, and that case
                // shows the disabled icon; only the icon changes, the add click does its own
                // check.
                val enable = !(
                    s.toString().isNotEmpty() &&
                        s.toString().lowercase()
                            .trim() != "podcast" &&
                        s.toString().lowercase()
                            .trim() != "youtube"
                    )
                if (enable) {
                    _binding?.ivYoutubeEditNavigationAddTag?.setImageResource(R.drawable.ic_edit_outline_add_tag_disable)
                } else {
                    _binding?.ivYoutubeEditNavigationAddTag?.setImageResource(R.drawable.ic_edit_outline_add_tag_enable)
                }
            }
        })

        _binding?.viewGroupYoutubeEditDrawer?.addDrawerListener(object :
                DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerOpened(drawerView: View) {
                }

                // Closing the drawer hides the add-tag card and renames the note from the header
                // title, which already holds the last non-blank drawer text.
                override fun onDrawerClosed(drawerView: View) {
                    _binding?.cvYoutubeEditNavigationAddTag?.visibility = View.GONE
                    viewModel.renameNote(_binding?.tvYoutubeEditTitle?.text.toString())
                }
            })
    }

    /**
     * Builds a focusable popup with share and delete entries below the anchor; width / -1 is the
     * negative width, so a 48 px anchor shifts the popup 48 px left.
     */
    private fun openMoreMenu(position: Int, viewAnchor: View) {
        val contentView = LayoutInflater.from(viewAnchor.context)
            .inflate(R.layout.view_youtube_more_popup_window, null)

        val morePopupWindow = PopupWindow(viewAnchor.context)
        morePopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        morePopupWindow.contentView = contentView
        morePopupWindow.isFocusable = true
        morePopupWindow.showAsDropDown(viewAnchor, viewAnchor.width / -1, 0)
        contentView.findViewById<ConstraintLayout>(R.id.layout_youtube_more_share).setOnClickListener {
            val kdanCloudUser = viewModel.kdanCloudUser
            // A logged-in share saves the current card and, in the save callback, closes the menu
            // and opens the share dialog; otherwise the join dialog opens and the menu stays up.
            if (kdanCloudUser.isLogin()) {
                viewModel.saveCurrentCard {
                    morePopupWindow.dismiss()
                    PodcastShareDialogFragment(projectId)
                        .show(childFragmentManager, YOUTUBE_SHARE_TAG)
                }
            } else {
                val type = requireContext().getString(R.string.epv_NoteMoment_share)
                JoinInspodDialogFragment(type)
                    .show(requireActivity().supportFragmentManager, JOIN_INSPOD_TAG)
            }
        }
        // The delete confirmation dialog is given the card position.
        contentView.findViewById<ConstraintLayout>(R.id.layout_youtube_more_delete).setOnClickListener {
            morePopupWindow.dismiss()
            EditDeleteCardDialogFragment(position)
                .show(childFragmentManager, DELETE_CARD_TAG)
        }
    }

    /**
     * Toggles the add-tag card between VISIBLE and GONE; INVISIBLE or a missing binding leaves it
     * as it is.
     */
    private fun openAddTagView() {
        val visibility = _binding?.cvYoutubeEditNavigationAddTag?.visibility
        when (visibility) {
            View.VISIBLE -> {
                _binding?.cvYoutubeEditNavigationAddTag?.visibility = View.GONE
            }

            View.GONE -> {
                _binding?.cvYoutubeEditNavigationAddTag?.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    /**
     * Returns without posting when no player exists, which ends the loop; otherwise the position
     * in milliseconds is rounded to seconds for the bar, so 12,600 ms shows 13, and the next
     * refresh is posted 500 ms later.
     */
    internal fun updateSeekBar() {
        val player = mediaPlayer ?: return
        val correctProgress = ((player.currentPosition / 1000.toDouble())).roundToInt()
        _binding?.seekBarPodcastEdit?.progress = correctProgress
        _binding?.tvPodcastEditCurrentTime?.text =
            TimeUtil.formatTime(player.currentPosition.toLong())

        mediaHandler.postDelayed(progressRunner, 500)
    }

    /**
     * Starts as an empty window so clearPopupWindows can call dismiss before any tutorial has been
     * shown.
     */
    private var openPodcastPlayerTutorialPopup: PopupWindow = PopupWindow()
    /**
     * Shows the backdrop, then the player tutorial centered under the anchor: x = (anchor width -
     * tutorial width) / 2, so 1000 px and 800 px give an offset of 100.
     */
    private fun openPodcastPlayerTutorialView(viewAnchor: View) {
        binding.viewYoutubeEditPopupBg.isVisible = true
        val popupView = LayoutInflater.from(viewAnchor.context)
            .inflate(R.layout.view_podcast_edit_player_toturial, null)

        openPodcastPlayerTutorialPopup = PopupWindow(viewAnchor.context)
            .apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                contentView = popupView
                isFocusable = false
                // Dismissing this tutorial, by Next or otherwise, chains straight into the pin
                // tutorial on the pin button.
                setOnDismissListener {
                    _binding?.fbYoutubeEditPin?.let { openPinMomentTutorialView(it) }
                    openPodcastPlayerTutorialPopup.dismiss()
                }
                showAsDropDown(
                    viewAnchor,
                    (viewAnchor.width - resources.getDimension(R.dimen.tutorialDialog_width).toInt()) / 2,
                    resources.getDimension(R.dimen.tutorialDialog_y_offset).toInt()
                )
            }

        popupView.findViewById<TextView>(R.id.tv_youtube_edit_player_tutorial_next).setOnClickListener {
            openPodcastPlayerTutorialPopup.dismiss()
        }

        popupView.findViewById<TextView>(R.id.tv_youtube_edit_player_tutorial_skip).setOnClickListener {
            // not show the next pin moment tutorial popup and click outside can dismiss the podcast player tutorial popup
            openPodcastPlayerTutorialPopup.setOnDismissListener(null)
            binding.viewYoutubeEditPopupBg.isGone = true
            openPodcastPlayerTutorialPopup.dismiss()
        }
    }

    private var openPinMomentTutorialPopup: PopupWindow = PopupWindow()
    /**
     * Places the tutorial above the pin button: x = -tutorial width + half the anchor width + x
     * offset, y = -(anchor height + tutorial height + y offset); a 56 px anchor, 300×150 tutorial
     * and offsets 20 and 10 give (-252, -216).
     */
    private fun openPinMomentTutorialView(viewAnchor: View) {
        val popupView = LayoutInflater.from(viewAnchor.context)
            .inflate(R.layout.view_edit_note_pin_toturial, null)

        openPinMomentTutorialPopup = PopupWindow(viewAnchor.context)
            .apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                contentView = popupView
                isFocusable = false
                // Closing the pin tutorial, the last step of the chain, hides the backdrop.
                setOnDismissListener {
                    binding.viewYoutubeEditPopupBg.isGone = true
                    openPinMomentTutorialPopup.dismiss()
                }
                showAsDropDown(
                    viewAnchor,
                    -(resources.getDimension(R.dimen.tutorialDialog_width).toInt()) + viewAnchor.width / 2
                        + resources.getDimension(R.dimen.tutorialDialog_x_offset).toInt(),
                    -(
                        viewAnchor.height + resources.getDimension(R.dimen.tutorialDialog_height)
                            .toInt() + resources.getDimension(R.dimen.tutorialDialog_y_offset).toInt()
                        )
                )
            }

        popupView.findViewById<TextView>(R.id.tv_youtube_edit_pin_tutorial_got_it).setOnClickListener {
            openPinMomentTutorialPopup.dismiss()
        }
    }

    private fun switchToHomeFragment() {
        // Used by the disabled back callbacks to go straight to the home screen.
        val directions = PodcastEditFragment2Directions.actionPodcastEditFragmentToHomeFragment()
        findNavController().navigate(directions)
    }

    private fun changeBackPressAction() {
        // Each call adds one more callback owned by the fragment in a disabled state; the
        // dispatcher skips disabled callbacks, so the enabled one from onActivityCreated handles
        // back presses.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            if (isFirstAdd) {
                CreateFirstNoteDialogFragment()
                    .show(requireActivity().supportFragmentManager, CREATE_FIRST_NOTE_TAG)
            }
            switchToHomeFragment()
            clearPopupWindows()
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    private fun clearFocus() {
        // Does nothing without a context or a focused view in the activity; otherwise the keyboard
        // is hidden and focus cleared.
        context?.let { context ->
            val view = activity?.currentFocus ?: return
            ScreenUtil.hideKeyboard(context, view)
            view.clearFocus()
        }
    }

    /**
     * Dismisses both tutorial windows; dismiss on a window that is not showing has no effect.
     */
    private fun clearPopupWindows() {
        openPodcastPlayerTutorialPopup.dismiss()
        openPinMomentTutorialPopup.dismiss()
    }

    /**
     * Fragment-manager tags for the dialogs this screen opens.
     */
    companion object {
        private const val DELETE_CARD_TAG = "deleteCardTag"
        private const val CREATE_FIRST_NOTE_TAG = "createFirstNoteTag"
        private const val PODCAST_PLAY_SPEED_TAG = "podcastPlaySpeedTag"
        private const val TRANSCRIBE_TAG = "transcribe_tag"
        private const val YOUTUBE_SHARE_TAG = "youtubeShareTag"
        private const val JOIN_INSPOD_TAG = "joinInspodTag"
    }
}
