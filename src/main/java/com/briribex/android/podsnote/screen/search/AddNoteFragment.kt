/*
 * Lets the user pick podcast or YouTube mode, search that source, and turn a chosen episode or
 * video into a note. The view model's search-mode LiveData drives onSearchModeUpdate, which
 * restyles the mode buttons and shows the popular list for that mode. A search goes through
 * searchData and startSearch, which launch paged flows into two adapters per mode; load-state
 * listeners on those adapters toggle the result lists, the progress bar and the empty texts.
 * cancelSearch restores the top bar from a constraint snapshot and reapplies the mode, while
 * view-model events drive progress overlays, previews and navigation.
 */
package com.briribex.android.podsnote.screen.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.FragmentAddNoteBinding
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.model.note.data.NoteWithCardsAndLabels
import com.briribex.android.podsnote.screen.cloud.JoinInspodDialogFragment
import com.briribex.android.podsnote.screen.search.podcast.PodcastSearchAdapter
import com.briribex.android.podsnote.screen.search.podcast.PodcastSearchAdapter2
import com.briribex.android.podsnote.screen.search.podcast.PopularPodcastSearchAdapter
import com.briribex.android.podsnote.screen.search.youtube.YoutubeChannelSearchAdapter
import com.briribex.android.podsnote.screen.search.youtube.YoutubePreviewDialogFragment
import com.briribex.android.podsnote.screen.search.youtube.YoutubeSearchAdapter
import com.briribex.android.podsnote.screen.widget.SimpleAudioController
import com.briribex.android.podsnote.util.ScreenUtil
import com.briribex.android.podsnote.util.SpUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * initView assigns the views from onViewCreated before any listener or observer touches them.
 * Observers are registered only in onActivityCreated, which runs after onViewCreated, so every
 * lateinit view is set when onSearchModeUpdate first fires.
 */
class AddNoteFragment : Fragment() {
    private lateinit var youtubeBtn: CardView
    private lateinit var podcastBtn: CardView

    /**
     * Resolved lazily by Koin on first access and scoped to this fragment.
     */
    private val viewModel: AddNoteViewModel by viewModel()
    private val logger: InspodLogger by inject()

    /**
     * Snapshot of topBar's constraints taken right after initView. cancelSearch applies it to undo
     * what startSearch changed, so it must be cloned before the first search.
     */
    private val resetSearchConstraintSet = ConstraintSet()
    /**
     * Each job slot holds the collector currently feeding one adapter, and a new search cancels
     * the old job first. searchJob feeds the episode or video list, and searchChannelJob feeds the
     * show or channel list.
     */
    private var searchJob: Job? = null
    private var searchChannelJob: Job? = null
    /**
     * Collectors for the two popular lists, restarted by searchPopular.
     */
    private var searchPopularVideoJob: Job? = null
    private var searchPopularPodcastJob: Job? = null

    private lateinit var toolBar: Toolbar
    private lateinit var title: TextView
    private lateinit var podcastBackground: View
    private lateinit var podcastIcon: ImageView
    private lateinit var podcastText: TextView
    private lateinit var topBar: ConstraintLayout

    private lateinit var searchBar: TextInputEditText
    private lateinit var searchLayout: TextInputLayout
    private lateinit var searchProgressBar: ProgressBar

    private lateinit var youtubeText: TextView
    private lateinit var youtubeIcon: ImageView
    private lateinit var youtubeBtnBackground: View

    private lateinit var listenNoteIcon: ImageView
    private lateinit var developedYoutubeIcon: ImageView

    private lateinit var podcastResults: RecyclerView
    private lateinit var podcastEpisodesText: TextView
    private lateinit var podcastShowResults: RecyclerView
    private lateinit var podcastShowText: TextView
    private lateinit var popularPodcastResults: RecyclerView
    private lateinit var popularPodcastText: TextView
    private lateinit var popularYoutubeResults: RecyclerView
    private lateinit var popularYoutubeText: TextView
    private lateinit var youtubeResults: RecyclerView
    private lateinit var youtubeVideosText: TextView
    private lateinit var youtubeChannelResults: RecyclerView
    private lateinit var youtubeChannelText: TextView

    private lateinit var cancelBtn: TextView
    private lateinit var podcastAudioController: SimpleAudioController
    private lateinit var addNoteProgressBar: FrameLayout
    private lateinit var emptyText1: TextView
    private lateinit var emptyText2: TextView

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter's !! throws
     * NullPointerException outside that window, so any view access must stay inside the view
     * lifecycle.
     */
    private var _binding: FragmentAddNoteBinding? = null

    private val binding get() = _binding!!

    /**
     * In-memory copies of each mode's recent keywords, oldest first. onSearchModeUpdate empties
     * both, and initRecentSearch reloads the active mode's list from SpUtil.
     */
    private var recentPodcastSearchList = ArrayList<String>()
    private var recentYoutubeSearchList = ArrayList<String>()
    internal lateinit var youtubePopularAdapter: YoutubeSearchAdapter
    internal lateinit var youtubeSearchAdapter: YoutubeSearchAdapter
    internal lateinit var youtubeChannelSearchAdapter: YoutubeChannelSearchAdapter
    internal lateinit var podcastSearchAdapter: PodcastSearchAdapter
    internal lateinit var podcastPopularAdapter: PopularPodcastSearchAdapter
    internal lateinit var podcastSearchAdapter2: PodcastSearchAdapter2

