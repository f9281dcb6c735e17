/*
 * Runs the search screen: a query field, a back button and a tab row that switches between four
 * result pages (all, tag, note, card) inside a nested NavHostFragment. Submitting the query finds
 * the page that the nested host is showing and hands it the text. Changing tabs clears the field
 * and navigates the nested host from the current page to the chosen one. The view binding exists
 * only between onCreateView and onDestroyView. The public switch methods leave search for the edit
 * screens or home, and each hides the keyboard first.
 */
package com.briribex.android.podsnote.screen.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.databinding.FragmentSearchNoteBinding
import com.briribex.android.podsnote.screen.home.search.tab.SearchAllFragment
import com.briribex.android.podsnote.screen.home.search.tab.SearchAllFragmentDirections
import com.briribex.android.podsnote.screen.home.search.tab.SearchCardFragment
import com.briribex.android.podsnote.screen.home.search.tab.SearchCardFragmentDirections
import com.briribex.android.podsnote.screen.home.search.tab.SearchNoteFragment
import com.briribex.android.podsnote.screen.home.search.tab.SearchNoteFragmentDirections
import com.briribex.android.podsnote.screen.home.search.tab.SearchTagFragment
import com.briribex.android.podsnote.screen.home.search.tab.SearchTagFragmentDirections
import com.briribex.android.podsnote.util.ScreenUtil

