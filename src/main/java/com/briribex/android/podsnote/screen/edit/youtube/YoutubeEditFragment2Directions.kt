/*
 * Builds the navigation action from the YouTube edit screen to the home screen, optionally
 * carrying a searchTag string. Callers can only obtain it through the companion factory, because
 * the outer constructor and the action class are both private.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class YoutubeEditFragment2Directions private constructor() {
  private data class ActionYoutubeEditFragmentToHomeFragment(
    val searchTag: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_YoutubeEditFragment_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null searchTag is still written, so the key is present with a null value.
        result.putString("searchTag", this.searchTag)
        return result
      }
  }

  companion object {
    fun actionYoutubeEditFragmentToHomeFragment(searchTag: String? = null): NavDirections =
        ActionYoutubeEditFragmentToHomeFragment(searchTag)
  }
}