    /**
     * Stays false until allLocalNoteLiveData first emits. addPodcastNote reads it to decide
     * whether a user who is not logged in may add another note.
     */
    private var canCreateNewNote = false

    companion object {
        private const val YOUTUBE_PREVIEW_TAG = "youtubePreviewTag"
        private const val JOIN_INSPOD_TAG = "joinInspodTag"
        /**
         * Matches the five recent-search text views in initRecentSearch. setRecentSearchList drops
         * the oldest keyword once a list already holds this many.
         */
        private const val RECENT_SEARCH_MAX = 5
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Marks the fragment as contributing to the options menu, which pairs with the toolbar
        // that initToolBar installs as the support action bar.
        setHasOptionsMenu(true)

        _binding = FragmentAddNoteBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after the view is gone;
        // the fragment itself may outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first, because every lateinit view used below, in initToolBar and in
        // the adapter setup, is assigned there.
        initView()
        initToolBar()

        // Taken before any search so it records the resting layout that cancelSearch restores.
        resetSearchConstraintSet.clone(topBar)

        topBar.setOnClickListener {
            searchBar.clearFocus()
        }
        // The mode buttons only update the view model. The visible change comes back through
        // searchModeLiveData and onSearchModeUpdate.
        podcastBtn.setOnClickListener {
            viewModel.updateSearchMode(AddNoteViewModel.SearchMode.PODCAST)
        }
        youtubeBtn.setOnClickListener {
            viewModel.updateSearchMode(AddNoteViewModel.SearchMode.YOUTUBE)
        }
        // Shows the recent-search panel only while the bar has focus and the active mode has saved
        // keywords. Every other case, including losing focus, hides it. For SEARCH or a null mode
        // the panel is left as it is.
        searchBar.setOnFocusChangeListener { _, b ->
            when (viewModel.searchModeLiveData.value) {
                AddNoteViewModel.SearchMode.PODCAST -> if (b && recentPodcastSearchList.isNotEmpty()) {
                    binding.layoutAddNoteRecentSearch.visibility = View.VISIBLE
                } else {
                    binding.layoutAddNoteRecentSearch.visibility = View.GONE
                }

                AddNoteViewModel.SearchMode.YOUTUBE -> if (b && recentYoutubeSearchList.isNotEmpty()) {
                    binding.layoutAddNoteRecentSearch.visibility = View.VISIBLE
                } else {
                    binding.layoutAddNoteRecentSearch.visibility = View.GONE
                }

                else -> {}
            }
            // Losing focus also hides the soft keyboard, so the clearFocus calls elsewhere double
            // as keyboard dismissal.
            if (!b) {
                ScreenUtil.hideKeyboard(requireContext(), searchBar)
            }
        }
        // Starts a search only on Enter's key-up and consumes that event. Key-down returns false
        // and passes through, so one press runs exactly one search.
        searchBar.setOnKeyListener { view, keyCode, keyEvent ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> if (keyEvent.action == KeyEvent.ACTION_UP) {
                    // The text is trimmed, so surrounding spaces never reach the search or the
                    // recent list. Focus is cleared before searchData, which closes the recent
                    // panel and keyboard through the focus listener.
                    val d = (view as TextInputEditText).text.toString().trim()
                    searchBar.clearFocus()
                    searchData(d)
                    true
                } else {
                    false
                }

                else -> false
            }
        }

        // The adapters must exist before searchPopular submits to them and before the observers
        // let onSearchModeUpdate reveal their lists.
        initPodcastAdapter()
        initYoutubeAdapter()
        searchPopular()

        cancelBtn.setOnClickListener { cancelSearch() }
        binding.layoutRootAddNote.setOnClickListener {
            searchBar.clearFocus()
        }
        // The tutorial popup is shown only once. The flag defaults to true when unset and is
        // written false right after, so later openings skip it.
        if (SpUtil.getBoolean(requireContext(), "first_open_add_note", true)) {
            openAddNoteTutorialView(binding.viewAddNotePodcastBackground)
            SpUtil.putBoolean(requireContext(), "first_open_add_note", false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // viewLifecycleOwner ties these observers to the view, so they stop when the view is
        // destroyed and are registered again for a new view.
        viewModel.searchModeLiveData.observe(viewLifecycleOwner, ::onSearchModeUpdate)
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onEvent)
        viewModel.allLocalNoteLiveData.observe(viewLifecycleOwner, ::onLocalNotesUpdate)
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback when the fragment leaves the screen. cancelSearch and onDestroy release
        // the player instead.
        podcastAudioController.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the audio controller's player for good, where onStop only pauses it.
        podcastAudioController.release()
    }

