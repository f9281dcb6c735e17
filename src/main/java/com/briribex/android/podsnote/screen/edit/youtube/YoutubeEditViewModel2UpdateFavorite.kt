/*
 * Sends a favorite update for the current project to the remote repository.
 */
package com.briribex.android.podsnote.screen.edit.youtube

internal suspend fun YoutubeEditViewModel2.updateFavoriteCoroutine(accessToken: String) {
    remoteRepository.updateFavorite(accessToken, projectId)
}
