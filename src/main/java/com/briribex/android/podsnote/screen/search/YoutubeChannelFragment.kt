/*
 * Shows one YouTube channel's header and a paged list of its videos, with the channel fields read
 * only from the navigation arguments. Each onViewCreated starts one collection job that pushes
 * paging data from the view model into a new adapter. Tapping a video opens a preview dialog. The
 * view model's OnAddYoutubeNoteFinish event then moves on to the YouTube edit screen.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.databinding.FragmentYoutubeChannelBinding
import com.briribex.android.podsnote.screen.search.youtube.YoutubePreviewDialogFragment
import com.briribex.android.podsnote.screen.search.youtube.YoutubeSearchVideoFromChannelAdapter
import com.briribex.android.podsnote.util.SpUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 一個YouTube頻道的影片列表；點影片先預覽，再由預覽新增筆記 */
class YoutubeChannelFragment : Fragment() {

    companion object {
        private const val CHANNEL_DETAIL_TAG = "channelDetailTag"
        private const val YOUTUBE_PREVIEW_TAG = "youtubePreviewTag"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: FragmentYoutubeChannelBinding? = null
    private val binding: FragmentYoutubeChannelBinding
        get() = _binding!!

    private lateinit var toolBar: Toolbar
    private lateinit var youtubeResults: RecyclerView
    private lateinit var youtubeVideosText: TextView
    internal lateinit var youtubeSearchAdapter: YoutubeSearchVideoFromChannelAdapter

    // The preview dialog, a child of this fragment, adds the note through this view model.
    private val viewModel: AddNoteViewModel by viewModel()

    /**
     * Kept so a recreated view can cancel the previous collector. lifecycleScope belongs to the
     * fragment, not the view, so an uncancelled job would keep running next to the new one.
     */
    private var searchJob: Job? = null

    private val args: YoutubeChannelFragmentArgs by navArgs()

    /**
     * Each value is read from the navigation arguments on first use and then cached.
     */
    private val channelId by lazy { args.channelId }
    private val channelTitle by lazy { args.channelTitle }
    private val thumbnailUrl by lazy { args.thumbnailUrl }
    private val channelDescription by lazy { args.channelDescription }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        _binding = FragmentYoutubeChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the reference is dropped here to
        // let the destroyed view tree go.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the toolbar and adapter setup read the view fields it
        // assigns.
        initView()
        initToolBar()
        initYoutubeAdapter()

        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.searchYoutubeVideoFromChannel(channelId)
                .collect {
                    youtubeSearchAdapter.submitData(it)
                }
        }
        _binding?.ivYoutubeChannelThumbnail?.let {
            Glide.with(view.context).load(thumbnailUrl).into(it)
        }
        _binding?.tvYoutubeChannelTitle?.text = channelTitle
        // The description is rendered from HTML markup rather than shown as raw text.
        _binding?.tvYoutubeChannelDescription?.text = Html.fromHtml(channelDescription, Html.FROM_HTML_MODE_LEGACY)
        _binding?.tvYoutubeChannelViewMore?.setOnClickListener {
            ChannelDetailDialogFragment(channelTitle, channelDescription)
                .show(childFragmentManager, CHANNEL_DETAIL_TAG)
        }

        // Observed with the view's lifecycle, so delivery stops when the view is destroyed and
        // resumes with the next view.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onEvent)
    }

    private fun initView() {
        toolBar = binding.toolBarYoutubeChannel
        youtubeResults = binding.rvAddNoteYoutube
        youtubeVideosText = binding.tvYoutubeChannelVideos
    }

    private fun initToolBar() {
        (activity as MainActivity).apply {
            // Each new view installs its own toolbar as the activity's action bar, hides the title
            // and shows the home button as an up arrow.
            this.setSupportActionBar(toolBar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun initYoutubeAdapter() {
        youtubeSearchAdapter = YoutubeSearchVideoFromChannelAdapter(channelTitle, ::previewYoutube)

        // Only a finished first load (source refresh NotLoading) shows the list, so it stays
        // hidden while loading or after a failed refresh. The heading also needs at least one
        // item. For example, a channel with no videos finishes with itemCount 0: the list shows
        // but the heading stays hidden.
        youtubeSearchAdapter.addLoadStateListener { loadState ->
            val isFirstLoadingFinish = loadState.source.refresh is LoadState.NotLoading
            youtubeResults.isVisible = isFirstLoadingFinish
            youtubeVideosText.isVisible =
                isFirstLoadingFinish && youtubeSearchAdapter.itemCount > 0
        }

        youtubeResults.layoutManager = LinearLayoutManager(youtubeResults.context, RecyclerView.VERTICAL, false)
        // The footer follows the append load state; its retry asks the paging adapter to repeat
        // the failed load.
        youtubeResults.adapter = youtubeSearchAdapter.withLoadStateFooter(
            SearchLoadStateAdapter { youtubeSearchAdapter.retry() }
        )
    }

    private fun previewYoutube(videoId: String, title: String, author: String, thumbnail: String) {
        YoutubePreviewDialogFragment.create(videoId, title, author, thumbnail)
            .show(childFragmentManager, YOUTUBE_PREVIEW_TAG)
    }

    private fun onEvent(event: AddNoteViewModel.Event?) {
        // A null value is ignored and is not passed to onEventConsumed.
        if (event == null) {
            return
        }

        when (event) {
            is AddNoteViewModel.Event.OnAddYoutubeNoteFinish -> {
                // When the preference was never written this reads true; this screen only reads
                // the flag and forwards it.
                val isFirstAddYoutube = SpUtil.getBoolean(requireContext(), "first_Add_youtube_note", true)
                switchToYoutubeEdit(event.projectId, isFirstAddYoutube)
            }
            else -> {}
        }

        // Every non-null event is marked consumed, including types this screen takes no action on.
        viewModel.onEventConsumed(event)
    }

    private fun switchToYoutubeEdit(projectId: Long, isFirstAdd: Boolean) {
        // The project id and the first-add flag travel to the edit screen as navigation arguments.
        val directions = YoutubeChannelFragmentDirections
            .actionYoutubeChannelFragmentToFragmentYoutubeEdit(projectId, isFirstAdd)
        findNavController().navigate(directions)
    }
}
