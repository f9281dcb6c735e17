/*
 * Loads the remote note into the view model's video id, uuid and pin counter and posts it to the
 * preview; with no note returned, calls onFinish on the main thread.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun YoutubeEditViewModel2.syncToRemoteCoroutine(
    accessToken: String,
    onFinish: () -> Unit
) {
    val projectData = remoteRepository.getNote(accessToken, projectId).data
    if (projectData != null) {
        videoId = projectData.sourceId
        uuid = projectData.uuid
        // A missing pin number starts the counter at 1.
        cardNameSuffixNumber = projectData.currentPinNumber ?: 1
        previewNote.postValue(projectData)
    } else {
        withContext(Dispatchers.Main) { onFinish() }
    }
}
