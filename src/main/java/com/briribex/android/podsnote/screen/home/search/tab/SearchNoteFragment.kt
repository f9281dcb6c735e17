/*
 * Shows note search results as a paged vertical list, loading all notes once the view is created
 * and re-running a keyword search whenever onSearchTextUpdate is called, in both cases only while
 * the network is connected. The view model's note flow is observed as LiveData and each PagingData
 * value goes to the adapter, while adapter callbacks switch between the list and an empty-state
 * message. Tapping a note hands its id to the enclosing SearchFragment, reached through the
 * NavHostFragment parent, for podcast or YouTube editing.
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
import com.briribex.android.podsnote.databinding.FragmentSearchNote1Binding
import com.briribex.android.podsnote.screen.home.search.SearchFragment
import com.briribex.android.podsnote.screen.home.search.SearchNoteAdapter
import com.briribex.android.podsnote.screen.home.search.SearchNoteViewModel
import com.briribex.android.podsnote.screen.search.SearchLoadStateAdapter
import com.briribex.android.podsnote.service.notecenter.note.data.SearchNoteData
import com.briribex.android.podsnote.util.NetworkUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchNoteFragment : Fragment() {
    /**
     * Supplied by Koin and scoped to this fragment.
     */
    private val viewModel: SearchNoteViewModel by viewModel()
    private lateinit var searchNoteAdapter: SearchNoteAdapter
    private var _binding: FragmentSearchNote1Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchNote1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, so later callbacks must not
        // touch binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When offline, no request is made and the list stays empty until a search runs while
        // connected.
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchAllNote()
        }
        // The first callback opens the tapped note with isFirstAdd set to false.
        searchNoteAdapter = SearchNoteAdapter({ noteData ->
            switchToNoteEdit(noteData, false)
        }, {

        }, {

        }, {

        }, {

        }, {
            binding.tvSearchNoteNotesEmpty.visibility = View.VISIBLE
            binding.tvSearchNoteNotesEmptyHint.visibility = View.VISIBLE
            // INVISIBLE hides the list but keeps its layout space.
            binding.rvSearchNoteNotes.visibility = View.INVISIBLE
        }, {
            binding.tvSearchNoteNotesEmpty.visibility = View.GONE
            binding.tvSearchNoteNotesEmptyHint.visibility = View.GONE
            binding.rvSearchNoteNotes.visibility = View.VISIBLE
        }
        )
        _binding?.rvSearchNoteNotes?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The footer shows load state below the list, and its retry action asks the adapter to
            // re-request the failed load.
            adapter =
                searchNoteAdapter.withLoadStateFooter(SearchLoadStateAdapter {
                    searchNoteAdapter.retry()
                }
                )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.allNoteFlow.asLiveData().observe(viewLifecycleOwner, ::onAllNotesUpdate)
        viewModel.allNoteNumFlow.asLiveData().observe(viewLifecycleOwner, ::onSearchNoteCount)
    }

    private fun onAllNotesUpdate(notes: PagingData<SearchNoteData.Data.Note>?) {
        if (notes == null) return
        // Tying submission to the view lifecycle cancels paging work when the view goes away.
        searchNoteAdapter.submitData(viewLifecycleOwner.lifecycle, notes)
    }

    fun onSearchTextUpdate(s: String) {
        // Offline input is ignored, so the previous results remain shown.
        if (NetworkUtil.isNetworkConnected(context)) {
            viewModel.searchKeyword(s)
        }
    }

    private fun onSearchNoteCount(noteCount: Int){

    }

    /**
     * Only the "podcast" and "youtube" note types open an editor, and any other type does nothing.
     * It also returns silently if the note has no id or this fragment is not nested in a
     * NavHostFragment inside a SearchFragment.
     */
    private fun switchToNoteEdit(noteData: SearchNoteData.Data.Note, isFirstAdd: Boolean) {
        when {
            noteData.noteType == "podcast" -> {
                (parentFragment as? NavHostFragment)?.parentFragment ?: return
                val noteId = noteData.id ?: return
                val fragment = (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
                    ?: return
                fragment.switchToPodcastEdit(noteId, isFirstAdd, 0)
            }
            noteData.noteType == "youtube" -> {
                (parentFragment as? NavHostFragment)?.parentFragment ?: return
                val noteId = noteData.id ?: return
                val fragment = (parentFragment as? NavHostFragment)?.parentFragment as? SearchFragment
                    ?: return
                fragment.switchToYoutubeEdit(noteId, isFirstAdd, 0)
            }
        }
    }
}
