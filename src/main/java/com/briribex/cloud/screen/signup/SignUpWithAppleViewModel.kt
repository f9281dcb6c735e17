/*
 * Drives the Sign in with Apple flow: it either registers a new account or links the Apple token
 * to an existing email through a one-time code. Public entry points funnel into registerOrBind,
 * which runs kdanCloudUser.registerOrBindApple on an IO thread and turns each response into an
 * Event for listeners. The bind path needs sendOtpToUser before bindAccount, because bindAccount
 * reuses the stored bindAccountEmail.
 */
package com.briribex.cloud.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignUpWithAppleViewModel(
    private val appleToken: String,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), KoinComponent, EventBroadcaster<SignUpWithAppleViewModel.Event> by eventManager {

    sealed class Event {
        object OnLoadingStart : Event()
        object OnLoadingFinish : Event()
        object OnBindSuc : Event()
        object OnBindFailed : Event()
        object OnSendOtpSuc : Event()
    }

    private var signUpOrBindDisposable: Disposable? = null

    /**
     * The setter mirrors each change into the LiveData with postValue, so it can be called from
     * any thread.
     */
    var bindAccountEmail: String? = null
        set(value) {
            field = value
            bindAccountEmailLiveData.postValue(value)
        }

    val bindAccountEmailLiveData = MutableLiveData(bindAccountEmail)

    var verifyOtpViewVisible = false
        set(value) {
            field = value
            verifyOtpViewVisibleLiveData.postValue(value)
        }

    val verifyOtpViewVisibleLiveData = MutableLiveData(verifyOtpViewVisible)

    val kdanCloudUser: KdanCloudUser by inject()

    private fun send(event: Event) {
        eventManager.send(event)
    }

    fun registerNewUser() {
        registerOrBind(true)
    }

    /**
     * Asks for a code only, with no otpCode, and keeps the email so bindAccount can send it again.
     */
    fun sendOtpToUser(email: String) {
        bindAccountEmail = email
        registerOrBind(false, bindAccountEmail)
    }

    fun bindAccount(otpCode: String) {
        registerOrBind(false, bindAccountEmail, otpCode)
    }

    private fun registerOrBind(
        createNewUser: Boolean,
        bindEmail: String? = null,
        otpCode: String? = null
    ) {
        // Cancels any request still running, so only the newest call can emit a result.
        signUpOrBindDisposable?.dispose()
        signUpOrBindDisposable = kdanCloudUser.registerOrBindApple(
            appleToken,
            createNewUser,
            bindEmail,
            otpCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { send(Event.OnLoadingStart) }
            .doFinally {
                send(Event.OnLoadingFinish)
                // Clearing the reference means a later dispose call does not touch a finished
                // subscription.
                signUpOrBindDisposable = null
            }
            .subscribe(
                {
                    send(
                        when (it) {
                            UserDataStore.Response.SUCCESS -> {
                                // Private member info is refreshed before OnBindSuc is sent.
                                kdanCloudUser.refreshMemberPrivateInfo()
                                Event.OnBindSuc
                            }
                            // This response means a code was sent, not that binding finished.
                            UserDataStore.Response.APPLE_SIGN_IN_BIND_OTP -> Event.OnSendOtpSuc
                            else -> Event.OnBindFailed
                        }
                    )
                }, {
                    // Errors are reported the same way as unexpected responses.
                    send(Event.OnBindFailed)
                }
            )
    }

    init {
        signUpOrBindDisposable?.dispose()
    }
}
