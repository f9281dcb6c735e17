/*
 * Builds the navigation directions that lead away from the loading screen to three destinations,
 * each pairing a fixed action id with an argument Bundle that is rebuilt every time arguments is
 * read.
 */
package com.briribex.android.podsnote.screen.loading

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class LoadingFragment2Directions private constructor() {
    companion object {
        /**
         * When searchTag is omitted it defaults to null, and the bundle still gets a "searchTag"
         * entry holding null.
         */
        fun actionLoadingFragmentToHomeFragment(searchTag: String? = null): NavDirections =
            ActionLoadingFragmentToHomeFragment(searchTag)
        /**
         * When pinTime is omitted it defaults to 0L.
         */
        fun actionLoadingFragmentToYoutubeEditFragment(projectId: Long, isFirstAdd: Boolean, pinTime:Long = 0L): NavDirections
                = ActionLoadingFragmentToYoutubeEditFragment(projectId,isFirstAdd,pinTime)
        /**
         * This direction carries no arguments, so an action-only direction is enough.
         */
        fun actionLoadingFragmentToNetworkConnectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loadingFragment_to_networkConnectionFragment)
    }

    /**
     * As a data class, two directions with equal searchTag compare equal.
     */
    private data class ActionLoadingFragmentToHomeFragment(
        val searchTag: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_loadingFragment_to_homeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("searchTag", this.searchTag)
                return result
            }
    }
    private data class ActionLoadingFragmentToYoutubeEditFragment(
        val projectId: Long, val isFirstAdd: Boolean, val pinTime:Long) : NavDirections {
        override val actionId: Int = R.id.action_loadingFragment_to_youtubeEditFragment

        override val arguments: Bundle
            get() {
                // Each read returns a new Bundle, so changing one bundle does not affect later
                // reads.
                val result = Bundle()
                result.putLong("projectId", this.projectId)
                result.putBoolean("isFirstAdd", this.isFirstAdd)
                result.putLong("pinTime", this.pinTime)
                return result
            }
    }
}
