/*
 * Builds the navigation action from the edit screen to the home screen, carrying an optional
 * searchTag. The companion factory is the only entry point, because the constructor is private.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class PodcastEditFragment2Directions private constructor() {
    private data class ActionPodcastEditFragmentToHomeFragment(val
            searchTag: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_PodcastEditFragment_to_homeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString also stores null, so the "searchTag" key is always present, and it
                // holds null when no tag was given.
                result.putString("searchTag", this.searchTag)
                return result
            }
    }

    companion object {
        fun actionPodcastEditFragmentToHomeFragment(searchTag: String? = null): NavDirections =
                ActionPodcastEditFragmentToHomeFragment(searchTag)
    }
}
