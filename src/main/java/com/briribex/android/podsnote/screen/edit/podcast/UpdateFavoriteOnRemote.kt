/*
 * Forwards the access token and the view model's project id to the remote repository's favorite
 * update.
 */
package com.briribex.android.podsnote.screen.edit.podcast

suspend fun updateFavoriteOnRemote(model: PodcastEditViewModel2, accessToken: String) {
  model.remoteRepository.updateFavorite(accessToken, model.projectId)
}
