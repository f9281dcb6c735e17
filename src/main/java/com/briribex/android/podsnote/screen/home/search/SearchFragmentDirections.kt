/*
 * Builds the navigation requests for the three actions that leave the search screen: back to home
 * with an optional search tag, or to the YouTube or podcast edit screen for a project. Callers use
 * only the companion factories, which return the NavDirections interface while the concrete data
 * classes stay private. Each class pairs a fixed action id with a Bundle whose keys must match the
 * argument names the destinations read.
 */
package com.briribex.android.podsnote.screen.home.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class SearchFragmentDirections private constructor() {
    private data class ActionSearchNoteFragmentHomeFragment(
        val searchTag: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchNoteFragment_homeFragment

        /**
         * The bundle is built fresh on each read, so it always reflects the field values; a null
         * searchTag is stored as a null string under its key rather than left out.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("searchTag", searchTag)
            }
    }

    private data class ActionSearchFragmentToFragmentYoutubeEdit(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchFragment_to_fragmentYoutubeEdit

        /**
         * pinTime defaults to 0L, so a caller that skips it still sends the key, with zero.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("projectId", projectId)
                putBoolean("isFirstAdd", isFirstAdd)
                putLong("pinTime", pinTime)
            }
    }

    /**
     * The arguments and keys match the YouTube action exactly; only the action id differs, and
     * that id alone picks the destination.
     */
    private data class ActionSearchFragmentToFragmentPodcastEdit(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchFragment_to_fragmentPodcastEdit

        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("projectId", projectId)
                putBoolean("isFirstAdd", isFirstAdd)
                putLong("pinTime", pinTime)
            }
    }

    companion object {
        fun actionSearchNoteFragmentHomeFragment(searchTag: String? = null): NavDirections =
            ActionSearchNoteFragmentHomeFragment(searchTag)

        fun actionSearchFragmentToFragmentYoutubeEdit(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections =
            ActionSearchFragmentToFragmentYoutubeEdit(projectId, isFirstAdd, pinTime)

        fun actionSearchFragmentToFragmentPodcastEdit(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections =
            ActionSearchFragmentToFragmentPodcastEdit(projectId, isFirstAdd, pinTime)
    }
}
