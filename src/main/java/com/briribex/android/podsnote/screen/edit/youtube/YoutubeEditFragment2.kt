/*
 * Drives the screen for editing a note tied to a YouTube video: an embedded player, a list of
 * timestamped moment cards, and a side drawer with the note title, tags and an outline of the
 * cards. Data flows from YoutubeEditViewModel2 through observers registered in onActivityCreated
 * into the adapters. User actions in the adapters, buttons and drawer are sent back to the view
 * model. The search-finished event starts the player and, for first-added or example notes, a
 * chain of tutorial popups. In that chain each popup's dismiss listener opens the next one, and a
 * shared overlay view blocks other input until the last step closes. Edits replace the back-press
 * behaviour, so that leaving the screen first saves the current card and then goes home.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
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
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.FragmentYoutubeEdit2Binding
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.cloud.JoinInspodDialogFragment
import com.briribex.android.podsnote.screen.edit.youtube.adapter.YoutubeCardAdapter2
import com.briribex.android.podsnote.screen.edit.youtube.outline.AllTagAdapter
import com.briribex.android.podsnote.screen.edit.youtube.outline.CardAdapter
import com.briribex.android.podsnote.screen.edit.youtube.outline.OutlineTag
import com.briribex.android.podsnote.screen.edit.youtube.outline.OutlineTagAdapter
import com.briribex.android.podsnote.util.NetworkUtil
import com.briribex.android.podsnote.util.SpUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs

class YoutubeEditFragment2 : Fragment() {

  /**
   * Valid only between onCreateView and onDestroyView; binding throws outside that window, which
   * is why callbacks that can run late read _binding with null checks instead.
   */
  private var _binding: FragmentYoutubeEdit2Binding? = null
  private val binding get() = _binding!!

  private val args: YoutubeEditFragment2Args by navArgs()
  /**
   * Navigation arguments are read lazily, on first use, after the fragment's arguments are in
   * place.
   */
  private val projectId: Long by lazy { args.projectId }
  private val isFirstAdd: Boolean by lazy { args.isFirstAdd }
  /**
   * Used both as the player's start offset in milliseconds and to pick the card that the first
   * list update scrolls to.
   */
  private val pinTime: Long by lazy { args.pinTime }
  /**
   * The view model is created with projectId as its parameter, so projectId is resolved when the
   * view model is first touched.
   */
  private val viewModel: YoutubeEditViewModel2 by viewModel { parametersOf(projectId) }
  private val logger: InspodLogger by inject()

  private lateinit var youtubeCardAdapter: YoutubeCardAdapter2
  private lateinit var outlineTagAdapter: OutlineTagAdapter
  private lateinit var allTagAdapter: AllTagAdapter
  private lateinit var outlineCardAdapter: CardAdapter

  private var player: YouTubePlayer? = null
  /**
   * True until the first non-null card list arrives and is cleared there, so later updates never
   * move the scroll position.
   */
  private var isNeedScroll = true
  /**
   * Each tutorial field starts as an unshown PopupWindow and is replaced when its tutorial opens,
   * so clearPopupWindows always has an instance to dismiss.
   */
  private var openYouTubePlayerTutorialPopup = PopupWindow()
  private var openPinMomentTutorialPopup = PopupWindow()
  private var openExampleNoteTutorialPopup = PopupWindow()
  private var openExampleNoteOutlineTutorialPopup = PopupWindow()
  private var openExampleNoteShareTutorialPopup = PopupWindow()

  companion object {
    private const val YOUTUBE_SHARE_TAG = "youtubeShareTag"
    private const val DELETE_CARD_TAG = "deleteCardTag"
    private const val CREATE_FIRST_NOTE_TAG = "createFirstNoteTag"
    private const val JOIN_INSPOD_TAG = "joinInspodTag"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentYoutubeEdit2Binding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tags are searched only when online; the local tag LiveData observed in onActivityCreated
    // also feeds the drawer.
    if (NetworkUtil.isNetworkConnected(context)) {
      viewModel.searchTags()
    }
    // The three adapters are created here, before onActivityCreated registers the observers that
    // call submitList on them.
    initToolBar()
    initMomentCard()
    initOutlineDrawer()
    _binding?.fbYoutubeEditPin?.setOnClickListener {
      // While a tutorial overlay is showing, pin taps are ignored, so no card is added
      // mid-tutorial.
      if (binding.viewYoutubeEditPopupBg.isVisible) {
        return@setOnClickListener
      }
      // Pinning counts as an edit, so from now on back press saves the current card before going
      // home.
      changeBackPressAction()
      // Without an initialized player the new card is pinned at 0 ms.
      val currentTime =
        player?.currentTimeMillis?.toLong() ?: 0L
      player?.pause()
      // Offline, the tap still pauses the player but adds no card.
      if (NetworkUtil.isNetworkConnected(context)) {
        val type = resources.getString(R.string.edit_note_moment)
        viewModel.addNewPinCard(currentTime, type)
      }
    }
    _binding?.layoutYoutubeEditShare?.setOnClickListener {
      // Logged-in users save the current card and then go to the share screen; others get the join
      // dialog. Both paths log a usage event with a different value.
      val isLogin: Boolean = viewModel.kdanCloudUser.isLogin()
      when {
        isLogin -> {
          val eEvent1 = Bundle()
          eEvent1.putString(
            getString(R.string.ep_Share_Click),
            getString(R.string.epv_NoteBtm_Login)
          )
          logger.log(getString(R.string.e_Type_Usage), eEvent1)
          // Navigation waits for the save callback, and the _binding check skips it if the view
          // was destroyed before the save finished.
          viewModel.saveCurrentCard {
            if (_binding != null) {
              val ep = this@YoutubeEditFragment2
              ep.findNavController()
                .navigate(
                  YoutubeEditFragment2Directions.actionYoutubeEditFragment2ToKdanCloudLoginNoteShareFragment(
                    ep.projectId,
                    getString(R.string.saveNoteShareFrom_youtubeNote)
                  )
                )
            }
          }
        }
        !isLogin -> {
          val eEvent2 = Bundle()
          eEvent2.putString(
            getString(R.string.ep_Share_Click),
            getString(R.string.epv_NoteBtm_NonLogin)
          )
          logger.log(getString(R.string.e_Type_Usage), eEvent2)
          val source = getString(R.string.epv_NoteBtm_share)
          JoinInspodDialogFragment(source)
            .show(requireActivity().supportFragmentManager, JOIN_INSPOD_TAG)
        }
      }
    }
    // Opens the drawer from the end edge; closing it renames the note (see the drawer listener).
    _binding?.layoutYoutubeEditOutline?.setOnClickListener {
      _binding?.viewGroupYoutubeEditDrawer?.openDrawer(Gravity.END)
    }
    // These empty listeners make the overlay and the progress layout clickable, so taps on them
    // are consumed instead of reaching the views underneath.
    binding.viewYoutubeEditPopupBg.setOnClickListener {
    }
    binding.layoutPgYoutubeEdit.setOnClickListener {
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tied to the view lifecycle and already saves before going home; changeBackPressAction adds
    // more callbacks with the same behaviour.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
      viewModel.saveCurrentCard {
        switchToHomeFragment()
      }
    }
    // All observers use viewLifecycleOwner, so they stop with the view and never reach a null
    // binding.
    viewModel.cardsLiveData.observe(
      viewLifecycleOwner,
      this::onCardsUpdate
    )
    viewModel.eventLiveData.observe(
      viewLifecycleOwner,
      this::onEvent
    )
    // The remote and local outline tags both feed onTagsUpdate, so whichever emits last is what
    // the drawer shows; the same holds for the two all-tag sources.
    viewModel.outlineTagsLiveData.observe(
      viewLifecycleOwner,
      this::onTagsUpdate
    )
    // allTagFlow is a Flow, turned into LiveData so it follows the same view-lifecycle observation
    // as the others.
    viewModel.allTagFlow.asLiveData().observe(
      viewLifecycleOwner,
      this::onAllTagsUpdate
    )
    viewModel.titleLiveData.observe(
      viewLifecycleOwner,
      this::onTitleUpdate
    )
    viewModel.localOutlineTagLiveData.observe(
      viewLifecycleOwner,
      this::onTagsUpdate
    )
    viewModel.localAllTagLiveData.observe(
      viewLifecycleOwner,
      this::onAllTagsUpdate
    )
  }

  /**
   * Sends one card list to both the moment list and the drawer outline.
   */
  private fun onCardsUpdate(cards: List<Card>?) {
    cards ?: return
    youtubeCardAdapter.submitList(cards)
    outlineCardAdapter.submitList(cards)
    // Forces every outline row to rebind even when the list diff finds no change.
    outlineCardAdapter.notifyDataSetChanged()
    if (isNeedScroll) {
      var position = 0
      // The loop keeps the last matching card, and with no match the list scrolls to 0. Example:
      // pinTimes [0, 5000, 12000] with pinTime 5000 give position 1.
      cards.forEach {
        if (it.pinTime == pinTime) {
          position = cards.indexOf(it)
        }
      }
      binding.rvYoutubeEditCards.smoothScrollToPosition(position)
      isNeedScroll = false
    }
  }

  private fun onTagsUpdate(notes: Set<OutlineTag>?) {
    notes ?: return
    // The add-tag card being hidden is read as not adding. A blank entry is put at index 0, and
    // its flag is true only while the add-tag card is visible; the add paths select this index
    // with selectOutlineTag(0).
    val isEdit = binding.cvYoutubeEditNavigationAddTag.isGone
    val tags = notes.toMutableList()
    tags.add(0, OutlineTag("", !isEdit))
    outlineTagAdapter.submitList(tags)
  }

  private fun onAllTagsUpdate(notes: Set<String>?) {
    notes ?: return
    // The two reserved names are dropped case-insensitively after trimming. Example: {"YouTube ",
    // "Music", "podcast"} becomes ["Music"]. The add-tag button rejects the same two names.
    val tags = notes.filter { it.lowercase().trim() != "youtube" }
      .filter { it.lowercase().trim() != "podcast" }.toMutableSet().toList()
    allTagAdapter.submitList(tags)
  }

  private fun onTitleUpdate(title: String?) {
    // setText on the drawer field fires its watcher, which copies the text back to the toolbar
    // title unless it is blank.
    _binding?.tvYoutubeEditTitle?.text = title
    _binding?.tvYoutubeEditNavigationTitle?.setText(title)
  }

  /**
   * Each event is reported back through onEventConsumed after its branch runs.
   */
  private fun onEvent(event: YoutubeEditViewModel2.Event?) {
    event ?: return
    when (event) {
      is YoutubeEditViewModel2.Event.OnSearchNoteStart -> {
        binding.layoutPgYoutubeEdit.isVisible = true
      }
      is YoutubeEditViewModel2.Event.OnSearchNoteFinish -> {
        // The player is only initialized once the search has produced the videoId.
        initPlayer(event.videoId)
        // The first-add tutorial is opened, and the shared-preference entry under that key is set
        // to false here. If both this and the example-note condition hold, both first popups open.
        if (isFirstAdd) {
          _binding?.fragmentYoutubeEditPlayer?.let { openYouTubePlayerTutorialView(it) }
          SpUtil.putBoolean(requireContext(), "first_Add_youtube_note", false)
        }
        if (viewModel.isExampleNote()) {
          _binding?.fragmentYoutubeEditPlayer?.let { openExampleNoteTutorialView(it) }
        }
        // The progress layout hides once the search finishes.
        binding.layoutPgYoutubeEdit.isGone = true
        binding.rvYoutubeEditCards.apply {
          addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
              outRect: Rect,
              view: View,
              parent: RecyclerView,
              state: RecyclerView.State
            ) {
              super.getItemOffsets(outRect, view, parent, state)
              // Leave room under the last card so it can be scrolled into view
              if (getChildAdapterPosition(view) == (adapter?.itemCount ?: 0) - 1) {
                // The bottom inset is half the list's height. Example: a 1600 px tall list gives
                // the last card 800 px of space below it.
                outRect.bottom = height / 2
              }
            }
          })
          var x = 0f
          var y = 0f
          // The ACTION_DOWN position is stored. An ACTION_UP within 5 px on both axes counts as a
          // tap, which clears card focus and rebinds all rows. Returning false lets the
          // RecyclerView still scroll and dispatch clicks.
          setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
              x = event.x
              y = event.y
            }
            if (event.action == MotionEvent.ACTION_UP && v.id != 0) {
              if (abs(x - event.x) <= 5F && abs(y - event.y) <= 5F) {
                viewModel.removeFocus()
                youtubeCardAdapter.notifyDataSetChanged()
              }
            }
            false
          }
        }
      }
      is YoutubeEditViewModel2.Event.OnSaveCardFinish -> {
        // Scrolls to the card whose id matches the saved one; the index falls back to 0 if the
        // list value is null.
        viewModel.cardsLiveData.value?.forEach { card ->
          if (event.cardId == card.cardId) {
            val position = viewModel.cardsLiveData.value?.indexOf(card)
            binding.rvYoutubeEditCards.smoothScrollToPosition(position ?: 0)
          }
        }
      }
    }
    viewModel.onEventConsumed(event)
  }

  /**
   * The player key is decoded from a Base64 string resource into text. The player fragment is
   * looked up by id, and the cast throws if that child is not a YouTubePlayerSupportFragmentX.
   */
  private fun initPlayer(videoId: String) {
    val context = context
    val bytes = Base64.decode(
      context?.getString(R.string.youtube_player_key), Base64.DEFAULT
    ) ?: run {
      Toast.makeText(context, "Load video failed", Toast.LENGTH_LONG).show()
      activity?.onBackPressed()
      return
    }
    val key = String(bytes)
    val playerFragment =
      childFragmentManager.findFragmentById(R.id.fragment_youtubeEdit_player) as YouTubePlayerSupportFragmentX
    playerFragment.initialize(key, object : YouTubePlayer.OnInitializedListener {
      override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
      ) {
        // Until this runs, pin and seek calls see a null player and do nothing.
        player = youTubePlayer
        // On restore the player keeps its own state; only on a fresh init is the video loaded,
        // starting at pinTime milliseconds.
        if (!wasRestored) {
          youTubePlayer?.loadVideo(videoId, pinTime.toInt())
        }
      }

      override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
      ) {
        // Failure only shows a toast, and player stays null.
        Toast.makeText(playerFragment.context, "Load video failed", Toast.LENGTH_LONG).show()
      }
    })
  }

  private fun initToolBar() {
    // The cast requires the host activity to be MainActivity, and throws otherwise.
    val mainActivity = activity as MainActivity
    mainActivity.setSupportActionBar(_binding?.toolBarYoutubeEdit)
    mainActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
    mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  private fun initMomentCard() {
    // Adapter callbacks, in order: change a card's type and refresh the row given as the first
    // argument; edit a description; edit a name; seek the player to a time in ms; and open the
    // per-card more menu.
    youtubeCardAdapter = YoutubeCardAdapter2(
      { pin, position ->
        viewModel.setCardType(pin, position)
        youtubeCardAdapter.notifyItemChanged(pin)
      },
      { position, contentContent ->
        changeBackPressAction()
        viewModel.updateCardDescription(position, contentContent)
      },
      { position, tags ->
        changeBackPressAction()
        viewModel.updateCardName(position, tags)
      },
      {
        // The seek is skipped when the player isn't initialized yet.
        player?.seekToMillis(it)
      },
      { position, view ->
        openMoreMenu(position, view)
      },
    )

    _binding?.rvYoutubeEditCards?.apply {
      adapter = youtubeCardAdapter
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    // The note search starts only when online.
    if (NetworkUtil.isNetworkConnected(context)) {
      context?.let { viewModel.searchNote(it) }
    }
  }

  private fun initOutlineDrawer() {
    // The drawer title field mirrors into the toolbar title while typing, but blank text is not
    // copied. Losing focus resets the field to the toolbar title. So clearing the field and
    // leaving it restores the last non-blank title.
    _binding?.tvYoutubeEditNavigationTitle?.apply {
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          p0: CharSequence?,
          p1: Int,
          p2: Int,
          p3: Int
        ) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
          if (p0.toString().isBlank()) {
            return
          }
          _binding?.tvYoutubeEditTitle?.text = p0.toString()
        }

        override fun afterTextChanged(p0: Editable?) {
        }
      })
      setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          changeBackPressAction()
        } else {
          _binding?.tvYoutubeEditNavigationTitle?.setText(_binding?.tvYoutubeEditTitle?.text)
        }
      }
    }

    // Callbacks: select a tag, delete it (counts as an edit), edit it, and add, which toggles the
    // add-tag card and selects index 0.
    outlineTagAdapter = OutlineTagAdapter(
      { position ->
        viewModel.selectOutlineTag(position)
        outlineTagAdapter.notifyDataSetChanged()
      },
      { tag ->
        changeBackPressAction()
        viewModel.deleteTag(tag, projectId)
      },
      { position, tag ->
        viewModel.editTag(position, tag, projectId)
      },
      {
        openAddTagView()
        viewModel.selectOutlineTag(0)
        outlineTagAdapter.notifyDataSetChanged()
      },
    )
    _binding?.rvYoutubeEditNavigationTag?.apply {
      adapter = outlineTagAdapter
      val flexLayoutManager = FlexboxLayoutManager(context)
      flexLayoutManager.flexDirection = FlexDirection.ROW
      flexLayoutManager.justifyContent = JustifyContent.FLEX_START
      layoutManager = flexLayoutManager
      var x = 0f
      var y = 0f
      // Same 5 px tap test as the card list. A tap on the tag area saves local tag edits, rebinds
      // the tags and clears focus from the list.
      setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
          x = event.x
          y = event.y
        }
        if (event.action == MotionEvent.ACTION_UP && v.id != 0) {
          if (abs(x - event.x) <= 5F && abs(y - event.y) <= 5F) {
            viewModel.saveLocalTag()
            outlineTagAdapter.notifyDataSetChanged()
            clearFocus()
          }
        }
        false
      }
    }

    // The first argument is passed to loadVideo as the start time in ms, restarting the video
    // there. The second is the moment-list index to scroll to. Then the drawer closes.
    outlineCardAdapter = CardAdapter { position, pin ->
      player?.loadVideo(viewModel.videoId, position)
      binding.rvYoutubeEditCards.smoothScrollToPosition(pin)
      _binding?.viewGroupYoutubeEditDrawer?.closeDrawer(Gravity.END)
    }
    _binding?.rvYoutubeEditNavigationCard?.apply {
      adapter = outlineCardAdapter
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
    _binding?.ivYoutubeEditNavigationBack?.setOnClickListener {
      _binding?.viewGroupYoutubeEditDrawer?.closeDrawer(Gravity.END)
    }

    // Tapping a suggestion only fills the add-tag field; nothing is added until the add button is
    // pressed.
    allTagAdapter = AllTagAdapter {
      _binding?.etYoutubeEditNavigationAddTag?.setText(it)
    }
    _binding?.rvYoutubeEditNavigationAllTag?.apply {
      adapter = allTagAdapter
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // The text is trimmed, and empty or reserved names add nothing, e.g. "  Podcast " trims to
    // "podcast" and is rejected. The field is cleared and the add card toggled either way. addTag
    // receives the field's text as typed.
    _binding?.ivYoutubeEditNavigationAddTag?.setOnClickListener {
      val text =
        if (_binding?.etYoutubeEditNavigationAddTag?.text.toString().trim().isNotEmpty()) {
          _binding?.etYoutubeEditNavigationAddTag?.text.toString().trim()
        } else {
          ""
        }
      if (text.isNotEmpty() && text.lowercase().trim() != "youtube" && text.lowercase().trim() != "podcast") {
        changeBackPressAction()
        viewModel.addTag(_binding?.etYoutubeEditNavigationAddTag?.text.toString(), projectId)
      }
      _binding?.etYoutubeEditNavigationAddTag?.setText("")
      openAddTagView()
      viewModel.selectOutlineTag(0)
      outlineTagAdapter.notifyDataSetChanged()
    }

    _binding?.etYoutubeEditNavigationAddTag?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
      ) {
      }

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // The icon shows as disabled for empty text or an exact reserved name. Example: "YouTube"
        // disables it, while "YouTube live" enables it.
        val disable = if (p0.toString().isNotEmpty()) {
          p0.toString().lowercase().trim() == "podcast" ||
            p0.toString().lowercase().trim() == "youtube"
        } else {
          true
        }
        if (disable) {
          _binding?.ivYoutubeEditNavigationAddTag?.setImageResource(R.drawable.ic_edit_outline_add_tag_disable)
        } else if (!disable) {
          _binding?.ivYoutubeEditNavigationAddTag?.setImageResource(R.drawable.ic_edit_outline_add_tag_enable)
        }
      }

      override fun afterTextChanged(p0: Editable?) {
      }
    })

    _binding?.viewGroupYoutubeEditDrawer?.addDrawerListener(object : DrawerLayout.DrawerListener {
      override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
      }

      override fun onDrawerOpened(drawerView: View) {
      }

      // Closing the drawer hides the add-tag card and saves the toolbar title as the note name, so
      // drawer title edits take effect on close.
      override fun onDrawerClosed(drawerView: View) {
        _binding?.cvYoutubeEditNavigationAddTag?.isGone = true
        viewModel.renameNote(_binding?.tvYoutubeEditTitle?.text.toString())
      }

      override fun onDrawerStateChanged(newState: Int) {
      }
    })
  }

  /**
   * The menu is anchored to the card's view, and the x offset is that view's width negated: a 200
   * px view shifts the popup 200 px left. It is focusable and has a background, so a touch outside
   * dismisses it.
   */
  private fun openMoreMenu(position: Int, view: View?) {
    val inflater = LayoutInflater.from(view?.context)
    val contentView = inflater.inflate(R.layout.view_youtube_more_popup_window, null)
    val popupWindow = PopupWindow(view?.context)
    // Limits navigation to at most once per menu, even if the save callback runs again or share is
    // tapped twice.
    var isShareNavigated = false
    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.contentView = contentView
    popupWindow.isFocusable = true
    popupWindow.showAsDropDown(view, view?.width?.div(-1) ?: 0, 0)
    contentView.apply {
      findViewById<ConstraintLayout>(R.id.layout_youtube_more_share).setOnClickListener {
        val isLogin: Boolean =
          viewModel.kdanCloudUser.isLogin()
        when {
          isLogin -> {
            val eEvent1 = Bundle()
            eEvent1.putString(
              getString(R.string.ep_Share_Click),
              getString(R.string.epv_NoteMoment_Login)
            )
            logger.log(getString(R.string.e_Type_Usage), eEvent1)
            viewModel.saveCurrentCard {
              if (_binding != null && !isShareNavigated) {
                isShareNavigated = true
                val ep = this@YoutubeEditFragment2
                ep.findNavController()
                  .navigate(
                    YoutubeEditFragment2Directions.actionYoutubeEditFragment2ToKdanCloudLoginNoteShareFragment(
                      ep.projectId,
                      getString(R.string.saveNoteShareFrom_youtubeMomentNote)
                    )
                  )
                // The menu is dismissed only after navigating; in the logged-out path it stays
                // open behind the join dialog.
                popupWindow.dismiss()
              }
            }
          }
          !isLogin -> {
            val eEvent2 = Bundle()
            eEvent2.putString(
              getString(R.string.ep_Share_Click),
              getString(R.string.epv_NoteMoment_NonLogin)
            )
            logger.log(getString(R.string.e_Type_Usage), eEvent2)
            val source = getString(R.string.epv_NoteMoment_share)
            JoinInspodDialogFragment(source)
              .show(requireActivity().supportFragmentManager, JOIN_INSPOD_TAG)
          }
        }
      }
      // Closes the menu first, then shows a confirmation dialog that receives the card position,
      // on the child fragment manager.
      findViewById<ConstraintLayout>(R.id.layout_youtube_more_delete).setOnClickListener {
        popupWindow.dismiss()
        EditDeleteCardDialogFragment(position).show(
          childFragmentManager,
          DELETE_CARD_TAG
        )
      }
    }
  }

  /**
   * Toggles the add-tag card between GONE and VISIBLE, leaving INVISIBLE unchanged. onTagsUpdate
   * reads this state for its leading entry, and closing the drawer forces it to GONE.
   */
  private fun openAddTagView() {
    val editTagVisibility = _binding?.cvYoutubeEditNavigationAddTag?.visibility
    when {
      editTagVisibility == View.GONE -> {
        _binding?.cvYoutubeEditNavigationAddTag?.visibility = View.VISIBLE
      }
      editTagVisibility == View.VISIBLE -> {
        _binding?.cvYoutubeEditNavigationAddTag?.visibility = View.GONE
      }
    }
  }

  /**
   * First step of the new-note tutorial. It shows the overlay and centers the popup under the
   * player: the x offset is (anchorWidth - dialogWidth) / 2, e.g. 1000 and 600 give 200. Next
   * dismisses it, and the dismiss listener opens the pin step. Skip removes the listener first, so
   * the chain stops, and hides the overlay.
   */
  private fun openYouTubePlayerTutorialView(view: View) {
    binding.viewYoutubeEditPopupBg.isVisible = true
    val inflater = LayoutInflater.from(view.context)
    val contentView = inflater.inflate(R.layout.view_youtube_edit_player_toturial, null)
    openYouTubePlayerTutorialPopup = PopupWindow(view.context)
    openYouTubePlayerTutorialPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    openYouTubePlayerTutorialPopup.contentView = contentView
    openYouTubePlayerTutorialPopup.isFocusable = false
    openYouTubePlayerTutorialPopup.setOnDismissListener {
      _binding?.fbYoutubeEditPin?.let { it1 -> openPinMomentTutorialView(it1) }
      openYouTubePlayerTutorialPopup.dismiss()
    }
    openYouTubePlayerTutorialPopup.showAsDropDown(
      view,
      (view.width - resources.getDimension(R.dimen.tutorialDialog_width).toInt()) / 2,
      resources.getDimension(R.dimen.tutorialDialog_y_offset).toInt()
    )
    contentView.findViewById<TextView>(R.id.tv_youtube_edit_player_tutorial_next)
      .setOnClickListener {
        openYouTubePlayerTutorialPopup.dismiss()
      }
    contentView.findViewById<TextView>(R.id.tv_youtube_edit_player_tutorial_skip)
      .setOnClickListener {
        openYouTubePlayerTutorialPopup.setOnDismissListener(null)
        binding.viewYoutubeEditPopupBg.isGone = true
        openYouTubePlayerTutorialPopup.dismiss()
      }
  }

  /**
   * Last step, placed above the pin button, since showAsDropDown drops below the anchor by
   * default. The negative y lifts it by the button height, dialog height and y offset. The x
   * shifts left by the dialog width, then right by half the button width plus the x offset. Its
   * dismissal hides the overlay.
   */
  private fun openPinMomentTutorialView(view: View) {
    val inflater = LayoutInflater.from(view.context)
    val contentView = inflater.inflate(R.layout.view_edit_note_pin_toturial, null)
    openPinMomentTutorialPopup = PopupWindow(view.context)
    openPinMomentTutorialPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    openPinMomentTutorialPopup.contentView = contentView
    openPinMomentTutorialPopup.isFocusable = false
    openPinMomentTutorialPopup.setOnDismissListener {
      binding.viewYoutubeEditPopupBg.isGone = true
      openPinMomentTutorialPopup.dismiss()
    }
    openPinMomentTutorialPopup.showAsDropDown(
      view,
      -resources.getDimension(
        R.dimen.tutorialDialog_width
      ).toInt() + view.width / 2 + resources.getDimension(
        R.dimen.tutorialDialog_x_offset
      ).toInt(),
      -(
        view.height + resources.getDimension(
          R.dimen.tutorialDialog_height
        ).toInt() + resources.getDimension(R.dimen.tutorialDialog_y_offset).toInt()
        )
    )
    contentView.findViewById<TextView>(R.id.tv_youtube_edit_pin_tutorial_got_it)
      .setOnClickListener {
        openPinMomentTutorialPopup.dismiss()
      }
  }

  /**
   * Starts the example-note chain (moment, then outline, then share) with the same listener
   * handoff and skip behaviour. The x offset is a quarter of the width difference, e.g. 1000 and
   * 600 give 100.
   */
  private fun openExampleNoteTutorialView(view: View) {
    binding.viewYoutubeEditPopupBg.isVisible = true
    val inflater = LayoutInflater.from(view.context)
    val contentView = inflater.inflate(R.layout.view_example_note_moment_toturial, null)
    openExampleNoteTutorialPopup = PopupWindow(view.context)
    openExampleNoteTutorialPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    openExampleNoteTutorialPopup.contentView = contentView
    openExampleNoteTutorialPopup.isFocusable = false
    openExampleNoteTutorialPopup.setOnDismissListener {
      _binding?.layoutYoutubeEditOutline?.let { it1 -> openExampleNoteOutlineTutorialView(it1) }
      openExampleNoteTutorialPopup.dismiss()
    }
    openExampleNoteTutorialPopup.showAsDropDown(
      view,
      (view.width - resources.getDimension(R.dimen.tutorialDialog_width).toInt()) / 4,
      resources.getDimension(
        R.dimen.example_tutorialDialog_y_offset
      ).toInt()
    )
    contentView.findViewById<TextView>(R.id.tv_example_note_moment_tutorial_next)
      .setOnClickListener {
        openExampleNoteTutorialPopup.dismiss()
      }
    contentView.findViewById<TextView>(R.id.tv_example_note_moment_tutorial_skip)
      .setOnClickListener {
        openExampleNoteTutorialPopup.setOnDismissListener(null)
        binding.viewYoutubeEditPopupBg.isGone = true
        openExampleNoteTutorialPopup.dismiss()
      }
  }

  /**
   * Middle step, placed above the outline button by the anchor height plus the dialog height, with
   * no extra y offset. Dismissing it opens the share step.
   */
  private fun openExampleNoteOutlineTutorialView(view: View) {
    val inflater = LayoutInflater.from(view.context)
    val contentView = inflater.inflate(R.layout.view_example_note_outline_toturial, null)
    openExampleNoteOutlineTutorialPopup = PopupWindow(view.context)
    openExampleNoteOutlineTutorialPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    openExampleNoteOutlineTutorialPopup.contentView = contentView
    openExampleNoteOutlineTutorialPopup.isFocusable = false
    openExampleNoteOutlineTutorialPopup.setOnDismissListener {
      _binding?.layoutYoutubeEditShare?.let { it1 -> openExampleNoteShareTutorialView(it1) }
      openExampleNoteOutlineTutorialPopup.dismiss()
    }
    openExampleNoteOutlineTutorialPopup.showAsDropDown(
      view,
      -resources.getDimension(
        R.dimen.tutorialDialog_width
      ).toInt() + view.width / 2 + resources.getDimension(
        R.dimen.tutorialDialog_x_offset
      ).toInt(),
      -(view.height + resources.getDimension(R.dimen.tutorialDialog_height).toInt())
    )
    contentView.findViewById<TextView>(R.id.tv_example_note_outline_tutorial_got_it)
      .setOnClickListener {
        openExampleNoteOutlineTutorialPopup.dismiss()
      }
  }

  /**
   * Final example step, placed above the share button; dismissing it hides the overlay.
   */
  private fun openExampleNoteShareTutorialView(view: View) {
    val inflater = LayoutInflater.from(view.context)
    val contentView = inflater.inflate(R.layout.view_example_note_share_toturial, null)
    openExampleNoteShareTutorialPopup = PopupWindow(view.context)
    openExampleNoteShareTutorialPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    openExampleNoteShareTutorialPopup.contentView = contentView
    openExampleNoteShareTutorialPopup.isFocusable = false
    openExampleNoteShareTutorialPopup.setOnDismissListener {
      binding.viewYoutubeEditPopupBg.isGone = true
      openExampleNoteShareTutorialPopup.dismiss()
    }
    openExampleNoteShareTutorialPopup.showAsDropDown(
      view,
      -resources.getDimension(R.dimen.example_share_tutorialDialog_x_offset).toInt(),
      -(
        view.height + resources.getDimension(R.dimen.tutorialDialog_height).toInt(
          )
          + resources.getDimension(R.dimen.example_share_tutorialDialog_y_offset).toInt()
        )
    )
    contentView.findViewById<TextView>(R.id.tv_example_note_share_tutorial_got_it)
      .setOnClickListener {
        openExampleNoteShareTutorialPopup.dismiss()
      }
  }

  /**
   * Called by the back callbacks once the current card has been saved.
   */
  internal fun switchToHomeFragment() {
    val action = YoutubeEditFragment2Directions.actionYoutubeEditFragmentToHomeFragment()
    findNavController().navigate(action)
  }

  /**
   * Adds a back callback owned by the fragment rather than its view. The dispatcher runs the most
   * recently added enabled callback, so after any edit, back saves the current card and then
   * navigates home.
   */
  private fun changeBackPressAction() {
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      viewModel.saveCurrentCard {
        switchToHomeFragment()
      }
    }
  }

  /**
   * Compares the first 17 characters of the host intent's shared text with a fixed link prefix. A
   * missing intent or extra gives null and returns false, and shorter text cannot match.
   */
  internal fun isOpenFromYouTube(): Boolean {
    val intentString = activity?.intent?.getStringExtra(Intent.EXTRA_TEXT)
    val youtubeUrl = intentString?.take(17)
    return youtubeUrl == "https://youtu.be/"
  }

  /**
   * Order matters: dismissing a showing first-step popup runs its listener, which opens the next
   * step, and the following line then dismisses that one. This fully closes the player-to-pin
   * chain and the moment-to-outline-to-share chain, and each last step hides the overlay.
   */
  internal fun clearPopupWindows() {
    openYouTubePlayerTutorialPopup.dismiss()
    openPinMomentTutorialPopup.dismiss()
    openExampleNoteTutorialPopup.dismiss()
    openExampleNoteOutlineTutorialPopup.dismiss()
    openExampleNoteShareTutorialPopup.dismiss()
  }
}
