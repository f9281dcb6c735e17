/*
 * Builds argument-less navigation directions from the note search screen to the all, tag and card
 * search screens, each wrapping one action id. The private constructor leaves the companion
 * functions as the only way to obtain them.
 */
package com.briribex.android.podsnote.screen.home.search.tab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class SearchNoteFragmentDirections private constructor() {
  companion object {
    fun actionSearchNoteFragmentToSearchAllFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchNoteFragment_to_SearchAllFragment)

    fun actionSearchNoteFragmentToSearchTagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchNoteFragment_to_SearchTagFragment)

    fun actionSearchNoteFragmentToSearchCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchNoteFragment_to_SearchCardFragment)
  }
}
