/*
 * Supplies the search-all screen with navigation actions to the tag, note and card search screens,
 * each an argument-free NavDirections wrapping one fixed action ID.
 */
package com.briribex.android.podsnote.screen.home.search.tab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briribex.android.podsnote.R

/**
 * The private constructor leaves only the companion functions usable.
 */
public class SearchAllFragmentDirections private constructor() {
  public companion object {
    public fun actionSearchAllFragmentToSearchTagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchAllFragment_to_SearchTagFragment)

    public fun actionSearchAllFragmentToSearchNoteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchAllFragment_to_SearchNoteFragment)

    public fun actionSearchAllFragmentToSearchCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchAllFragment_to_SearchCardFragment)
  }
}
