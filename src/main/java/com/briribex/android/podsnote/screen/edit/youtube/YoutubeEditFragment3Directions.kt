/*
 * Provides the navigation action from the YouTube edit screen to the home screen, carrying an
 * optional searchTag string in its arguments.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class YoutubeEditFragment3Directions private constructor() {

    companion object {
        fun actionYoutubeEditFragmentToHomeFragment(searchTag: String? = null): NavDirections = ActionYoutubeEditFragmentToHomeFragment(searchTag)
    }

    private data class ActionYoutubeEditFragmentToHomeFragment(
        val searchTag: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_YoutubeEditFragment_to_homeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString runs even when searchTag is null, so the bundle always contains the
                // searchTag key, holding null by default.
                result.putString("searchTag", this.searchTag)
                return result
            }
    }
}
