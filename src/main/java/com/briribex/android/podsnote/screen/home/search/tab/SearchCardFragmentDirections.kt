/*
 * Supplies the card search screen with navigation actions back to the all-results screen and on to
 * the tag and note search screens, each an argument-free NavDirections wrapping one fixed action
 * ID.
 */
package com.briribex.android.podsnote.screen.home.search.tab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briribex.android.podsnote.R

/**
 * The private constructor prevents instances.
 */
public class SearchCardFragmentDirections private constructor() {
  public companion object {
    public fun actionSearchCardFragmentToSearchAllFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchCardFragment_to_SearchAllFragment)

    public fun actionSearchCardFragmentToSearchTagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchCardFragment_to_SearchTagFragment)

    public fun actionSearchCardFragmentToSearchNoteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchCardFragment_to_SearchNoteFragment)
  }
}
