/*
 * Edits a podcast note by showing its cards in a RecyclerView, playing the podcast through a
 * PodcastAudioController and passing card edits, pins, transcription requests, favorite and share
 * actions to PodcastEditViewModel2. The view model publishes cards, one-shot events, favorite
 * state and title through LiveData that is observed from onActivityCreated. The fragment answers
 * by updating the adapter, the information drawer and which controls are visible. While the
 * podcast is being looked up and downloaded, the list, the pin button and the drawer are locked;
 * OnDownloadAudioFinish stores audioPath and unlocks them. initView must run before any other view
 * access because it fills the lateinit view fields.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.databinding.FragmentPodcastEditBinding
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.label.data.Label
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.screen.edit.EditCardListener
import com.briribex.android.podsnote.screen.edit.podcast.adapter.PodcastCardAdapter
import com.briribex.android.podsnote.screen.recyclerview.RecyclerViewClickHandler
import com.briribex.android.podsnote.screen.recyclerview.SmoothScrollLinearLayoutManager
import com.briribex.android.podsnote.screen.widget.NoteInformationBar
import com.briribex.android.podsnote.screen.widget.PodcastAudioController
import com.briribex.android.podsnote.screen.widget.PodcastDownloadProgressView
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.ShareNoteUtil
import com.briribex.android.podsnote.util.SpUtil
import com.briribex.cloud.screen.model.KdanCloudUser
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The fragment is the adapter's EditCardListener, which receives per-card edits by position. It is
 * also the drawer's NoteInfoEventListener, which receives title, tag and card-list changes and
 * card clicks.
 */
class PodcastEditFragment : Fragment(), EditCardListener, NoteInformationBar.NoteInfoEventListener {
    companion object {
        /**
         * This id marks a message on toastHandler while the favorite toast is showing.
         * TOAST_DURATION is how long, in milliseconds, the toast card stays visible.
         */
        private const val TOAST_MESSAGE_ID = 6666
        private const val TOAST_DURATION = 1000L
        /**
         * This is the tag for the transcribe preview dialog in childFragmentManager.
         */
        private const val TRANSCRIBE_TAG = "transcribe_tag"
    }

    private val args by navArgs<PodcastEditFragmentArgs>()

    /**
     * Both values are read lazily from the navigation arguments. targetPosition is the card to
     * jump to when the cards first arrive.
     */
    private val projectId by lazy { args.projectId }
    private val targetPosition by lazy { args.position }

    /**
     * This flag is true only until the first batch of inserted items. After that, insertions
     * smooth-scroll instead of jumping to targetPosition.
     */
    private var needScrollToPosition = true

    /**
     * This is the local path of the downloaded audio, and it is null until OnDownloadAudioFinish.
     * It is a fragment field, so it outlives onDestroyView and lets a recreated view reload the
     * audio.
     */
    private var audioPath: String? = null

    /**
     * The binding is valid only between onCreateView and onDestroyView. Reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: FragmentPodcastEditBinding? = null
    private val binding get() = _binding!!

    private lateinit var toolBar: Toolbar
    private lateinit var titleText: TextView

    private lateinit var podcastCards: RecyclerView
    private lateinit var podcastCardAdapter: PodcastCardAdapter

    private lateinit var pinBtn: FloatingActionButton

    private lateinit var addFavoriteBtn: ImageView

    private lateinit var noteInformation: NoteInformationBar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var showInformationBtn: ImageView

    private lateinit var favoriteToast: CardView
    /**
     * The handler runs on the main looper, so the delayed hide of favoriteToast touches views on
     * the UI thread.
     */
    private val toastHandler = Handler(Looper.getMainLooper())

    private lateinit var disableBackground: FrameLayout
    private lateinit var audioController: PodcastAudioController

    private lateinit var downloadProgress: PodcastDownloadProgressView

    private lateinit var shareBackground: ConstraintLayout

    private lateinit var shareBtn: ImageView
    private lateinit var shareMoreBtn: Button
    private lateinit var shareFbBtn: Button
    private lateinit var shareTwitterBtn: Button

