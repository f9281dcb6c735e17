/*
 * Builds the navigation actions from the tag search tab to the all, note and card search tabs.
 * Each function wraps one action id with no arguments.
 */
package com.briribex.android.podsnote.screen.home.search.tab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

/**
 * The private constructor blocks instances, so callers use the companion functions directly.
 */
class SearchTagFragmentDirections private constructor() {
  companion object {
    fun actionSearchTagFragmentToSearchAllFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchTagFragment_to_SearchAllFragment)

    fun actionSearchTagFragmentToSearchNoteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchTagFragment_to_SearchNoteFragment)

    fun actionSearchTagFragmentToSearchCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchTagFragment_to_SearchCardFragment)
  }
}
