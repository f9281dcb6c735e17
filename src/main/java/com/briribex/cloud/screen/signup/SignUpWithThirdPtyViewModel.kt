/*
 * Runs third-party account linking and third-party sign-up for a screen, and reports each
 * request's progress as events. Each public action picks a request from the provider, runs it on
 * the IO scheduler, observes it on the main thread, and maps the response code to an Event sent
 * through the event manager. Both actions share one disposable slot, so starting either one
 * cancels any request still in flight. The screen reads events from getEventLiveData and hands
 * each handled event back through onEventConsumed.
 */
package com.briribex.cloud.screen.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.briribex.cloud.model.ThirdPty
import com.briribex.cloud.model.ThirdPty.*
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.cloud.screen.signup.SignUpWithThirdPtyViewModel.Event.*
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SignUpWithThirdPtyViewModel(
        private val kdanCloudUser: KdanCloudUser,
        private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<SignUpWithThirdPtyViewModel.Event> {

    /**
     * Holds the one running bind or sign-up request; it is null when no request is running.
     */
    private var signUpOrBindDisposable: Disposable? = null

    init {
        signUpOrBindDisposable?.dispose()
    }

    /**
     * Both actions use these events. Sign-up reuses the bind start, finish, success and failure
     * events. OnEmailExisted comes only from sign-up and OnAccountDeactivated only from binding.
     */
    sealed class Event {
        object OnBindStart : Event()
        object OnBindFinish : Event()
        object OnBindSuc : Event()
        object OnBindFailed : Event()
        object OnAccountDeactivated : Event()
        object OnEmailExisted : Event()
    }

    /**
     * @param token Facebook/Google accessToken.
     * @param secret Twitter oauthTokenSecret.
     */
    fun bind3rdPtyToExistingAccount(
            thirdPty: ThirdPty,
            token: String,
            secret: String?,
            email: String,
            pwd: String
    ) {
        // Disposing the earlier request runs its doFinally, so the screen gets OnBindFinish for it
        // before this request starts.
        signUpOrBindDisposable?.dispose()
        signUpOrBindDisposable = when(thirdPty) {
            Facebook -> kdanCloudUser.bindFbToExistingAccount(
                    fbToken = token,
                    email = email,
                    pwd = pwd
            )
            Google -> kdanCloudUser.bindGoogleToExistingAccount(
                    googleToken = token,
                    email = email,
                    pwd = pwd
            )
            // A Twitter bind needs the token secret. If the secret is null, or the provider is not
            // listed, the chain is null: nothing is subscribed, no event is sent and the slot
            // stays null.
            Twitter -> {
                if (secret == null) null
                else {
                    kdanCloudUser.bindTwitterToExistingAccount(
                            twitterToken = token,
                            twitterSecret = secret,
                            email = email,
                            pwd = pwd
                    )
                }
            }
            else -> null
        }?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { send(OnBindStart) }
                ?.doFinally {
                    // This runs on success, on error and on dispose alike, so every subscribed
                    // request ends with OnBindFinish and clears the slot.
                    send(OnBindFinish)
                    signUpOrBindDisposable = null
                }
                ?.subscribe({ response ->
                    val event = when(response) {
                        // Only THIRD_PTY_BIND_SUC counts as success. For example, EMAIL_EXISTED
                        // here falls through to OnBindFailed, unlike in sign-up.
                        UserDataStore.Response.THIRD_PTY_BIND_SUC -> OnBindSuc
                        UserDataStore.Response.ACCOUNT_DEACTIVATED -> OnAccountDeactivated
                        else -> OnBindFailed
                    }
                    send(event)
                },{
                    // Any error from the request is reported as a failure and goes no further.
                    send(OnBindFailed)
                })
    }

    /**
     * Register a new account.
     *
     * @param token Facebook/Google accessToken.
     * @param secret Twitter oauthTokenSecret.
     */
    fun signUpWith3rdPtyAndEmail(
            thirdPty: ThirdPty,
            token: String,
            secret: String?,
            email: String
    ) {
        signUpOrBindDisposable?.dispose()
        // This follows the same flow as binding, but without a password. A Twitter sign-up with a
        // null secret likewise sends nothing.
        signUpOrBindDisposable = when(thirdPty) {
            Facebook -> kdanCloudUser.registerWithFbAndEmail(
                    fbToken = token,
                    newEmail = email
            )
            Google -> kdanCloudUser.registerWithGoogleAndEmail(
                    googleToken = token,
                    newEmail = email
            )
            Twitter -> {
                if (secret == null) null
                else {
                    kdanCloudUser.registerWithTwitterAndEmail(
                            twitterToken = token,
                            twitterSecret = secret,
                            newEmail = email
                    )
                }
            }
            else -> null
        }?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe { send(OnBindStart) }
                ?.doFinally {
                    send(OnBindFinish)
                    signUpOrBindDisposable = null
                }
                ?.subscribe({ response ->
                    val event = when(response) {
                        // Sign-up success also arrives as THIRD_PTY_BIND_SUC. ACCOUNT_DEACTIVATED
                        // is treated as a plain failure here.
                        UserDataStore.Response.THIRD_PTY_BIND_SUC -> OnBindSuc
                        UserDataStore.Response.EMAIL_EXISTED -> OnEmailExisted
                        else -> OnBindFailed
                    }
                    send(event)
                },{
                    send(OnBindFailed)
                })
    }

    override fun getEventLiveData(): LiveData<Event> {
        return eventManager.eventLiveData
    }

    override fun onEventConsumed(event: Event) {
        // The handled event is passed back to the same manager that sent it.
        eventManager.onEventConsumed(event)
    }

    private fun send(event: Event) {
        // Every event from both actions goes through this one manager, whose LiveData the screen
        // observes.
        eventManager.send(event)
    }
}
