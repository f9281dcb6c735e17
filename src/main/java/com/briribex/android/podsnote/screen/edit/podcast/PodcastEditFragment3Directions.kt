/*
 * Builds the navigation action from the podcast editor to the home screen, carrying an optional
 * search tag. The companion factory is the only way to create it, because the outer constructor is
 * private and the action class is private.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class PodcastEditFragment3Directions private constructor() {
  private data class ActionPodcastEditFragmentToHomeFragment(
   val searchTag: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_PodcastEditFragment_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null tag is still written, so the "searchTag" key is always present in the arguments.
        result.putString("searchTag", this.searchTag)
        return result
      }
    }

  companion object {
    fun actionPodcastEditFragmentToHomeFragment(searchTag: String? = null): NavDirections =
        ActionPodcastEditFragmentToHomeFragment(searchTag)
  }
}
