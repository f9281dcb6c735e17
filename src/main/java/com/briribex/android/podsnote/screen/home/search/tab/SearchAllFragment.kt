/*
 * Shows three horizontal result lists (notes, cards and tags) for a search, each fed by a flow on
 * SearchNoteViewModel. onViewCreated starts the first searches when the network is reachable and
 * builds the adapters. onActivityCreated then observes the view model flows and hands each
 * emission to its adapter. Each adapter reports whether it is empty, which swaps its list for a
 * placeholder text. Taps are passed up through the enclosing NavHostFragment to the SearchFragment
 * above it, and onSearchTextUpdate lets the host rerun the search with new text.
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
import com.briribex.android.podsnote.databinding.FragmentSearchAllBinding
import com.briribex.android.podsnote.screen.home.search.SearchCardAdapter
import com.briribex.android.podsnote.screen.home.search.SearchFragment
import com.briribex.android.podsnote.screen.home.search.SearchNoteAdapter
import com.briribex.android.podsnote.screen.home.search.SearchNoteViewModel
import com.briribex.android.podsnote.screen.label.TagAdapter
import com.briribex.android.podsnote.screen.search.SearchLoadStateAdapter
import com.briribex.android.podsnote.service.notecenter.card.data.SearchCardData
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData
import com.briribex.android.podsnote.util.NetworkUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAllFragment : Fragment() {

    /**
     * Supplied by Koin's viewModel delegate, so the fragment shares its scope with no manual
     * factory.
     */
    private val viewModel: SearchNoteViewModel by viewModel()
    private lateinit var searchNoteAdapter: SearchNoteAdapter
    private lateinit var searchCardAdapter: SearchCardAdapter
    private lateinit var tagAdapter: TagAdapter

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws outside
     * that window, so adapter callbacks use the nullable field because they may fire after the
     * view is gone.
     */
    private var _binding: FragmentSearchAllBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchAllBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When offline, no search is started here and the lists receive no data until a later
        // search runs.
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchAllNote()
            viewModel.searchAllCards()
            viewModel.searchTags()
        }

        // Only item taps navigate; the other row actions get empty handlers. Empty lists are set
        // to INVISIBLE rather than GONE, so they keep their space in the layout.
        searchNoteAdapter = SearchNoteAdapter(
            onClickItem = { note ->
                switchToNoteEdit(note, isFirstAdd = false)
            },
            onClickDelete = { },
            onClickRename = { },
            onClickShare = { },
            onClickEditFavorite = { },
            onItemIsEmpty = {
                _binding?.tvSearchNoteNotesEmpty?.visibility = View.VISIBLE
                _binding?.rvSearchNoteNotes?.visibility = View.INVISIBLE
            },
            onItemIsNotEmpty = {
                _binding?.tvSearchNoteNotesEmpty?.visibility = View.GONE
                _binding?.rvSearchNoteNotes?.visibility = View.VISIBLE
            }
        )

        _binding?.rvSearchNoteNotes?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The footer row shows the paging load state, and its retry action repeats the failed
            // page load on this same adapter.
            adapter = searchNoteAdapter.withLoadStateFooter(
                footer = SearchLoadStateAdapter { searchNoteAdapter.retry() }
            )
        }

        // A card tap passes its pinTime through to the editor along with the card.
        searchCardAdapter = SearchCardAdapter(
            onClickItem = { card, pinTime ->
                switchToNoteEdit(card, pinTime, isFirstAdd = false)
            },
            itemIsEmpty = {
                _binding?.tvSearchNoteCardsEmpty?.visibility = View.VISIBLE
                _binding?.rvSearchNoteCards?.visibility = View.INVISIBLE
            },
            itemIsNotEmpty = {
                _binding?.tvSearchNoteCardsEmpty?.visibility = View.GONE
                _binding?.rvSearchNoteCards?.visibility = View.VISIBLE
            }
        )
        _binding?.rvSearchNoteCards?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = searchCardAdapter.withLoadStateFooter(
                footer = SearchLoadStateAdapter { searchCardAdapter.retry() }
            )
        }

        tagAdapter = TagAdapter(
            onItemClick = { tag ->
                switchToHomePage(tag)
            },
            onItemIsEmpty = {
                _binding?.tvSearchNoteTagsEmpty?.visibility = View.VISIBLE
                _binding?.rvSearchNoteTags?.visibility = View.INVISIBLE
            },
            onItemIsNotEmpty = {
                _binding?.tvSearchNoteTagsEmpty?.visibility = View.GONE
                _binding?.rvSearchNoteTags?.visibility = View.VISIBLE
            }
        )
        // Tags come as a plain list, so this adapter has no paging footer or retry.
        _binding?.rvSearchNoteTags?.apply {
            adapter = tagAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The handlers use the lateinit adapters, so these observers must be registered after
        // onViewCreated has built them. Tying each LiveData to viewLifecycleOwner stops delivery
        // once the view is destroyed.
        viewModel.allNoteFlow.asLiveData().observe(viewLifecycleOwner, ::onAllNotesUpdate)
        viewModel.allCardsFlow.asLiveData().observe(viewLifecycleOwner, ::onCardUpdate)
        viewModel.allTagFlow.asLiveData().observe(viewLifecycleOwner, ::onSearchTags)
        viewModel.allTagNumFlow.asLiveData().observe(viewLifecycleOwner, ::onSearchTagCount)
        viewModel.allNoteNumFlow.asLiveData().observe(viewLifecycleOwner, ::onSearchNoteCount)
        viewModel.allMomentNumFlow.asLiveData().observe(viewLifecycleOwner, ::onSearchMomentCount)

    }

    /**
     * Null emissions are skipped. Passing the view lifecycle lets the paging adapter stop
     * collecting when the view goes away.
     */
    private fun onAllNotesUpdate(notes: PagingData<SearchNoteData.Data.Note>?) {
        if (notes == null) return

        searchNoteAdapter.submitData(viewLifecycleOwner.lifecycle, notes)
    }

    private fun onCardUpdate(videoCards: PagingData<SearchCardData.Data.Card>?) {
        if (videoCards == null) return

        searchCardAdapter.submitData(viewLifecycleOwner.lifecycle, videoCards)
    }

    /**
     * The set removes duplicate tags, and the list order follows the set's iteration order.
     */
    private fun onSearchTags(labels: Set<String>?) {
        if (labels == null) return

        tagAdapter.submitList(labels.toList())

    }

    private fun onSearchMomentCount(momentCount: Int) {

    }

    private fun onSearchNoteCount(noteCount: Int) {

    }

    private fun onSearchTagCount(tagCount: Int) {

    }

    /**
     * Called by the host with the current query text; it does nothing while the device is offline.
     */
    fun onSearchTextUpdate(s: String) {
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchKeyword(s)
        }
    }

    /**
     * Chooses the editor by noteType: "podcast" opens the podcast editor and "youtube" opens the
     * YouTube editor, while any other type does nothing. A null id is sent as 0L, and the start
     * time is always 0L.
     */
    private fun switchToNoteEdit(
        noteData: SearchNoteData.Data.Note,
        isFirstAdd: Boolean
    ) {
        val from = noteData.noteType

        when (from) {
            "podcast" -> {
                (parentFragment as? NavHostFragment)?.let {
                    (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
                }?.switchToPodcastEdit(noteData.id ?: 0L, isFirstAdd, 0L)
            }
            "youtube" -> {
                (parentFragment as? NavHostFragment)?.let {
                    (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
                }?.switchToYoutubeEdit(noteData.id ?: 0L, isFirstAdd, 0L)
            }
        }
    }

    /**
     * Card variant: "transcribe" opens the podcast editor and "image" opens the YouTube editor,
     * both using the card's noteId and pinTime. A null noteId returns from the whole function, so
     * no navigation happens.
     */
    private fun switchToNoteEdit(
        card: SearchCardData.Data.Card,
        pinTime: Long,
        isFirstAdd: Boolean
    ) {
        when (card.cardType) {
            "transcribe" -> {
                (parentFragment as? NavHostFragment)?.let {
                    (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
                }?.switchToPodcastEdit(card.noteId ?: return, isFirstAdd, pinTime)
            }
            "image" -> {
                (parentFragment as? NavHostFragment)?.let {
                    (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
                }?.switchToYoutubeEdit(card.noteId ?: return, isFirstAdd, pinTime)
            }
        }
    }

    /**
     * A tag tap hands the tag to SearchFragment's home-page switch, using the same parent lookup
     * as the editor routes.
     */
    private fun switchToHomePage(searchTag: String) {
        (parentFragment as? NavHostFragment)?.let {
            (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
        }?.switchToHomePage(searchTag)
    }
}
