/*
 * Builds navigation requests for leaving the add-note screen toward five destinations. Each public
 * factory in the companion wraps its arguments in a private data class implementing NavDirections,
 * which pairs a fixed action id with a Bundle of those arguments. Callers only ever see the
 * NavDirections interface, so the concrete classes stay hidden. The Bundle is built fresh on every
 * read of arguments, so changing a returned Bundle does not affect the directions object.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

/**
 * The private constructor leaves the companion factories as the only way to get directions from
 * this class.
 */
class AddNoteFragment2Directions private constructor() {
    /**
     * Being a data class, two instances with the same searchTag are equal and share a hash code.
     */
    private data class ActionAddNoteFragmentToHomeFragment(
        val searchTag: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_addNoteFragment_to_homeFragment

        /**
         * The key strings written here are the names the receiving side has to read, so renaming a
         * key on only one side breaks the hand-off.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null searchTag is still stored under the key, so the key is present with a
                // null value rather than missing.
                result.putString("searchTag", this.searchTag)
                return result
            }
    }

    /**
     * The four values are stored as strings under keys that match the property names.
     */
    private data class ActionAddNoteFragmentToPodcastShowFragment(
        val channelId: String,
        val channelTitle: String,
        val thumbnailUrl: String,
        val channelDescription: String
    ) : NavDirections {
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

    /**
     * This holds the same four keys as the podcast show directions and differs only in actionId.
     */
    private data class ActionAddNoteFragmentToYoutubeChannelFragment(
        val channelId: String,
        val channelTitle: String,
        val thumbnailUrl: String,
        val channelDescription: String
    ) : NavDirections {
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

    /**
     * For example, projectId 5 and isFirstAdd true with no pinTime give a Bundle of projectId 5,
     * isFirstAdd true and pinTime 0.
     */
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
                // pinTime is always written, so a receiver gets 0 when the caller left out the
                // default.
                result.putLong("pinTime", this.pinTime)
                return result
            }
    }

    private data class ActionAddNoteFragmentToPodcastEditFragment(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_addNoteFragment_to_podcastEditFragment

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
         * Omitting searchTag yields directions whose Bundle carries a null searchTag.
         */
        fun actionAddNoteFragmentToHomeFragment(searchTag: String? = null): NavDirections =
                ActionAddNoteFragmentToHomeFragment(searchTag)

        fun actionAddNoteFragmentToPodcastShowFragment(
            channelId: String,
            channelTitle: String,
            thumbnailUrl: String,
            channelDescription: String
        ): NavDirections = ActionAddNoteFragmentToPodcastShowFragment(channelId, channelTitle,
                thumbnailUrl, channelDescription)

        fun actionAddNoteFragmentToYoutubeChannelFragment(
            channelId: String,
            channelTitle: String,
            thumbnailUrl: String,
            channelDescription: String
        ): NavDirections = ActionAddNoteFragmentToYoutubeChannelFragment(channelId, channelTitle,
                thumbnailUrl, channelDescription)

        /**
         * pinTime defaults to 0L here and in the data class, so both defaults must be kept in
         * step.
         */
        fun actionAddNoteFragmentToFragmentYoutubeEdit(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections = ActionAddNoteFragmentToFragmentYoutubeEdit(projectId, isFirstAdd,
                pinTime)

        /**
         * This takes the same parameters as the YouTube edit factory but yields the podcast edit
         * action id.
         */
        fun actionAddNoteFragmentToPodcastEditFragment(
            projectId: Long,
            isFirstAdd: Boolean,
            pinTime: Long = 0L
        ): NavDirections = ActionAddNoteFragmentToPodcastEditFragment(projectId, isFirstAdd, pinTime)
    }
}
