/*
 * Shows the tags from SearchNoteViewModel in a vertical list, switches to an empty-state hint when
 * the list is empty, and passes a tapped tag up to the enclosing SearchFragment. onViewCreated
 * asks for tags when online and builds the adapter. onActivityCreated then observes allTagFlow and
 * sends each set to that adapter. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.briribex.android.podsnote.screen.home.search.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.briribex.android.podsnote.databinding.FragmentSearchTagBinding
import com.briribex.android.podsnote.screen.home.search.SearchFragment
import com.briribex.android.podsnote.screen.home.search.SearchNoteViewModel
import com.briribex.android.podsnote.screen.label.TagAdapter
import com.briribex.android.podsnote.util.NetworkUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchTagFragment : Fragment() {
    private var _binding: FragmentSearchTagBinding? = null
    /**
     * Throws if read while _binding is null, meaning before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSearchTagBinding
        get() = _binding!!

    /**
     * owner = { this } gives this fragment its own SearchNoteViewModel instance instead of one
     * from a parent fragment.
     */
    private val viewModel: SearchNoteViewModel by viewModel(owner = { this })
    private lateinit var tagAdapter: TagAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding when the view goes away; any adapter callback that reads binding
        // after this point would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there is no network, no tag search is started, so the list stays as the adapter
        // last showed it.
        if (NetworkUtil.isNetworkConnected(context)) viewModel.searchTags()

        // The empty callback uses INVISIBLE rather than GONE for the list, so the list keeps its
        // layout space while the hints appear.
        tagAdapter = TagAdapter(
            onItemClick = { s ->
                switchToHomePage(s)
            },
            onItemIsEmpty = {
                binding.tvSearchNoteTagsEmpty.visibility = View.VISIBLE
                binding.tvSearchNoteTagsEmptyHint.visibility = View.VISIBLE
                binding.rvSearchNoteTags.visibility = View.INVISIBLE
            },
            onItemIsNotEmpty = {
                binding.tvSearchNoteTagsEmpty.visibility = View.GONE
                binding.tvSearchNoteTagsEmptyHint.visibility = View.GONE
                binding.rvSearchNoteTags.visibility = View.VISIBLE
            }
        )

        _binding?.rvSearchNoteTags?.apply {
            adapter = tagAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // tagAdapter is set in onViewCreated, which runs before this callback, so onSearchTags
        // always finds it initialized.
        viewModel.allTagFlow.asLiveData().observe(viewLifecycleOwner, Observer(::onSearchTags))

        viewModel.allTagNumFlow.asLiveData().observe(viewLifecycleOwner, Observer(::onSearchTagCount))
    }

    private fun onSearchTagCount(tagCount: Int) {
    }

    private fun onSearchTags(labels: Set<String>?) {
        // A null set is skipped, so the current list stays on screen instead of being cleared.
        if (labels == null) return
        tagAdapter.submitList(labels.toList())
    }

    fun onSearchTextUpdate(s: String) {
        if (NetworkUtil.isNetworkConnected(context)) viewModel.searchKeyword(s)
    }

    /**
     * Goes up two parents: the direct parent must be a NavHostFragment and its parent a
     * SearchFragment. If either cast fails, the tap does nothing.
     */
    private fun switchToHomePage(searchTag: String) {
        (parentFragment as? NavHostFragment)?.parentFragment?.let {
            (it as? SearchFragment)?.switchToHomePage(searchTag)
        }
    }
}
