/*
 * Syncs to remote, passing a podcast search as the follow-up action.
 */
package com.briribex.android.podsnote.screen.edit.podcast

internal suspend fun PodcastEditViewModel2.syncToRemoteAndSearch() {
    syncToRemote(SearchPodcastAction(this))
}
