/*
 * Drives an email-marketing consent screen whose checkbox meaning depends on an A/B group read
 * from remote config. The group sets the checkbox's starting state and how that state maps to
 * agreement. The UI updates the state through updateIsChecked, then calls sendReceiveEdmConsent.
 * That call emits a start event, sends the consent on the IO dispatcher, logs an analytics event
 * when an agreeing request succeeds, and then emits success or error. Observers read events from
 * the event manager's LiveData and report them back as consumed.
 */
package com.briribex.cloud.screen.edm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.briribex.cloud.KdanCloudPreferencesRepository
import com.briribex.cloud.screen.edm.data.EdmABTestingGroup
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EdmViewModel(
    internal val kdanCloudUser: KdanCloudUser,
    internal val spRepository: KdanCloudPreferencesRepository,
    private val remoteConfig: FirebaseRemoteConfig,
    private val analytics: FirebaseAnalytics,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(),
    EventBroadcaster<EdmViewModel.Event> {
    companion object {
        private const val REMOTE_AB_TESTING_GROUP = "EDMList_Checkbox_Testing"
        private const val ANALYTICS_SUBMIT_EVENT = "ABtesting_SubscibeEDM_Submit"
    }

    sealed class Event {
        object OnSendRequestStart : Event()
        object OnSendRequestError : Event()
        object OnSendRequestSuccess : Event()
    }

    internal fun send(event: Event) = eventManager.send(event)

    /**
     * Property initializers run in declaration order, so this must stay above isCheckedFlowImp,
     * which reads it.
     */
    val edmGroup = getABTestingGroup()

    /**
     * Group A starts checked and group B starts unchecked, so by the mapping in isAgree both
     * groups begin as agreeing.
     */
    private val isCheckedFlowImp: MutableStateFlow<Boolean> = MutableStateFlow(edmGroup == EdmABTestingGroup.GROUP_A)
    val isCheckedFlow: StateFlow<Boolean> = isCheckedFlowImp.asStateFlow()

    init {
        // Stores a record for the current email once per view model, off the main thread, and
        // skips users without an email.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                kdanCloudUser.email?.let { spRepository.putEdmRecord(it) }
            }
        }
    }

    /**
     * In group A a checked box means agreement; in group B the box is an opt-out, so unchecked
     * means agreement.
     */
    internal fun isAgree(): Boolean =
        if (edmGroup == EdmABTestingGroup.GROUP_A) {
            isCheckedFlow.value
        } else {
            !isCheckedFlow.value
        }

    fun updateIsChecked(isChecked: Boolean) {
        isCheckedFlowImp.value = isChecked
    }

    fun sendReceiveEdmConsent() {
        viewModelScope.launch {
            // Sent before the request so the UI can show progress while the IO work runs.
            send(Event.OnSendRequestStart)

            withContext(Dispatchers.IO) {
                val isAgree = isAgree()
                val response = kdanCloudUser.sendReceiveEdmConsent(isAgree)

                if (response == UserDataStore.Response.SUCCESS) {
                    if (isAgree) {
                        // Only an agreeing submission that the server accepted is counted.
                        tryToLogSubmitEvent()
                    }

                    send(Event.OnSendRequestSuccess)
                } else {
                    send(Event.OnSendRequestError)
                }
            }
        }
    }

    /**
     * Any remote value other than the two group values, including an empty one, falls back to
     * group A.
     */
    private fun getABTestingGroup(): EdmABTestingGroup =
        when (remoteConfig.getString(REMOTE_AB_TESTING_GROUP)) {
            EdmABTestingGroup.GROUP_A.value -> EdmABTestingGroup.GROUP_A
            EdmABTestingGroup.GROUP_B.value -> EdmABTestingGroup.GROUP_B
            else -> EdmABTestingGroup.GROUP_A
        }

    /**
     * This checks agreement itself, so it also logs nothing when called directly while the user
     * disagrees.
     */
    fun tryToLogSubmitEvent() {
        if (isAgree()) {
            analytics.logEvent(ANALYTICS_SUBMIT_EVENT, null)
        }
    }

    override fun getEventLiveData(): LiveData<Event> = eventManager.getEventLiveData()

    override fun onEventConsumed(event: Event) = eventManager.onEventConsumed(event)
}
