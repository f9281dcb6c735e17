/*
 * Shows one podcast's page: the title and thumbnail come from navigation arguments, the
 * description is fetched through the view model, and episodes arrive as a paging flow fed into the
 * adapter. onViewCreated builds the views and adapter, requests the description and starts
 * collecting episodes. onActivityCreated then observes view-model events and description updates.
 * When the adapter invokes its second callback, the view model creates a note, and the finish
 * event navigates to the edit screen. View access is valid only between onCreateView and
 * onDestroyView.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.databinding.FragmentPodcastShowBinding
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.screen.search.podcast.EpisodeSearchFromPodcastAdapter
import com.briribex.android.podsnote.util.SpUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PodcastShowFragment : Fragment() {

    companion object {
        /**
         * Fragment-manager tag under which the channel detail dialog is shown.
         */
        private const val CHANNEL_DETAIL_TAG = "channelDetailTag"
        private const val JOIN_INSPOD_TAG = "joinInspodTag"
    }

    /**
     * Cleared in onDestroyView, so async callbacks use _binding?. rather than binding, which would
     * throw once the view is gone.
     */
    private var _binding: FragmentPodcastShowBinding? = null
    private val binding: FragmentPodcastShowBinding
        get() = _binding!!

    private lateinit var toolBar: Toolbar
    private lateinit var episodeResults: RecyclerView
    private lateinit var episodesText: TextView
    internal lateinit var episodeAdapter: EpisodeSearchFromPodcastAdapter

    private val viewModel: AddNoteViewModel by viewModel()

    private var searchJob: Job? = null
    private val logger: InspodLogger by inject()

    private val args: YoutubeChannelFragmentArgs by navArgs()

    /**
     * These four values are read from the navigation arguments once, on first access, then cached
     * for the fragment's lifetime.
     */
    private val channelId by lazy {
        args.channelId
    }
    private val channelTitle by lazy {
        args.channelTitle
    }
    private val thumbnailUrl by lazy {
        args.thumbnailUrl
    }
    private val channelDescription by lazy {
        args.channelDescription
    }
    private var canCreateNewNote = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        _binding = FragmentPodcastShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initToolBar()
        initEpisodeAdapter()

        // Triggers the fetch whose result arrives through podcastDescription, which
        // onActivityCreated observes.
        viewModel.getPodcastDescription(channelId)
        // The job outlives a destroyed view because lifecycleScope follows the fragment, not its
        // view. Cancelling it stops an older collector from feeding the previous adapter when the
        // view is recreated.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.searchEpisodeFromPodcast(channelId)
                .collect {
                    episodeAdapter.submitData(it)
                }
        }
        _binding?.ivYoutubeChannelThumbnail?.let {
            Glide.with(view.context).load(thumbnailUrl).into(it)
        }
        _binding?.tvYoutubeChannelTitle?.text = channelTitle
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers tied to viewLifecycleOwner are removed with the view. This runs after
        // onViewCreated, so the views they touch already exist.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onEvent)
        viewModel.podcastDescription.asLiveData().observe(viewLifecycleOwner, ::onPodcastDescriptionUpdate)
    }

    private fun initView() {
        toolBar = binding.toolBarYoutubeChannel
        episodeResults = binding.rvAddNoteYoutube
        episodesText = binding.tvYoutubeChannelVideos
    }

    private fun initToolBar() {
        (activity as MainActivity).apply {
            this.setSupportActionBar(toolBar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun initEpisodeAdapter() {
        // The first callback does nothing. The second creates a note from the chosen episode.
        episodeAdapter = EpisodeSearchFromPodcastAdapter({ _, _, _ -> }, ::addPodcastNote)

        episodeAdapter.addLoadStateListener { loadState ->

            // hide list until the first load finishes
            val isFirstLoadingFinish = loadState.source.refresh is LoadState.NotLoading
            episodeResults.isVisible = isFirstLoadingFinish
            episodesText.isVisible =
                isFirstLoadingFinish && episodeAdapter.itemCount > 0
        }

        episodeResults.layoutManager = LinearLayoutManager(episodeResults.context, RecyclerView.VERTICAL, false)
        // The footer reflects the append load state, and its retry button re-runs the failed page
        // load.
        episodeResults.adapter = episodeAdapter.withLoadStateFooter(
            SearchLoadStateAdapter { episodeAdapter.retry() }
        )
    }

    private fun onEvent(event: AddNoteViewModel.Event?) {

        // Null events return early and are not passed to onEventConsumed.
        if (event == null) {
            return
        }

        when (event) {
            is AddNoteViewModel.Event.OnAddPodcastNoteFinish -> {
                // Defaults to true when the flag was never stored. This screen only reads the flag
                // and passes it on to the edit screen.
                val isFirstAddPodcast = SpUtil.getBoolean(requireContext(), "first_add_podcast_note", true)
                switchToPodcastEdit(event.projectId, isFirstAddPodcast)
            }
            else -> {}
        }

        // Every non-null event is marked consumed, including kinds this screen ignores.
        viewModel.onEventConsumed(event)
    }

    internal fun addPodcastNote(audioId: String, title: String, audioThumbnail: String) {
        // The podcast's channelTitle is stored alongside the episode's own id, title and
        // thumbnail.
        viewModel.addPodcastNote(audioId, title, channelTitle, audioThumbnail)
    }

    private fun switchToPodcastEdit(projectId: Long, isFirstAddPodcast: Boolean) {
        val directions = PodcastShowFragmentDirections
            .actionPodcastShowFragmentToPodcastEditFragment(projectId, isFirstAddPodcast)
        findNavController().navigate(directions)
    }

    private fun onPodcastDescriptionUpdate(description: String) {
        // The description is HTML and is rendered in legacy mode. The dialog below receives the
        // raw string.
        _binding?.tvYoutubeChannelDescription?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        // The listener is replaced on each update, so the dialog always opens with the latest
        // description.
        _binding?.tvYoutubeChannelViewMore?.setOnClickListener {
            ChannelDetailDialogFragment(channelTitle, description)
                .show(childFragmentManager, CHANNEL_DETAIL_TAG)
        }
    }
}
