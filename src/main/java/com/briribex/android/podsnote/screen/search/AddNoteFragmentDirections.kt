/*
 * Builds the navigation actions that leave the add-note screen, each pairing an action id with a
 * Bundle of arguments. Callers go through the companion functions, which return private data
 * classes typed only as NavDirections. A NavController reads actionId to pick the destination and
 * arguments to fill it. Two actions carry a project id, a first-add flag and a pin time, and two
 * carry four channel strings.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

/**
 * The private constructor keeps this outer class from being created, so only its companion
 * functions are used.
 */
class AddNoteFragmentDirections private constructor() {

    /**
     * As a data class it compares by value, so two directions built with the same arguments are
     * equal.
     */
    private data class ActionAddNoteFragmentToPodcastEditFragment(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        /**
         * This id has to match an action declared in the navigation resources, or navigating with
         * it fails.
         */
        override val actionId: Int = R.id.action_addNoteFragment_to_podcastEditFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing one returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // These keys must match the argument names the destination reads; renaming either
                // side breaks the handoff.
                result.putLong("projectId", this.projectId)
                result.putBoolean("isFirstAdd", this.isFirstAdd)
                // pinTime is always written, so the destination gets 0 when the caller leaves it
                // out.
                result.putLong("pinTime", this.pinTime)
                return result
            }
    }

    private data class ActionAddNoteFragmentToYoutubeChannelFragment(
        val channelId: String,
        val channelTitle: String,
        val thumbnailUrl: String,
        val channelDescription: String
    ) : NavDirections {
        /**
         * Apart from this id, the action carries the same four strings as the podcast show action
         * below.
         */
        override val actionId: Int = R.id.action_addNoteFragment_to_youtubeChannelFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channelId", this.channelId)
                result.putString("channelTitle", this.channelTitle)
                result.putString("thumbnailUrl", this.thumbnailUrl)
                result.putString("channelDescription", this.channelDescription)
                return result
            }
    }

    private data class ActionAddNoteFragmentToPodcastShowFragment(
        val channelId: String,
        val channelTitle: String,
        val thumbnailUrl: String,
        val channelDescription: String
    ) : NavDirections {
        /**
         * This action shares its four string keys with the YouTube channel action and differs only
         * in this id.
         */
        override val actionId: Int = R.id.action_addNoteFragment_to_podcastShowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channelId", this.channelId)
                result.putString("channelTitle", this.channelTitle)
                result.putString("thumbnailUrl", this.thumbnailUrl)
                result.putString("channelDescription", this.channelDescription)
                return result
            }
    }

    private data class ActionAddNoteFragmentToFragmentYoutubeEdit(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_addNoteFragment_to_fragmentYoutubeEdit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("projectId", this.projectId)
                result.putBoolean("isFirstAdd", this.isFirstAdd)
                // The YouTube edit action writes the same three keys as the podcast edit action.
                result.putLong("pinTime", this.pinTime)
                return result
            }
    }

    companion object {
        /**
         * With the default, a call with 5L and true gives a Bundle of projectId 5, isFirstAdd true
         * and pinTime 0.
         */
        fun actionAddNoteFragmentToPodcastEditFragment(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections =
            ActionAddNoteFragmentToPodcastEditFragment(
                projectId,
                isFirstAdd,
                pinTime
            )

        fun actionAddNoteFragmentToYoutubeChannelFragment(
            channelId: String,
            channelTitle: String,
            thumbnailUrl: String,
            channelDescription: String
        ): NavDirections =
            ActionAddNoteFragmentToYoutubeChannelFragment(
                channelId,
                channelTitle,
                thumbnailUrl,
                channelDescription
            )

        fun actionAddNoteFragmentToPodcastShowFragment(
            channelId: String,
            channelTitle: String,
            thumbnailUrl: String,
            channelDescription: String
        ): NavDirections =
            ActionAddNoteFragmentToPodcastShowFragment(
                channelId,
                channelTitle,
                thumbnailUrl,
                channelDescription
            )

        /**
         * This factory keeps the same 0L default for pinTime as the class it builds.
         */
        fun actionAddNoteFragmentToFragmentYoutubeEdit(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections =
            ActionAddNoteFragmentToFragmentYoutubeEdit(
                projectId,
                isFirstAdd,
                pinTime
            )
    }
}
