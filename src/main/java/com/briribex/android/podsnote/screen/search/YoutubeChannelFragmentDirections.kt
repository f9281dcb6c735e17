/*
 * Builds the navigation action from the YouTube channel screen to the YouTube edit screen. The
 * companion factory wraps its three arguments in a private NavDirections object, whose arguments
 * getter packs them into a new Bundle under fixed keys each time it is read.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class YoutubeChannelFragmentDirections private constructor() {
  private data class ActionYoutubeChannelFragmentToFragmentYoutubeEdit(
    val projectId: Long,
    val isFirstAdd: Boolean,
    val pinTime: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_youtubeChannelFragment_to_fragmentYoutubeEdit

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("projectId", this.projectId)
        result.putBoolean("isFirstAdd", this.isFirstAdd)
        // pinTime is always written, so the destination receives 0 whenever the caller leaves it
        // out.
        result.putLong("pinTime", this.pinTime)
        return result
      }
  }

  companion object {
    fun actionYoutubeChannelFragmentToFragmentYoutubeEdit(
      projectId: Long,
      isFirstAdd: Boolean,
      pinTime: Long = 0L
    ): NavDirections =
        ActionYoutubeChannelFragmentToFragmentYoutubeEdit(projectId, isFirstAdd, pinTime)
  }
}