    private fun initView() {
        toolBar = binding.toolBarAddNote
        title = binding.tvAddNoteTitle

        podcastBackground = binding.viewAddNotePodcastBackground
        podcastIcon = binding.ivAddNotePodcast
        podcastText = binding.tvAddNotePodcast
        listenNoteIcon = binding.ivAddNoteListenNote

        youtubeBtnBackground = binding.viewAddNoteYoutubeBackground
        youtubeIcon = binding.ivAddNoteYoutube
        youtubeText = binding.tvAddNoteYoutube
        developedYoutubeIcon = binding.ivAddNoteDevelopedWithYoutube

        searchLayout = binding.viewGroupAddNoteSearch
        searchBar = binding.etAddNoteSearch
        searchProgressBar = binding.pbAddNoteSearch

        podcastResults = binding.rvAddNotePodcast
        podcastEpisodesText = binding.tvAddNoteEpisodes
        podcastShowResults = binding.rvAddNotePodcastShows
        podcastShowText = binding.tvAddNoteShows
        popularPodcastResults = binding.rvAddNotePopularPodcast
        popularPodcastText = binding.tvAddNotePopularOnSpotify
        popularYoutubeResults = binding.rvAddNotePopularYoutube
        popularYoutubeText = binding.tvAddNoteHotOnYoutube
        youtubeResults = binding.rvAddNoteYoutube
        youtubeVideosText = binding.tvAddNoteVideos
        youtubeChannelResults = binding.rvAddNoteYoutubeChannel
        youtubeChannelText = binding.tvAddNoteChannels

        youtubeBtn = binding.cardViewAddNoteYoutube
        podcastBtn = binding.cardViewAddNotePodcast
        topBar = binding.viewGroupAddNoteSearchBar
        cancelBtn = binding.tvAddNoteCancel
        podcastAudioController = binding.viewAddNoteAudioController
        addNoteProgressBar = binding.viewGroupAddNoteAddProgress
        emptyText1 = binding.tvAddNoteEmpty1
        emptyText2 = binding.tvAddNoteEmpty2
    }