class SearchFragment : Fragment() {

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var _binding: FragmentSearchNoteBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.etSearchText?.apply {
            // Runs on the keyboard's editor action, such as the search or done key. Every code
            // path returns true.
            setOnEditorActionListener { v, _, _ ->
                val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_search_hostFragment) as NavHostFragment
                // The first fragment in the nested host's child manager is taken to be the page on
                // screen. An empty list would throw IndexOutOfBoundsException here.
                val fragment = navHostFragment.childFragmentManager.fragments[0]
                // Only the four known page types get the query. For any other fragment the text is
                // dropped, but the keyboard is still hidden.
                when (fragment) {
                    is SearchAllFragment -> {
                        (navHostFragment.childFragmentManager.fragments[0] as SearchAllFragment).onSearchTextUpdate(v.text.toString())
                    }
                    is SearchTagFragment -> {
                        (navHostFragment.childFragmentManager.fragments[0] as SearchTagFragment).onSearchTextUpdate(v.text.toString())
                    }
                    is SearchNoteFragment -> {
                        (navHostFragment.childFragmentManager.fragments[0] as SearchNoteFragment).onSearchTextUpdate(v.text.toString())
                    }
                    is SearchCardFragment -> {
                        (navHostFragment.childFragmentManager.fragments[0] as SearchCardFragment).onSearchTextUpdate(v.text.toString())
                    }
                }
                ScreenUtil.hideKeyboard(context, v)
                // Returning true tells the framework that the action was handled, so the editor's
                // default action handling does not run.
                true
            }
            // Focuses the field and opens the keyboard as soon as the view is created, so the user
            // can type at once.
            requestFocus()
            ScreenUtil.showKeyboard(context, this)
        }

        _binding?.ivSearchNoteBack?.apply {
            setOnClickListener {
                ScreenUtil.hideKeyboard(requireContext(), binding.etSearchText)
                // Goes to home through the action without passing a search tag. switchToHomePage
                // uses the same action with one.
                val action = SearchFragmentDirections.actionSearchNoteFragmentHomeFragment()
                findNavController().navigate(action)
            }
        }

        _binding?.layoutSearchNoteTab?.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Every tab change empties the field. The newly shown page gets query text
                    // only when the user submits again.
                    _binding?.etSearchText?.setText("")
                    // Positions 0 to 3 map to the all, tag, note and card pages. A null tab or any
                    // other position does nothing beyond clearing the text.
                    when (tab?.position) {
                        0 -> {
                            // The current page is looked up again at the moment of selection,
                            // because the generated action to use depends on which page is being
                            // left.
                            val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_search_hostFragment) as NavHostFragment
                            val fragment = navHostFragment.childFragmentManager.fragments[0]
                            // Each branch uses the action from the current page to the all page.
                            // If the all page is already showing, no case matches and nothing
                            // navigates.
                            when (fragment) {
                                is SearchTagFragment -> {
                                    val action = SearchTagFragmentDirections.actionSearchTagFragmentToSearchAllFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchNoteFragment -> {
                                    val action = SearchNoteFragmentDirections.actionSearchNoteFragmentToSearchAllFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchCardFragment -> {
                                    val action = SearchCardFragmentDirections.actionSearchCardFragmentToSearchAllFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                            }
                        }
                        1 -> {
                            val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_search_hostFragment) as NavHostFragment
                            val fragment = navHostFragment.childFragmentManager.fragments[0]
                            // Same pattern for the tag page: the action comes from whichever page
                            // is showing, and an already-shown tag page matches no case.
                            when (fragment) {
                                is SearchAllFragment -> {
                                    val action = SearchAllFragmentDirections.actionSearchAllFragmentToSearchTagFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchNoteFragment -> {
                                    val action = SearchNoteFragmentDirections.actionSearchNoteFragmentToSearchTagFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchCardFragment -> {
                                    val action = SearchCardFragmentDirections.actionSearchCardFragmentToSearchTagFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                            }
                        }
                        2 -> {
                            val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_search_hostFragment) as NavHostFragment
                            val fragment = navHostFragment.childFragmentManager.fragments[0]
                            // Same pattern for the note page, with no navigation if the note page
                            // is already current.
                            when (fragment) {
                                is SearchAllFragment -> {
                                    val action = SearchAllFragmentDirections.actionSearchAllFragmentToSearchNoteFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchTagFragment -> {
                                    val action = SearchTagFragmentDirections.actionSearchTagFragmentToSearchNoteFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchCardFragment -> {
                                    val action = SearchCardFragmentDirections.actionSearchCardFragmentToSearchNoteFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                            }

                        }
                        3 -> {
                            val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_search_hostFragment) as NavHostFragment
                            val fragment = navHostFragment.childFragmentManager.fragments[0]
                            // Same pattern for the card page. With the card page current, the when
                            // has no matching case.
                            when (fragment) {
                                is SearchAllFragment -> {
                                    val action = SearchAllFragmentDirections.actionSearchAllFragmentToSearchCardFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchTagFragment -> {
                                    val action = SearchTagFragmentDirections.actionSearchTagFragmentToSearchCardFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                                is SearchNoteFragment -> {
                                    val action = SearchNoteFragmentDirections.actionSearchNoteFragmentToSearchCardFragment()
                                    navHostFragment.findNavController().navigate(action)
                                }
                            }
                        }
                    }
                }

                // Nothing is done when a tab loses selection. All switching happens in
                // onTabSelected for the new tab.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Tapping the tab that is already selected keeps the query text, because only
                // onTabSelected clears it.
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

    }

    /**
     * Hides the keyboard, since the search field may still have focus, then opens the YouTube edit
     * destination with projectId, isFirstAdd and pinTime as its arguments.
     */
    fun switchToYoutubeEdit(projectId: Long, isFirstAdd: Boolean, pinTime: Long) {
        ScreenUtil.hideKeyboard(requireContext(), binding.etSearchText)
        val action = SearchFragmentDirections.actionSearchFragmentToFragmentYoutubeEdit(
            projectId = projectId,
            isFirstAdd = isFirstAdd,
            pinTime = pinTime
        )
        findNavController().navigate(action)
    }

    /**
     * Same as switchToYoutubeEdit, but the destination is the podcast edit screen.
     */
    fun switchToPodcastEdit(projectId: Long, isFirstAdd: Boolean, pinTime: Long) {
        ScreenUtil.hideKeyboard(requireContext(), binding.etSearchText)
        val action = SearchFragmentDirections.actionSearchFragmentToFragmentPodcastEdit(
            projectId = projectId,
            isFirstAdd = isFirstAdd,
            pinTime = pinTime
        )
        findNavController().navigate(action)
    }

    /**
     * Returns to home with searchTag as the argument. The back button calls the same action with
     * no argument, so that argument must have a default in the navigation graph.
     */
    fun switchToHomePage(searchTag: String) {
        ScreenUtil.hideKeyboard(requireContext(), binding.etSearchText)
        val action = SearchFragmentDirections.actionSearchNoteFragmentHomeFragment(searchTag)
        findNavController().navigate(action)
    }

}
