/*
 * Shows card search results as a paged vertical list and opens a tapped card in an editor of the
 * enclosing search screen. When the view is created it may start an all-cards search and it builds
 * the adapter; afterwards it observes the view model's card flow and passes each PagingData to
 * that adapter.
 */
package com.briribex.android.podsnote.screen.home.search.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briribex.android.podsnote.databinding.FragmentSearchCardBinding
import com.briribex.android.podsnote.screen.home.search.SearchCardAdapter
import com.briribex.android.podsnote.screen.home.search.SearchFragment
import com.briribex.android.podsnote.screen.home.search.SearchNoteViewModel
import com.briribex.android.podsnote.screen.search.SearchLoadStateAdapter
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData.Data.Card
import com.briribex.android.podsnote.util.NetworkUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchCardFragment : Fragment() {

    private var _binding: FragmentSearchCardBinding? = null
    /**
     * Non-null view access; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: SearchNoteViewModel by viewModel()
    private lateinit var searchCardAdapter: SearchCardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offline, no initial search is requested.
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchAllCards()
        }
        // The first callback opens the tapped card with isFirstAdd false; the second shows the
        // empty-result texts and hides the list, and the third reverses that.
        searchCardAdapter = SearchCardAdapter({ card, playbackPosition ->
            switchToNoteEdit(card, false, playbackPosition)
        }, {
            binding.tvSearchNoteCardsEmpty.visibility = View.VISIBLE
            binding.tvSearchNoteCardsEmptyHint.visibility = View.VISIBLE
            binding.rvSearchNoteCards.visibility = View.INVISIBLE
        }, {
            binding.tvSearchNoteCardsEmpty.visibility = View.GONE
            binding.tvSearchNoteCardsEmptyHint.visibility = View.GONE
            binding.rvSearchNoteCards.visibility = View.VISIBLE
        })

        _binding?.rvSearchNoteCards?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The footer's retry lambda asks the adapter to retry its failed load.
            adapter = searchCardAdapter.withLoadStateFooter(
                footer = SearchLoadStateAdapter { searchCardAdapter.retry() })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so searchCardAdapter is initialised before onCardUpdate
        // can touch it; tying the observers to viewLifecycleOwner stops updates once the view is
        // destroyed.
        viewModel.allCardsFlow.asLiveData().observe(viewLifecycleOwner, ::onCardUpdate)
        viewModel.allMomentNumFlow.asLiveData().observe(viewLifecycleOwner, ::onSearchMomentCount)
    }

    private fun onCardUpdate(videoCards: PagingData<Card>?) {
        // A null emission is ignored and the adapter keeps its current data.
        videoCards ?: return
        searchCardAdapter.submitData(lifecycle = viewLifecycleOwner.lifecycle, pagingData = videoCards)
    }

    private fun onSearchMomentCount(momentCount: Int) {
    }

    fun onSearchTextUpdate(s: String) {
        // Offline, the keyword is dropped and no search runs.
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchKeyword(s)
        }
    }

    private fun switchToNoteEdit(card: Card, isFirstAdd: Boolean, pinTime: Long) {
        // Transcribe cards go to the podcast editor and image cards to the YouTube editor, while
        // other types do nothing; a null noteId returns early, and unless the parent chain is a
        // NavHostFragment inside a SearchFragment the safe casts skip the call.
        if (card.cardType == "transcribe") {
            ((this.parentFragment as? NavHostFragment)
                ?.parentFragment as? SearchFragment)
                ?.switchToPodcastEdit(
                    card.noteId ?: return,
                    isFirstAdd,
                    pinTime
                )
        } else if (card.cardType == "image") {
            ((this.parentFragment as? NavHostFragment)
                ?.parentFragment as? SearchFragment)
                ?.switchToYoutubeEdit(
                    card.noteId ?: return,
                    isFirstAdd,
                    pinTime
                )
        }
    }
}
