/*
 * Backs a profile-editing screen: it fetches the server's default avatar icons when created,
 * exposes the avatar URL to show as LiveData, and records the user's chosen default icon, custom
 * picture file and display name. The icon fetch fills two URL lists (100 and 280 sizes) plus the
 * raw icon records, and the selected position indexes into those records. On save, the three
 * updates run in parallel coroutines and progress is reported through the delegated
 * EventBroadcaster in the order OnSaveStart, then OnSaveSuc or OnSaveFail, then OnSaveFinish.
 */
package com.briribex.cloud.screen.profileInfo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briribex.cloud.retrofit.member.v4.data.icon.GetDefaultIconListData
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProfileInfoViewModel constructor(
    private val kdanCloudUser: KdanCloudUser,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<ProfileInfoViewModel.Event> by eventManager {

    private var getDefaultIconListDisposable: Disposable? = null

    private val userAvatarUrlImp = MutableLiveData<String?>(null)
    var userAvatarUrl: LiveData<String?> = userAvatarUrlImp

    private val defaultIcon100UrlListImp = MutableLiveData<List<String>>(ArrayList())
    private val defaultIcon100UrlList: LiveData<List<String>> = defaultIcon100UrlListImp

    private val defaultIcon280UrlListImp = MutableLiveData<List<String>>(ArrayList())
    private val defaultIcon280UrlList: LiveData<List<String>> = defaultIcon280UrlListImp

    private val defaultIconListData = mutableListOf<GetDefaultIconListData.Data>()

    /**
     * -1 means no default icon has been picked, so getOrNull in setDefaultAvatar returns null and
     * no avatar request is made.
     */
    private var iconPosition = -1

    /**
     * @return file which is going to be uploaded to the server
     */
    var uploadFile: File? = null

    /**
     * The icon fetch is asynchronous, so the icon lists stay empty until its callback runs on the
     * main thread.
     */
    init {
        getDefaultIconList()
        getDefaultAvatar()
    }

    private fun Event.send() {
        eventManager.send(this)
    }

    fun getLastSetUrlMills() = kdanCloudUser.lastSetPrivateInfoMills

    fun getDefaultIcon100UrlList() = defaultIcon100UrlList

    fun getDefaultIcon280UrlList() = defaultIcon280UrlList

    fun getDefaultIconListData() = defaultIconListData

    override fun onCleared() {
        getDefaultIconListDisposable?.dispose()
        super.onCleared()
    }

    fun onClickSaveButton(displayName: String) {
        Event.OnSaveStart().send()
        // The blockingGet calls inside these tasks block an IO-dispatcher thread, not the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val deferreds: List<Deferred<Boolean>> = listOf(
                async { setDefaultAvatar(iconPosition) },
                async { modifyDisplayName(displayName) },
                async { uploadCustomAvatar(uploadFile) },
            )

            // Each skipped update returns true, so only real failures count: if just the name
            // changed and that request failed, true && false && true gives false and OnSaveFail is
            // sent.
            val isAllSuc = deferreds.awaitAll().reduce {a, b -> a && b}
            if (isAllSuc) {
                Event.OnSaveSuc().send()
            } else {
                Event.OnSaveFail().send()
            }
            Event.OnSaveFinish().send()
        }
    }

    /**
     * @return is successful?
     */
    private fun modifyDisplayName(displayName: String): Boolean {
        // An empty name or one equal to the current name is treated as success without any
        // request.
        return if (displayName.isNotEmpty() && displayName != kdanCloudUser.name)
            kdanCloudUser.modifyUserInfoRx(displayName = displayName).blockingGet()
        else true
    }

    private suspend fun uploadCustomAvatar(imgFile: File?): Boolean {
        if (imgFile == null) return true
        // A null file means no custom picture was chosen, which counts as success.
        return kdanCloudUser.uploadAvatar(imgFile) == UserDataStore.Response.SUCCESS
    }

    /**
     * @return is successful?
     */
    private fun setDefaultAvatar(position: Int): Boolean {
        val positionData = defaultIconListData.getOrNull(position)
        val iconId = positionData?.iconId
        val avatarUrl = positionData?.iconUrl_100

        var isSuc = true
        // The local avatar URL is set before the server call, so it stays set even when that call
        // fails.
        if (iconId != null && avatarUrl != null) {
            kdanCloudUser.setUserAvatarUrl(avatarUrl)
            val loginResponse = kdanCloudUser.setDefaultAvatarRx(iconId).blockingGet()
            isSuc = loginResponse == UserDataStore.Response.SUCCESS
        }
        return isSuc
    }

    private fun getDefaultAvatar() {
        val privateInfo = kdanCloudUser.memberPrivateInfoFlow.value
        val profileData = privateInfo?.profileData

        // The user's stored avatar URL wins; otherwise the 280-size icon URL from the private info
        // flow is used, and if both are null the LiveData holds null.
        val avatarUrl = kdanCloudUser.avatarUrl
            ?: profileData?.iconInfo?.iconUrl?.iconUrl_280

        userAvatarUrlImp.value = avatarUrl
    }

    fun changeAvatarByDefaultAvatar(iconPosition: Int) {
        // Displays the 280-size URL, while setDefaultAvatar later sends the 100-size URL for the
        // same position; the position must lie within the loaded 280 list.
        userAvatarUrlImp.value = defaultIcon280UrlListImp.value?.get(iconPosition)
        setSelectedIconPosition(iconPosition)
    }

    fun setCustomPicUri(uri: Uri?) {
        if (uri == null) return
        // Only the preview changes here; the file to upload is set separately through uploadFile.
        userAvatarUrlImp.value = uri.toString()
    }

    fun setSelectedIconPosition(iconPosition: Int) {
        this.iconPosition = iconPosition
    }

    private fun getDefaultIconList() {
        val token = kdanCloudUser.loginData?.access_token
        // Any earlier fetch is disposed before subscribing again, and doFinally clears the
        // reference once this one ends.
        getDefaultIconListDisposable?.dispose()
        getDefaultIconListDisposable =
            kdanCloudUser.getDefaultIconList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { getDefaultIconListDisposable = null }
                .subscribe({
                    // A null data list yields empty URL lists, and mapNotNull drops entries that
                    // lack a URL of that size.
                    val newList = it.data?.mapNotNull { data -> data?.iconUrl_100 } ?: listOf()
                    defaultIcon100UrlListImp.postValue(newList)

                    val newList280 = it.data?.mapNotNull { data -> data?.iconUrl_280 } ?: listOf()
                    defaultIcon280UrlListImp.postValue(newList280)

                    defaultIconListData.clear()
                    defaultIconListData.addAll(it.data?.filterNotNull() ?: listOf())
                }, {
                    // errors are ignored
                })
    }

    /**
     * The subclasses carry no data; each send creates a new instance.
     */
    sealed class Event {
        class OnSaveStart: Event()
        class OnSaveFinish: Event()
        class OnSaveSuc: Event()
        class OnSaveFail: Event()
    }
}
