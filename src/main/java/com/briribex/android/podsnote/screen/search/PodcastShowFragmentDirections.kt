/*
 * Builds the navigation action from the podcast show screen to the edit screen, packing projectId,
 * isFirstAdd and pinTime into its argument Bundle. The action class is private, so callers can
 * only obtain it as a NavDirections through the companion factory. pinTime is 0L when the caller
 * omits it.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class PodcastShowFragmentDirections private constructor() {
    private data class ActionPodcastShowFragmentToPodcastEditFragment(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        /**
         * Navigation resolves the destination through this action id.
         */
        override val actionId: Int =
                R.id.action_podcastShowFragment_to_podcastEditFragment

        /**
         * The getter creates a new Bundle on each read and always writes all three keys, including
         * a pinTime of 0.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("projectId", this.projectId)
                result.putBoolean("isFirstAdd", this.isFirstAdd)
                result.putLong("pinTime", this.pinTime)
                return result
            }
    }

    companion object {
        /**
         * The default here matches the class's default, so omitting pinTime yields 0L either way.
         */
        fun actionPodcastShowFragmentToPodcastEditFragment(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections =
                ActionPodcastShowFragmentToPodcastEditFragment(projectId, isFirstAdd, pinTime)
    }
}
