/*
 * Builds navigation requests for the five moves out of the home screen. Each companion method
 * returns a NavDirections that pairs an action id with a Bundle of arguments. Moves with no
 * arguments use ActionOnlyNavDirections. The other moves use private data classes whose arguments
 * getter builds a new Bundle on each read. The constructor is private, so callers go through the
 * companion methods.
 */
package com.briribex.android.podsnote.screen.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R.id.action_homeFragment_to_accountInfoFragment
import com.briribex.android.podsnote.R.id.action_homeFragment_to_addNoteFragment
import com.briribex.android.podsnote.R.id.action_homeFragment_to_fragmentYoutubeEdit
import com.briribex.android.podsnote.R.id.action_homeFragment_to_podcastEditFragment
import com.briribex.android.podsnote.R.id.action_homeFragment_to_searchNoteFragment

class HomeFragment3Directions private constructor() {
    /**
     * projectId and isFirstAdd are required; pinTime is 0 when the caller gives no value.
     */
    private data class ActionHomeFragmentToFragmentYoutubeEdit(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        override val actionId: Int = action_homeFragment_to_fragmentYoutubeEdit

        /**
         * All three values are written every time, so the receiving screen sees pinTime 0 rather
         * than a missing key when none was set.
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

    /**
     * Has the same argument shape and keys as the class above; only the action id differs.
     */
    private data class ActionHomeFragmentToPodcastEditFragment(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        override val actionId: Int = action_homeFragment_to_podcastEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("projectId", this.projectId)
                result.putBoolean("isFirstAdd", this.isFirstAdd)
                result.putLong("pinTime", this.pinTime)
                return result
            }
    }

    /**
     * addNoteType defaults to the string "Podcast", so a call with no argument sends that value.
     */
    private data class ActionHomeFragmentToAddNoteFragment(
        val addNoteType: String = "Podcast"
    ) : NavDirections {
        override val actionId: Int = action_homeFragment_to_addNoteFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("addNoteType", this.addNoteType)
                return result
            }
    }

    companion object {
        fun actionHomeFragmentToFragmentYoutubeEdit(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections {
            return ActionHomeFragmentToFragmentYoutubeEdit(projectId, isFirstAdd, pinTime)
        }

        fun actionHomeFragmentToPodcastEditFragment(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections {
            return ActionHomeFragmentToPodcastEditFragment(projectId, isFirstAdd, pinTime)
        }

        /**
         * The search and account info moves carry no arguments, so a bare action wrapper is
         * enough.
         */
        fun actionHomeFragmentToSearchNoteFragment(): NavDirections {
            return ActionOnlyNavDirections(action_homeFragment_to_searchNoteFragment)
        }

        fun actionHomeFragmentToAddNoteFragment(
            addNoteType: String = "Podcast"
        ): NavDirections {
            return ActionHomeFragmentToAddNoteFragment(addNoteType)
        }

        fun actionHomeFragmentToAccountInfoFragment(): NavDirections {
            return ActionOnlyNavDirections(action_homeFragment_to_accountInfoFragment)
        }
    }
}
