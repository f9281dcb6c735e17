/*
 * Fetches a share link for a note from the remote repository and broadcasts it as an event typed
 * by the target platform. Listeners subscribe through the EventBroadcaster members delegated to
 * eventManager, and shareLink sends through the private send helper.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.launch

class YoutubeShareMoreViewModel(
    private val kdanCloudUser: KdanCloudUser,
    private val remoteRepository: RemoteRepository,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<YoutubeShareMoreViewModel.Event> by eventManager {

    sealed class Event {
        class OnGetFacebookShareNoteLink(val shareLink: String) : Event()
        class OnGetTwitterShareNoteLink(val shareLink: String) : Event()
        class OnGetMoreShareNoteLink(val shareLink: String) : Event()
    }

    private fun send(event: Event) {
        eventManager.send(event)
    }

    fun shareLink(id: Int, platform: String) {
        // Without an access token the call returns at once and no event is sent.
        val token = kdanCloudUser.accessToken ?: return
        viewModelScope.launch {
            // A response with no data or no shareLink ends the coroutine without an event.
            val shareNoteData = remoteRepository.shareLink(token, id, platform).data?.shareLink ?: return@launch
            // Matching is exact and case-sensitive: "facebook" and "twitter" get their own events,
            // and any other string, e.g. "Facebook" or "line", goes to OnGetMoreShareNoteLink.
            when(platform){
                "facebook" -> send(Event.OnGetFacebookShareNoteLink(shareNoteData))
                "twitter" -> send(Event.OnGetTwitterShareNoteLink(shareNoteData))
                else -> send(Event.OnGetMoreShareNoteLink(shareNoteData))
            }
        }
    }
}