    /**
     * Assumes the host activity is MainActivity; the cast throws ClassCastException otherwise. The
     * toolbar becomes the support action bar with its title hidden and the up arrow shown.
     */
    private fun initToolBar() {
        (activity as MainActivity).let {
            it.setSupportActionBar(toolBar)
            it.supportActionBar?.setDisplayShowTitleEnabled(false)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun initYoutubeAdapter() {
        // 啟動時，所顯示的推薦 video
        youtubePopularAdapter = YoutubeSearchAdapter(this::previewTrendingYoutube)
        // 搜尋有的影片清單
        youtubeSearchAdapter = YoutubeSearchAdapter(this::previewYoutube)
        // Video list rules: results show once refresh is NotLoading, the label only with at least
        // one item, and the shared progress bar while refresh is Loading. For example, a query
        // with no videos gives refresh NotLoading, append endOfPaginationReached true and
        // itemCount 0, so both empty texts appear.
        youtubeSearchAdapter.addLoadStateListener {
            youtubeResults.isVisible = it.source.refresh is LoadState.NotLoading
            youtubeVideosText.isVisible = it.source.refresh is LoadState.NotLoading && youtubeSearchAdapter.itemCount > 0
            searchProgressBar.isVisible = it.source.refresh is LoadState.Loading
            emptyText1.isVisible =
                it.source.refresh is LoadState.NotLoading &&
                        it.append.endOfPaginationReached &&
                        youtubeSearchAdapter.itemCount < 1
            emptyText2.isVisible =
                it.source.refresh is LoadState.NotLoading &&
                        it.append.endOfPaginationReached &&
                        youtubeSearchAdapter.itemCount < 1
            // A failed first load resets the whole search screen through cancelSearch and shows a
            // toast. Append failures are not handled here; the footer adapter set below receives
            // the append state and gets retry as its callback.
            if (it.source.refresh is LoadState.Error) {
                cancelSearch()
                Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
            }
        }
        // channel 清單 search 結果
        youtubeChannelSearchAdapter = YoutubeChannelSearchAdapter(this::switchToYoutubeChannel)
        // The channel row only toggles its own list and label. Progress and empty texts are left
        // to the video listener.
        youtubeChannelSearchAdapter.addLoadStateListener {
            youtubeChannelResults.isVisible = it.source.refresh is LoadState.NotLoading
            youtubeChannelText.isVisible = it.source.refresh is LoadState.NotLoading && youtubeChannelSearchAdapter.itemCount > 0
        }

        // layout manager
        popularYoutubeResults.layoutManager = LinearLayoutManager(popularYoutubeResults.context, LinearLayoutManager.VERTICAL, false)
        popularYoutubeResults.adapter = youtubePopularAdapter
        youtubeResults.layoutManager = LinearLayoutManager(youtubeResults.context, LinearLayoutManager.VERTICAL, false)
        // withLoadStateFooter wraps the paging adapter with a footer that follows the append load
        // state, and its callback retries the failed page.
        youtubeResults.adapter = youtubeSearchAdapter.withLoadStateFooter(SearchLoadStateAdapter { youtubeSearchAdapter.retry() })
        youtubeChannelResults.layoutManager =
            LinearLayoutManager(youtubeChannelResults.context, LinearLayoutManager.HORIZONTAL, false)
        youtubeChannelResults.adapter = youtubeChannelSearchAdapter.withLoadStateFooter(
            SearchLoadStateAdapter { youtubeChannelSearchAdapter.retry() }
        )
    }

    private fun initPodcastAdapter() {
        podcastSearchAdapter = PodcastSearchAdapter(
            ::playAudio,
            ::addPodcastNote
        )
        // Same rules as the video listener, except the episodes label shows whenever refresh is
        // NotLoading, even with no items. This listener and the show listener both write
        // searchProgressBar, so the last load-state change received decides whether it shows.
        podcastSearchAdapter.addLoadStateListener {
            podcastResults.isVisible = it.source.refresh is LoadState.NotLoading
            podcastEpisodesText.isVisible = it.source.refresh is LoadState.NotLoading
            searchProgressBar.isVisible = it.source.refresh is LoadState.Loading
            emptyText1.isVisible =
                it.source.refresh is LoadState.NotLoading &&
                        it.append.endOfPaginationReached &&
                        podcastSearchAdapter.itemCount < 1
            emptyText2.isVisible =
                it.source.refresh is LoadState.NotLoading &&
                        it.append.endOfPaginationReached &&
                        podcastSearchAdapter.itemCount < 1
            if (it.source.refresh is LoadState.Error) {
                cancelSearch()
                Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
            }
        }

        // Popular podcasts share the play and add-note callbacks with the search results. A tap on
        // either list leads to playAudio or addPodcastNote.
        podcastPopularAdapter = PopularPodcastSearchAdapter(
            ::playAudio,
            ::addPodcastNote
        )

        popularPodcastResults.layoutManager =
            LinearLayoutManager(popularPodcastResults.context, LinearLayoutManager.HORIZONTAL, false)
        popularPodcastResults.adapter = podcastPopularAdapter
        podcastResults.layoutManager = LinearLayoutManager(podcastResults.context, LinearLayoutManager.VERTICAL, false)
        podcastResults.adapter = podcastSearchAdapter.withLoadStateFooter(SearchLoadStateAdapter { podcastSearchAdapter.retry() })

        // Show results take switchToPodcastShow as their second callback, so a tap there opens a
        // show screen instead of adding a note.
        podcastSearchAdapter2 = PodcastSearchAdapter2(
            ::playAudio,
            ::switchToPodcastShow
        )
        // Only the show list, its label and the shared progress bar are toggled here. Empty texts
        // and errors are left to the episode listener.
        podcastSearchAdapter2.addLoadStateListener {
            podcastShowResults.isVisible = it.source.refresh is LoadState.NotLoading
            podcastShowText.isVisible = it.source.refresh is LoadState.NotLoading
            searchProgressBar.isVisible = it.source.refresh is LoadState.Loading
        }
        podcastShowResults.layoutManager = LinearLayoutManager(
            podcastShowResults.context, LinearLayoutManager.HORIZONTAL, false
        )
        podcastShowResults.adapter = podcastSearchAdapter2.withLoadStateFooter(SearchLoadStateAdapter { podcastSearchAdapter2.retry() })
    }

    /**
     * Fills both popular lists once per view creation, whatever mode is active; onSearchModeUpdate
     * only decides which of them is visible. Cancelling any older job first keeps one collector
     * per adapter.
     */
    private fun searchPopular() {
        searchPopularVideoJob?.cancel()
        searchPopularVideoJob = lifecycleScope.launch {
            viewModel
                .searchYoutubePopularVideo()
                .collect { youtubePopularAdapter.submitData(it) }
        }

        searchPopularPodcastJob?.cancel()
        searchPopularPodcastJob = lifecycleScope.launch {
            viewModel
                .searchPopularPodcast()
                .collect { podcastPopularAdapter.submitData(it) }
        }
    }

    /**
     * Rebuilds one mode's recent-search row from SpUtil. The array is reversed, so list index 0,
     * the oldest keyword, goes to tvAddNoteRecentSearch5. For example, a stored list ["a", "b"]
     * shows "a" in view 5 and "b" in view 4, while views 3 to 1 stay hidden.
     */
    private fun initRecentSearch(searchMode: AddNoteViewModel.SearchMode) {
        val textViews = arrayOf(
            binding.tvAddNoteRecentSearch5,
            binding.tvAddNoteRecentSearch4,
            binding.tvAddNoteRecentSearch3,
            binding.tvAddNoteRecentSearch2,
            binding.tvAddNoteRecentSearch1
        )
        // All five views are hidden first so entries from the other mode or from a longer earlier
        // list do not linger.
        for (i in 0 until RECENT_SEARCH_MAX) {
            textViews[i].visibility = View.GONE
        }
        when (searchMode) {
            AddNoteViewModel.SearchMode.PODCAST -> {
                val recentPodcastList =
                    SpUtil.getString(requireContext(), "recent_search_podcast", "")
                // Nothing saved yet, so the row stays hidden and the in-memory list is left as the
                // caller set it.
                if (recentPodcastList == "") {
                    return
                }
                // TypeToken keeps the generic ArrayList<String> type so Gson can parse the JSON
                // array back into strings.
                val type = object : TypeToken<ArrayList<String>>() {}.type
                recentPodcastSearchList = Gson().fromJson(recentPodcastList, type)
                for (s in recentPodcastSearchList) {
                    // indexOf gives the entry's position. setRecentSearchList stores each keyword
                    // at most once, so this matches the loop position and never exceeds index 4.
                    val index = recentPodcastSearchList.indexOf(s)
                    textViews[index].text = s
                    // A tap fills the bar, clears focus to close the panel and keyboard, and runs
                    // the search. That search passes the keyword back through setRecentSearchList.
                    textViews[index].setOnClickListener {
                        searchBar.setText(textViews[index].text)
                        searchBar.clearFocus()
                        searchData(textViews[index].text.toString())
                    }
                    textViews[index].visibility = View.VISIBLE
                }
            }

            AddNoteViewModel.SearchMode.YOUTUBE -> {
                val recentYoutubeList =
                    SpUtil.getString(requireContext(), "recent_search_youtube", "")
                if (recentYoutubeList == "") {
                    return
                }
                val type = object : TypeToken<ArrayList<String>>() {}.type
                // Same parsing as the podcast branch, read from the YouTube key.
                recentYoutubeSearchList = Gson().fromJson(recentYoutubeList, type)
                for (s in recentYoutubeSearchList) {
                    val index = recentYoutubeSearchList.indexOf(s)
                    textViews[index].text = s
                    textViews[index].setOnClickListener {
                        searchBar.setText(textViews[index].text)
                        searchBar.clearFocus()
                        searchData(textViews[index].text.toString())
                    }
                    textViews[index].visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Records a searched keyword for one mode and ignores blank ones. A new keyword is appended as
     * the newest entry, dropping the oldest at index 0 when five are stored, then the list is
     * saved as JSON and the row rebuilt. For example, [a, b, c, d, e] plus f gives [b, c, d, e,
     * f].
     */
    private fun setRecentSearchList(keyWord: String, searchMode: AddNoteViewModel.SearchMode) {
        if (keyWord.isBlank()) {
            return
        }
        when (searchMode) {
            AddNoteViewModel.SearchMode.PODCAST -> {
                // A repeated keyword is moved to the end of the in-memory list, the newest
                // position.
                if (recentPodcastSearchList.contains(keyWord)) {
                    recentPodcastSearchList.remove(keyWord)
                    recentPodcastSearchList.add(keyWord)
                } else {
                    if (recentPodcastSearchList.size == RECENT_SEARCH_MAX) {
                        recentPodcastSearchList.removeAt(0)
                    }

                    recentPodcastSearchList.add(keyWord)
                    val json = Gson().toJson(recentPodcastSearchList)
                    SpUtil.putString(requireContext(), "recent_search_podcast", json)
                    // initRecentSearch re-reads the JSON just written and replaces the in-memory
                    // list with the parsed copy.
                    initRecentSearch(searchMode)
                }
            }

            AddNoteViewModel.SearchMode.YOUTUBE -> {
                if (recentYoutubeSearchList.contains(keyWord)) {
                    recentYoutubeSearchList.remove(keyWord)
                    recentYoutubeSearchList.add(keyWord)
                } else {
                    if (recentYoutubeSearchList.size == RECENT_SEARCH_MAX) {
                        recentYoutubeSearchList.removeAt(0)
                    }

                    recentYoutubeSearchList.add(keyWord)
                    val json = Gson().toJson(recentYoutubeSearchList)
                    SpUtil.putString(requireContext(), "recent_search_youtube", json)
                    initRecentSearch(searchMode)
                }
            }

            else -> {}
        }
    }

    /**
     * Handles one-shot view-model events and skips a null value. After the when, each non-null
     * event is handed back through onEventConsumed, whichever branch ran.
     */
    private fun onEvent(event: AddNoteViewModel.Event?) {
        if (event == null) {
            return
        }

        // Start events show the full-screen progress overlay. Finish events hide it and open the
        // matching editor, passing a first-note flag from SpUtil that defaults to true when unset.
        when (event) {
            is AddNoteViewModel.Event.OnAddYoutubeNoteStart -> addNoteProgressBar.isVisible = true

            is AddNoteViewModel.Event.OnAddYoutubeNoteFinish -> {
                addNoteProgressBar.isVisible = false
                switchToYoutubeEdit(event.projectId, SpUtil.getBoolean(requireContext(), "first_Add_youtube_note", true))
            }

            is AddNoteViewModel.Event.OnAddPodcastNoteStart -> addNoteProgressBar.isVisible = true

            is AddNoteViewModel.Event.OnAddPodcastNoteFinish -> {
                addNoteProgressBar.isVisible = false
                switchToPodcastEdit(event.projectId, SpUtil.getBoolean(requireContext(), "first_add_podcast_note", true))
            }

            is AddNoteViewModel.Event.OnYoutubeVideoSearchFinish ->
                YoutubePreviewDialogFragment.create(event.videoId, event.title, event.author, event.thumbnail)
                    .show(childFragmentManager, YOUTUBE_PREVIEW_TAG)
        }

        viewModel.onEventConsumed(event)
    }

    private fun onLocalNotesUpdate(list: List<NoteWithCardsAndLabels>) {
        // Allows a new note while at most one local note exists. For example, an empty list or a
        // single note gives true, while two notes give false, and addPodcastNote then requires
        // login.
        canCreateNewNote = list.size <= 1
    }

    /**
     * Applies a mode to the screen and ignores null. Both mode buttons are first reset to a white
     * background with dark icon and text, the chosen one is then inverted, and the search text is
     * cleared. SEARCH hides the bar with INVISIBLE, which keeps its space in the layout.
     */
    private fun onSearchModeUpdate(searchMode: AddNoteViewModel.SearchMode?) {
        if (searchMode == null) {
            return
        }
        val defBackground =
            arrayOf(
                podcastBackground,
                youtubeBtnBackground
            )
        for (i in defBackground.indices) {
            defBackground[i].setBackgroundColor(Color.WHITE)
        }
        val defIcon = arrayOf(podcastIcon, youtubeIcon)
        for (i in defIcon.indices) {
            defIcon[i].setColorFilter(Color.parseColor("#212121"))
        }
        val defText = arrayOf(podcastText, youtubeText)
        for (i in defText.indices) {
            defText[i].setTextColor(Color.parseColor("#212121"))
        }

        searchBar.setText("")
        if (searchMode == AddNoteViewModel.SearchMode.SEARCH) {
            searchLayout.visibility = View.INVISIBLE
            searchBar.visibility = View.INVISIBLE
        } else {
            searchLayout.visibility = View.VISIBLE
            searchBar.visibility = View.VISIBLE
        }
        when (searchMode) {
            // Podcast mode shows only the popular-podcast list. The search-result lists stay
            // hidden until a search's load-state listeners reveal them.
            AddNoteViewModel.SearchMode.PODCAST -> {
                podcastBackground.setBackgroundColor(Color.parseColor("#212121"))
                podcastIcon.setColorFilter(Color.parseColor("#FDFFFF"))
                podcastText.setTextColor(Color.parseColor("#FDFFFF"))
                listenNoteIcon.visibility = View.VISIBLE
                searchBar.hint = getString(R.string.add_note_search_podcast_hint)
                youtubeResults.visibility = View.GONE
                youtubeVideosText.visibility = View.GONE
                youtubeChannelResults.visibility = View.GONE
                youtubeChannelText.visibility = View.GONE
                developedYoutubeIcon.visibility = View.INVISIBLE
                popularYoutubeResults.visibility = View.GONE
                popularYoutubeText.visibility = View.GONE
                popularPodcastResults.visibility = View.VISIBLE
                popularPodcastText.visibility = View.VISIBLE
                podcastEpisodesText.visibility = View.GONE
                podcastResults.visibility = View.GONE
                podcastShowText.visibility = View.GONE
                podcastShowResults.visibility = View.GONE
                title.text = context?.getString(R.string.add_note_search_on_podcast)
            }

            // YouTube mode mirrors the podcast branch: only the trending-video list shows, along
            // with the YouTube attribution icon.
            AddNoteViewModel.SearchMode.YOUTUBE -> {
                youtubeBtnBackground.setBackgroundColor(Color.parseColor("#212121"))
                youtubeIcon.setColorFilter(Color.parseColor("#FDFFFF"))
                youtubeText.setTextColor(Color.parseColor("#FDFFFF"))
                searchBar.hint = getString(R.string.add_note_search_youtube_hint)
                podcastResults.visibility = View.GONE
                podcastEpisodesText.visibility = View.GONE
                podcastShowResults.visibility = View.GONE
                podcastShowText.visibility = View.GONE
                popularPodcastResults.visibility = View.GONE
                popularPodcastText.visibility = View.GONE
                popularYoutubeResults.visibility = View.VISIBLE
                popularYoutubeText.visibility = View.VISIBLE
                listenNoteIcon.visibility = View.INVISIBLE
                developedYoutubeIcon.visibility = View.VISIBLE
                title.text = context?.getString(R.string.add_note_search_on_youtube)
            }

            // Neither source is selected, so every list and both source icons are hidden and the
            // title falls back to the generic add-note text.
            AddNoteViewModel.SearchMode.SEARCH -> {
                youtubeResults.visibility = View.GONE
                youtubeVideosText.visibility = View.GONE
                youtubeChannelResults.visibility = View.GONE
                youtubeChannelText.visibility = View.GONE
                podcastResults.visibility = View.GONE
                podcastEpisodesText.visibility = View.GONE
                podcastShowResults.visibility = View.GONE
                podcastShowText.visibility = View.GONE
                popularPodcastResults.visibility = View.GONE
                popularPodcastText.visibility = View.GONE
                popularYoutubeResults.visibility = View.GONE
                popularYoutubeText.visibility = View.GONE
                listenNoteIcon.visibility = View.INVISIBLE
                developedYoutubeIcon.visibility = View.INVISIBLE
                title.text = context?.getString(R.string.add_note_title)
            }
        }

        // Both lists are emptied first, because initRecentSearch returns early when nothing is
        // saved. Without this, a list could keep entries that are not in SpUtil.
        recentPodcastSearchList = ArrayList()
        recentYoutubeSearchList = ArrayList()
        initRecentSearch(searchMode)
        // When the bar had focus, clearing it closes the recent panel and keyboard through the
        // focus listener.
        searchBar.clearFocus()
    }

    /**
     * Runs a search for the current mode. startSearch switches the layout before the mode is
     * checked, so it runs even when the mode is null. Each mode starts two parallel paged
     * searches, records the keyword and logs an analytics event; SEARCH mode starts nothing.
     */
    private fun searchData(keyWord: String) {
        startSearch()
        when (viewModel.searchModeLiveData.value ?: return) {
            AddNoteViewModel.SearchMode.PODCAST -> {
                // Cancelling first stops the previous query's collector from submitting pages
                // after the new one starts.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    viewModel
                        .searchEpisode(keyWord)
                        .collect { podcastSearchAdapter.submitData(it) }
                }
                searchChannelJob?.cancel()
                searchChannelJob = lifecycleScope.launch {
                    viewModel
                        .searchPodcast(keyWord)
                        .collect { podcastSearchAdapter2.submitData(it) }
                }

                // The event parameter key names the source and the value marks a note search.
                // previewTrendingYoutube and switchToPodcastShow use the same kind of key with the
                // trending value.
                val logBundle = Bundle().apply {
                    putString(
                        requireContext().getString(R.string.ep_Podcast_Search),
                        requireContext().getString(R.string.epv_Note_search)
                    )
                }
                setRecentSearchList(keyWord, AddNoteViewModel.SearchMode.PODCAST)
                logger.log(requireContext().getString(R.string.e_Type_Search), logBundle)
            }

            AddNoteViewModel.SearchMode.YOUTUBE -> {
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    viewModel
                        .searchYoutube(keyWord)
                        .collect { youtubeSearchAdapter.submitData(it) }
                }
                searchChannelJob?.cancel()
                searchChannelJob = lifecycleScope.launch {
                    viewModel
                        .searchYoutubeChannel(keyWord)
                        .collect { youtubeChannelSearchAdapter.submitData(it) }
                }

                val logBundle = Bundle().apply {
                    putString(
                        requireContext().getString(R.string.ep_Youtube_Search),
                        requireContext().getString(R.string.epv_Note_search)
                    )
                }
                setRecentSearchList(keyWord, AddNoteViewModel.SearchMode.YOUTUBE)
                logger.log(
                    requireContext().getString(R.string.e_Type_Search),
                    logBundle
                )
            }

            else -> {}
        }
    }

    /**
     * Switches the top bar into its search layout. The keyboard is hidden, cancel is shown, and
     * the mode buttons, popular lists and source icons are removed with GONE.
     */
    private fun startSearch() {
        context?.let { ScreenUtil.hideKeyboard(it, searchBar) }
        cancelBtn.visibility = View.VISIBLE

        val goneViews =
            arrayOf(
                podcastBtn,
                youtubeBtn,
                popularYoutubeResults,
                popularYoutubeText,
                popularPodcastResults,
                popularPodcastText,
                listenNoteIcon,
                developedYoutubeIcon
            )
        for (i in goneViews.indices) {
            goneViews[i].isGone = true
        }
        // Built from the current constraints so that only searchLayout's edges change. Its left
        // goes to topBar's left, its right to cancelBtn's left, and its top to topBar's top.
        val startSearchConstraintSet = ConstraintSet()
        startSearchConstraintSet.clone(topBar)
        startSearchConstraintSet.connect(
            searchLayout.id,
            ConstraintSet.LEFT,
            topBar.id,
            ConstraintSet.LEFT,
            0
        )
        startSearchConstraintSet.connect(
            searchLayout.id,
            ConstraintSet.RIGHT,
            cancelBtn.id,
            ConstraintSet.LEFT,
            0
        )
        startSearchConstraintSet.connect(
            searchLayout.id,
            ConstraintSet.TOP,
            topBar.id,
            ConstraintSet.TOP,
            0
        )
        startSearchConstraintSet.connect(
            searchLayout.id,
            ConstraintSet.TOP,
            topBar.id,
            ConstraintSet.TOP,
            0
        )

        // Width 0 means match-constraint, so the field stretches from topBar's left edge to the
        // cancel button.
        startSearchConstraintSet.constrainWidth(searchLayout.id, 0)
        startSearchConstraintSet.applyTo(topBar)

        // as? yields null when the params are not MarginLayoutParams, and the margin reset is then
        // skipped.
        val params = searchLayout.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(0, 0, 0, 0)
    }

    /**
     * Returns to the idle state: clears the text, hides result lists and empty texts with
     * INVISIBLE, releases and hides the player, restores the top bar and reapplies the current
     * mode, which brings back that mode's popular list. The adapters' refresh-error handling also
     * calls it.
     */
    private fun cancelSearch() {
        searchBar.setText("")
        val goneViews = arrayOf(
            podcastResults,
            podcastEpisodesText,
            podcastShowResults,
            podcastShowText,
            youtubeResults,
            youtubeVideosText,
            youtubeChannelResults,
            youtubeChannelText,
            emptyText1,
            emptyText2
        )
        for (i in goneViews.indices) {
            goneViews[i].isInvisible = true
        }

        podcastAudioController.release()
        podcastAudioController.isGone = true

        // Restores exactly the constraints captured in onViewCreated, undoing startSearch's
        // connections and zero width.
        resetSearchConstraintSet.applyTo(topBar)

        // A null mode makes onSearchModeUpdate return at once, leaving the mode styling untouched.
        onSearchModeUpdate(viewModel.searchModeLiveData.value)
        // Both the episode or video search job and the channel search job are cancelled here.
        searchJob?.cancel()
        searchChannelJob?.cancel()
    }

    /**
     * Title and thumbnail are set before playback starts, and the controller is shown afterwards.
     * It stays visible until cancelSearch hides it.
     */
    private fun playAudio(title: String, audioUrl: String, thumbnail: String) {
        podcastAudioController.setTitle(title)
        podcastAudioController.setThumbnail(thumbnail)
        podcastAudioController.setAudioAndPlay(audioUrl)
        podcastAudioController.isVisible = true
    }

    private fun addYoutubeNote(videoId: String, title: String, author: String, thumbnail: String) {
        viewModel.addYoutubeNote(videoId, title, author, thumbnail)
    }

    /**
     * Logs a trending event before opening the preview, whereas previewYoutube opens the same
     * dialog without logging. The tag lets the dialog be found in childFragmentManager.
     */
    internal fun previewTrendingYoutube(videoId: String, title: String, author: String, thumbnail: String) {
        val logBundle = Bundle().apply {
            putString(
                requireContext().getString(R.string.ep_Youtube_Search),
                requireContext().getString(R.string.epv_Note_trending)
            )
        }
        logger.log(
            requireContext().getString(R.string.e_Type_Search),
            logBundle
        )
        YoutubePreviewDialogFragment.create(videoId, title, author, thumbnail)
            .show(childFragmentManager, YOUTUBE_PREVIEW_TAG)
    }

    internal fun previewYoutube(videoId: String, title: String, author: String, thumbnail: String) {
        YoutubePreviewDialogFragment.create(videoId, title, author, thumbnail)
            .show(childFragmentManager, YOUTUBE_PREVIEW_TAG)
    }

    /**
     * A user who is not logged in and already has two or more local notes gets the join dialog
     * instead. canCreateNewNote is false until the local-note list first arrives, so in that gap
     * every user who is not logged in gets the dialog.
     */
    internal fun addPodcastNote(audioId: String, title: String, author: String, audioThumbnail: String) {
        if (!canCreateNewNote && !viewModel.kdanCloudUser.isLogin()) {
            JoinInspodDialogFragment(requireContext().getString(R.string.epv_SecondNote_Podcast))
                .show(requireActivity().supportFragmentManager, JOIN_INSPOD_TAG)
            return
        }
        viewModel.addPodcastNote(audioId, title, author, audioThumbnail)
    }

    /**
     * The navigation arguments carry the new project id and whether this is the user's first note
     * of that kind.
     */
    private fun switchToYoutubeEdit(projectId: Long, isFistAdd: Boolean) {
        val directions =
            AddNoteFragmentDirections.actionAddNoteFragmentToFragmentYoutubeEdit(
                projectId,
                isFistAdd
            )
        findNavController().navigate(directions)
    }

    private fun switchToPodcastEdit(projectId: Long, isFistAdd: Boolean) {
        val directions =
            AddNoteFragmentDirections.actionAddNoteFragmentToPodcastEditFragment(
                projectId,
                isFistAdd
            )
        findNavController().navigate(directions)
    }

    /**
     * Opens the channel screen with the channel's id, title, thumbnail and description as
     * arguments, and logs no event.
     */
    internal fun switchToYoutubeChannel(channelId: String, channelTitle: String, thumbnailUrl: String, channelDescription: String) {
        val action =
            AddNoteFragmentDirections.actionAddNoteFragmentToYoutubeChannelFragment(
                channelId,
                channelTitle,
                thumbnailUrl,
                channelDescription
            )
        findNavController().navigate(action)
    }
    /**
     * Logs a podcast-search event with the trending value, then opens the show screen with the
     * show's id, title, thumbnail and description.
     */
    internal fun switchToPodcastShow(channelId: String, channelTitle: String, thumbnailUrl: String, channelDescription: String) {
        val logBundle = Bundle().apply {
            putString(
                requireContext().getString(R.string.ep_Podcast_Search),
                requireContext().getString(R.string.epv_Note_trending)
            )
        }
        logger.log(requireContext().getString(R.string.e_Type_Search), logBundle)
        val action =
            AddNoteFragmentDirections.actionAddNoteFragmentToPodcastShowFragment(
                channelId,
                channelTitle,
                thumbnailUrl,
                channelDescription
            )
        findNavController().navigate(action)
    }

    /**
     * Shows the one-time tutorial popup below the anchor view, shifted left by the x-offset
     * dimension and down by the y-offset. The background is transparent, so only the inflated
     * layout is drawn. Focusable lets the popup take input until its next button dismisses it.
     */
    private fun openAddNoteTutorialView(viewAnchor: View) {
        val inflate = LayoutInflater.from(viewAnchor.context).inflate(R.layout.view_add_note_toturial, null)
        PopupWindow(viewAnchor.context).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            contentView = inflate
            isFocusable = true
            showAsDropDown(
                viewAnchor,
                -resources.getDimension(R.dimen.add_note_tutorialDialog_x_offset).toInt(),
                resources.getDimension(R.dimen.tutorialDialog_y_offset).toInt()
            )
            inflate.findViewById<TextView>(R.id.tv_add_note_tutorial_next).setOnClickListener {
                dismiss()
            }
        }
    }
}