    private lateinit var addBottomTextBtn: View

    /**
     * projectId is passed to the Koin factory as a parameter, so the navigation arguments must be
     * available when the view model is first accessed.
     */
    private val viewModel: PodcastEditViewModel2 by viewModel { parametersOf(projectId) }

    /**
     * The user is resolved from Koin's root scope on first use. It supplies the account used in
     * the first-pin preference key.
     */
    private val kdanCloudUser: KdanCloudUser by lazy { getKoin().rootScope.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPodcastEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller belongs to the view, so it is released together with the view.
        audioController.release()
        // Dropping the binding releases the destroyed view hierarchy. The lateinit view fields are
        // set again by initView on the next onViewCreated.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView has to run first because every listener set below uses the lateinit view fields
        // it assigns.
        initView()
        // On first creation audioPath is null and the audio arrives later through
        // OnDownloadAudioFinish. After view recreation, the already downloaded file is loaded
        // again here.
        audioPath?.let { audioController.setAudio(it) }
        initToolBar()

        val listener = this
        // The adapter callbacks are, in order: insert a text card, seek the audio, delete a card,
        // expand or collapse, scroll, open the transcribe dialog, and query the expanded state.
        podcastCardAdapter = PodcastCardAdapter(
            listener,
            { position ->
                podcastCards.smoothScrollToPosition(position)
                // The list scrolls to the position first, and then the view model inserts a new
                // text card at that same index.
                viewModel.addNewTextCard(position)
            },
            { progress ->
                audioController.seekTo(progress)
            },
            { position ->
                viewModel.deleteCard(position)
            },
            { id, isExpand ->
                if (isExpand) {
                    // Expanded state is kept in the view model by card id. The last callback reads
                    // it back for the adapter.
                    viewModel.expandCard(id)
                } else {
                    viewModel.collapseCard(id)
                }
            },
            { position ->
                podcastCards.smoothScrollToPosition(position)
            },
            { cardId, audioId, cardName ->
                val path = (audioPath ?: return@PodcastCardAdapter)

                // Playback is paused before the dialog opens. The current time is saved so that
                // cancelClick can restore it; a null time is stored as 0.
                audioController.pause()
                viewModel.currentPlayTime = audioController.currentTime ?: 0L
                val duration = audioController.duration
                // This flag defaults to true when the preference is absent and is passed to the
                // dialog as its first-show argument.
                val firstTranscribeShow = SpUtil.getBoolean(
                    requireContext(),
                    "first_transcribe_podcast",
                    true
                )
                // The dialog gets lambdas that drive the same audioController, so previewing
                // inside the dialog moves the main player.
                TranscribePreviewDialogFragment.create(
                    audioId,
                    duration,
                    cardId,
                    cardName,
                    firstTranscribeShow
                ).apply {
                    play = {
                        audioController.play(false)
                    }
                    pause = {
                        audioController.pause()
                    }
                    seekTo = { time -> audioController.seekTo(time.toLong(), false) }
                    // A null current time is reported to the dialog as 0.
                    getCurrentTime = { (audioController.currentTime ?: 0).toInt() }
                    expandClick = {
                        viewModel.collapseCard(cardId)
                        podcastCardAdapter.clickPinCardExpand(cardId)
                    }
                    // Transcription uses the path captured when the dialog opened. It does nothing
                    // if the fragment is detached and context is null.
                    transcribeClick = { transcribeAudioId, startTime, endTime ->
                        context?.let {
                            viewModel.transcribe(
                                it,
                                path,
                                transcribeAudioId,
                                startTime,
                                endTime
                            )
                        }
                    }
                    // Cancelling seeks back to the play time saved before the dialog opened.
                    cancelClick = {
                        audioController.seekTo(viewModel.currentPlayTime)
                    }

                    // The dialog is shown in childFragmentManager, so it belongs to this fragment
                    // rather than the activity.
                    this@PodcastEditFragment.childFragmentManager.let { fragmentManager ->
                        show(fragmentManager, TRANSCRIBE_TAG)
                    }
                }
            },
            { viewModel.isCardExpand(it) }
        )
        podcastCards.apply {
            // The observer is registered before the adapter is attached, so it sees the first
            // submitList. Example: opened with position 5, the first list of 10 cards jumps to 5
            // and clears the flag. Any later insertion, such as a new pin card, smooth-scrolls
            // with the adapter's itemCount as the target.
            podcastCardAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (needScrollToPosition) {
                        podcastCards.scrollToPosition(targetPosition)
                        needScrollToPosition = false
                    } else {
                        podcastCards.smoothScrollToPosition(podcastCardAdapter.itemCount)
                    }
                }
            })
            adapter = podcastCardAdapter
            layoutManager = SmoothScrollLinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // This listener hides the bottom bar and pin button while the list is shorter than its
            // first measured height, such as when the soft keyboard covers it. Example: baseline
            // bottom 1800, keyboard shrinks it to 1000, both are hidden; back at 1800 they return.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                var originalBottom: Int? = null
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The local value shadows the listener's field. The first layout call stores
                    // its bottom as the baseline for every later comparison.
                    val originalBottom =
                        if (originalBottom != null) originalBottom!! else bottom.also {
                            originalBottom = it
                        }
                    if (bottom < originalBottom) {
                        binding.viewGroupPodcastEditActionBottomBar.visibility =
                            View.INVISIBLE

                        pinBtn.visibility = View.INVISIBLE
                    } else {
                        binding.viewGroupPodcastEditActionBottomBar.visibility = View.VISIBLE
                        pinBtn.visibility = View.VISIBLE
                    }
                }
            })
        }

        pinBtn.setOnClickListener {
            onPinClick()
        }

        addFavoriteBtn.setOnClickListener {
            onAddFavoriteClick()
        }

        // The information drawer slides in from the end edge.
        showInformationBtn.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.END)
        }

        noteInformation.setEventListener(this)
        noteInformation.setType(Note.NoteType.PODCAST)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // Opening the drawer hides the keyboard so that an edited card does not keep focus
                // behind it.
                clearFocus()
            }

            override fun onDrawerClosed(drawerView: View) {
                // When the drawer closes, the information bar is told to close as well.
                noteInformation.close()
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        // share
        shareBackground.setOnClickListener {
            // Tapping the share overlay background toggles the panel closed, just as the share
            // button does.
            onShareClick()
        }

        shareBtn.setOnClickListener {
            onShareClick()
        }

        shareMoreBtn.setOnClickListener {
            onShareMoreClick()
        }

        shareFbBtn.setOnClickListener {
            onShareFbClick()
        }

        shareTwitterBtn.setOnClickListener {
            onShareTwitterClick()
        }

        // The touch handler is installed on the list. Taps on the list and on the add-text view
        // both go to addTextCardAtBottom.
        podcastCards.setOnTouchListener(RecyclerViewClickHandler(podcastCards))

        podcastCards.setOnClickListener {
            addTextCardAtBottom()
        }

        addBottomTextBtn.setOnClickListener {
            addTextCardAtBottom()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back presses only ask the view model to save. Navigation happens later, when
        // OnSaveFinish arrives. The callback is tied to the view lifecycle, so it is removed with
        // the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.saveAndExit()
        }

        // All observers use viewLifecycleOwner, so they stop before _binding is cleared and start
        // again for a new view.
        viewModel.cardsLiveData.observe(viewLifecycleOwner, this::onCardsUpdate)
        viewModel.eventLiveData.observe(viewLifecycleOwner, this::onEvent)
        viewModel.isFavoriteLiveData.observe(viewLifecycleOwner, this::onFavoriteUpdate)
        viewModel.titleLiveData.observe(viewLifecycleOwner, this::onTitleUpdate)
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the fragment stops, for example when the app goes to the
        // background.
        audioController.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * This method caches views from the binding into the lateinit fields and must be called right
     * after the binding is inflated.
     */
    private fun initView() {
        toolBar = binding.toolBarPodcastEdit
        titleText = binding.tvPodcastEditTitle
        podcastCards = binding.rvPodcastEditCards
        pinBtn = binding.fbPodcastEditPin
        addFavoriteBtn = binding.ivPodcastEditFavorite
        noteInformation = binding.viewPodcastEditInformation
        drawerLayout = binding.viewGroupPodcastEditDrawer
        showInformationBtn = binding.ivPodcastEditMore
        favoriteToast = binding.cardViewPodcastEditToast
        audioController = binding.viewPodcastEditController
        disableBackground = binding.viewGroupPodcastEditDisable
        shareBtn = binding.ivPodcastEditShare
        shareBackground = binding.viewGroupPodcastEditShare
        shareMoreBtn = binding.btnPodcastEditMore
        shareFbBtn = binding.btnPodcastEditFb
        shareTwitterBtn = binding.btnPodcastEditTwitter
        addBottomTextBtn = binding.viewPodcasteEditAddText
        downloadProgress = binding.pbPodcastEditDownloadProgress
    }

    /**
     * The toolbar becomes the host activity's action bar with its title hidden and the up arrow
     * shown. The note title is shown in titleText instead.
     */
    private fun initToolBar() {
        (activity as MainActivity).run {
            setSupportActionBar(toolBar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Each non-null event is handled and then reported through onEventConsumed. The exception is
     * OnSearchPodcastFinish on a detached fragment, which returns before that call.
     */
    private fun onEvent(event: PodcastEditViewModel2.Event?) {
        if (event == null) return

        when (event) {
            is PodcastEditViewModel2.Event.OnSaveFinish -> {
                findNavController().popBackStack()
            }

            is PodcastEditViewModel2.Event.OnSearchPodcastStart -> {
                // While the podcast is searched, the overlay covers the screen, the list and pin
                // button are removed, the drawer is locked closed, and the info button is
                // disabled.
                disableBackground.visibility = View.VISIBLE
                pinBtn.visibility = View.GONE
                podcastCards.visibility = View.GONE
                drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.END
                )
                showInformationBtn.isClickable = false
            }

            is PodcastEditViewModel2.Event.OnSearchPodcastFinish -> {
                // If the fragment is detached, it removes the overlay and leaves the screen
                // instead of starting the download.
                val context = context ?: run {
                    disableBackground.visibility = View.GONE
                    findNavController().popBackStack()
                    return
                }

                audioController.setThumbnail(event.thumbnail)
                audioController.setTitle(event.title)
                audioController.setAuthor(event.author)
                // The download starts with the event's URL and id. Progress, failure and
                // completion come back as further events.
                viewModel.downloadAudio(context, event.audioUrl, event.audioId)
            }

            is PodcastEditViewModel2.Event.OnSearchPodcastFailed -> {
                Toast.makeText(context, "Search Information Failed.", Toast.LENGTH_LONG).show()
                findNavController().popBackStack()
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioStart -> {
                downloadProgress.visibility = View.VISIBLE
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioFailed -> {
                Toast.makeText(context, "Download Audio Failed.", Toast.LENGTH_LONG).show()
                findNavController().popBackStack()
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioFinish -> {
                // The path is stored for transcription and view recreation. The remaining lines
                // undo every lock set at OnSearchPodcastStart and also hide the progress view.
                audioPath = event.audioPath
                audioController.setAudio(event.audioPath)
                disableBackground.visibility = View.GONE
                downloadProgress.visibility = View.GONE
                pinBtn.visibility = View.VISIBLE
                podcastCards.visibility = View.VISIBLE
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                showInformationBtn.isClickable = true
            }

            is PodcastEditViewModel2.Event.OnDownloadAudioProgressUpdate -> {
                downloadProgress.setProgress(event.progress)
            }

            is PodcastEditViewModel2.Event.OnTranscribeStatusUpdate -> {
                // A null status is ignored and does not change the adapter.
                event.status?.let {
                    podcastCardAdapter.updateTranscribeStatus(
                        event.cardId,
                        it
                    )
                }
            }

            is PodcastEditViewModel2.Event.OnTranscribeFinish -> {
                podcastCardAdapter.addTranscription(
                    event.cardId,
                    event.transcription
                )
            }

            is PodcastEditViewModel2.Event.OnSaveCardStart -> {
                // The pin button stays disabled while a card save is in progress and is re-enabled
                // by OnSaveCardFinish.
                pinBtn.isEnabled = false
            }

            is PodcastEditViewModel2.Event.OnSaveCardFinish -> {
                pinBtn.isEnabled = true
            }
            else -> Unit
        }.let {
            viewModel.onEventConsumed(event)
        }
    }

    /**
     * The adapter gets the full list, but the drawer gets only the PODCAST_CARD cards. Example:
     * [PODCAST_CARD, PODCAST_TEXT, PODCAST_CARD] gives the drawer two cards. Focus is cleared
     * after each update.
     */
    private fun onCardsUpdate(cards: List<Card>?) {
        if (cards == null) return

        podcastCardAdapter.submitList(cards)
        // This local list shadows the podcastCards RecyclerView field within this method.
        val podcastCards = mutableListOf<Card>().apply {
            cards.forEach { card ->
                if (card.cardType == Card.CardType.PODCAST_CARD) {
                    add(card)
                }
            }
        }
        noteInformation.setCards(podcastCards)
        clearFocus()
    }

    private fun onTagsUpdate(tags: List<Label>?) {
        if (tags == null) return

        noteInformation.setTags(tags)
    }

    private fun onFavoriteUpdate(isFavorite: Boolean) {
        // An activated state makes the favorite icon show as selected.
        addFavoriteBtn.isActivated = isFavorite
    }

    private fun onTitleUpdate(title: String?) {
        titleText.text = title
        noteInformation.setTitle(title)
    }

    private fun onPinClick() {
        clearFocus()

        // Without a current play time no pin is created. Otherwise the first-pin marker is
        // recorded, a pin with an empty name is added at that time, and the list scrolls to the
        // card count read right after the call.
        val currentTime = audioController.currentTime ?: return
        updateAddFirstPinCardStatus()
        viewModel.addNewPinCard(currentTime, "")
        val cards = viewModel.cardsLiveData.value
        podcastCards.smoothScrollToPosition(cards?.size ?: 0)
    }

    private fun onAddFavoriteClick() {
        clearFocus()
        // The icon is flipped locally before the view model updates the favorite, and
        // isFavoriteLiveData later sets it from the stored value.
        addFavoriteBtn.isActivated = addFavoriteBtn.isActivated.not()
        viewModel.updateFavorite()

        // The toast appears only when the note becomes a favorite. Any earlier marker message is
        // removed and resent, and the delayed runnable hides the card after TOAST_DURATION.
        if (addFavoriteBtn.isActivated) {
            if (toastHandler.hasMessages(TOAST_MESSAGE_ID)) {
                toastHandler.removeMessages(TOAST_MESSAGE_ID)
            }
            toastHandler.sendEmptyMessage(TOAST_MESSAGE_ID)

            favoriteToast.visibility = View.VISIBLE
            toastHandler.postDelayed({
                favoriteToast.visibility = View.GONE
                toastHandler.removeMessages(TOAST_MESSAGE_ID)
            }, TOAST_DURATION)
        }
    }

    private fun onShareClick() {
        clearFocus()
        // The share panel toggles only after the current card is saved. When open, the panel
        // shows, the pin hides and the drawer is locked closed; a second call reverses all three.
        viewModel.saveCurrentCard {
            shareBtn.isActivated = !shareBtn.isActivated
            shareBackground.visibility = if (shareBtn.isActivated) View.VISIBLE else View.GONE
            pinBtn.visibility = if (!shareBtn.isActivated) View.VISIBLE else View.GONE
            if (shareBtn.isActivated) {
                drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.END
                )
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
    }

    private fun onShareMoreClick() {
        // Sharing needs the note's uuid and does nothing while it is null. After sharing,
        // onShareClick closes the panel.
        val uuid = viewModel.uuid ?: return
        val context = context ?: return
        ShareNoteUtil.shareMore(context, uuid, Note.NoteType.PODCAST)
        onShareClick()
    }

    private fun onShareFbClick() {
        val uuid = viewModel.uuid ?: return
        ShareNoteUtil.shareFacebook(requireActivity(), uuid, Note.NoteType.PODCAST)
        onShareClick()
    }

    private fun onShareTwitterClick() {
        val uuid = viewModel.uuid ?: return
        val context = context ?: return
        ShareNoteUtil.shareTwitter(context, uuid, Note.NoteType.PODCAST)
        onShareClick()
    }

    /**
     * This method appends a text card at the end unless the last card is already an empty
     * PODCAST_TEXT. Example: [PODCAST_CARD, empty text] does nothing, while [PODCAST_CARD] inserts
     * at index 1. An empty list inserts at 0, and a null list does nothing.
     */
    private fun addTextCardAtBottom() {
        val cards = viewModel.cardsLiveData.value ?: return
        val lastCard =
            cards.let {
                if (it.isNotEmpty()) {
                    it[it.size - 1]
                } else {
                    null
                }
            }
        if (lastCard?.cardType == Card.CardType.PODCAST_TEXT && lastCard.body.isEmpty()) {
            return
        }

        viewModel.addNewTextCard(cards.size)
    }

    /**
     * This method hides the keyboard and drops focus from the focused view. It does nothing when
     * detached or when no view has focus.
     */
    private fun clearFocus() {
        context ?: return
        val focusView = activity?.currentFocus ?: return
        ScreenUtil.hideKeyboard(requireContext(), focusView)
        focusView.clearFocus()
    }

    /**
     * This method writes a per-account flag, keyed by the account name followed by
     * _mvp_first_create_card, only if the key is absent. It is skipped when no user is logged in.
     */
    private fun updateAddFirstPinCardStatus() {
        val context = context ?: return
        val account = kdanCloudUser.loginData?.account ?: return
        val key = "${account}_mvp_first_create_card"
        if (!SpUtil.containsKey(context, key)) {
            SpUtil.putBoolean(context, key, true)
        }
    }

    /**
     * The EditCardListener methods pass the adapter's card position straight to the view model.
     */
    override fun editStart(position: Int) {
        viewModel.startEditCard(position)
    }

    override fun editCardName(position: Int, name: String) {
        viewModel.updateCardName(position, name)
    }

    override fun editDescription(position: Int, note: String) {
        viewModel.updateCardDescription(position, note)
    }

    override fun editBody(position: Int, body: String) {
        viewModel.updateCardBody(position, body)
    }

    /**
     * The position is not used; the view model saves whichever card it is currently editing.
     */
    override fun editFinish(position: Int) {
        viewModel.saveCurrentCard()
    }

    /**
     * This update comes from the information drawer and carries the edited title and tag list
     * together.
     */
    override fun updateTitleAndTag(title: String, tags: List<Label>) {
        viewModel.updateTitleAndTag(title, tags)
    }

    /**
     * Card changes made in the drawer are applied through the view model by card name.
     */
    override fun updateCards(cards: List<Card>) {
        viewModel.updateCardsByName(cards)
    }

    /**
     * The drawer closes, and the list scrolls only if the position exists in the adapter. The time
     * argument is not used.
     */
    override fun onCardClick(position: Int, timeInMillis: Long) {
        drawerLayout.closeDrawer(GravityCompat.END)
        if (podcastCardAdapter.itemCount > position) {
            podcastCards.smoothScrollToPosition(position)
        }
    }

    override fun onBackClick() {
        // Going back from the drawer only closes the drawer and stays on the edit screen.
        drawerLayout.closeDrawer(GravityCompat.END)
    }
}
