/*
 * Runs the login screen's work: password login, password reset, and sign-in through Facebook,
 * Google, Microsoft, Twitter and Apple, reporting each step only as Event objects broadcast
 * through the delegated event manager. Password login runs as a coroutine that blocks on the user
 * store's Single, while reset and third-party login run as Rx chains working on the io scheduler.
 * Each flow keeps one handle, so a new request cancels the one still running, and the handle is
 * cleared when the flow finishes. Facebook results reach the callback only once the host activity
 * forwards them to fbCallbackManager, and Google's token re-enters through onGoogleLogin.
 */
package com.briribex.cloud.screen.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.briribex.cloud.KdanCloudModule
import com.briribex.cloud.model.ThirdPty
import com.briribex.cloud.screen.cloud.FacebookLoginConfig
import com.briribex.cloud.screen.cloud.GoogleSignInClientFactory
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel (
    val context: Context,
    val kdanCloudUser: KdanCloudUser,
    val loginAttackDefender: LoginAttackDefender,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<LoginViewModel.Event> by eventManager {

    /**
     * Flows bracket their outcome with a Start and a Finish event; password and third-party login
     * send Finish after the outcome event.
     */
    sealed class Event {
        class OnLoginStart : Event()
        class OnLoginFinish : Event()
        class OnLoginSuc : Event()
        class OnLoginFailed : Event()
        class OnAccountDeactivated : Event()
        /**
         * Carries everything loginWithThirdPty received, with the secret null for every provider
         * except Twitter.
         */
        class OnEmailNotAvailable(val thirdPty: ThirdPty, val thirdPtyToken: String, val thirdPtySecret: String?) : Event()
        class OnNewAppleUser(val appleToken: String) : Event()
        class OnResetPwdStart : Event()
        class OnResetPwdFinish : Event()
        class OnResetPwdSuc : Event()
        class OnResetPwdFailed(val errorCode: Int) : Event()

        /**
         * Sent when FacebookCallback.onError() is triggered
         */
        class OnFbLoginFailed : Event()
    }

    /**
     * Public so the host activity can pass its activity results in; the Facebook callback
     * registered below fires only through this manager.
     */
    val fbCallbackManager: CallbackManager = CallbackManager.Factory.create()
    private val fbLoginManager: LoginManager = LoginManager.getInstance()

    private val googleSignInClient: GoogleSignInClient

    /**
     * One handle per flow: a new request first cancels or disposes the old one here.
     */
    private var loginJob: Job? = null
    private var loginWith3rdPtyDisposable: Disposable? = null
    private var forgetPwdDisposable: Disposable? = null

    /**
     * Signing out and revoking at creation means no cached Google or Facebook session carries over
     * into this screen; the Facebook logout error is swallowed.
     */
    init {
        googleSignInClient = GoogleSignInClientFactory.create(context)

        KdanCloudModule.initialize(context)
        // Initialize login 3rd party.
        googleSignInClient.signOut()
        googleSignInClient.revokeAccess()
        try {
            fbLoginManager.logOut()
        } catch (e: Exception) {
        }
    }

    /**
     * Only the Rx chains need disposing here, because viewModelScope cancels loginJob itself when
     * the model is cleared.
     */
    override fun onCleared() {
        loginWith3rdPtyDisposable?.dispose()
        forgetPwdDisposable?.dispose()
        super.onCleared()
    }

    fun forgetPwd(email: String) {
        Log.d("status", "On send email : $email")
        // Disposing an unfinished request triggers its doFinally, so OnResetPwdFinish is sent for
        // it before the new one starts.
        forgetPwdDisposable?.dispose()
        forgetPwdDisposable = kdanCloudUser.forgetPwd(email)
            .doOnSubscribe { t: Disposable? -> send(Event.OnResetPwdStart()) }
            .doFinally {
                send(Event.OnResetPwdFinish())
                forgetPwdDisposable = null
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t: UserDataStore.Response? ->
                    when(t) {
                        UserDataStore.Response.SUCCESS -> {
                            send(Event.OnResetPwdSuc())
                        }
                        UserDataStore.Response.EMAIL_NOT_EXISTED -> {
                            send(Event.OnResetPwdFailed(RESET_PWD_FAILED_EMAIL_NOT_EXIST))
                        }
                        else ->  {
                            send(Event.OnResetPwdFailed(RESET_PWD_FAILED_UNKNOWN))
                        }
                    }
                }
            ) { t: Throwable? ->
                send(Event.OnResetPwdFailed(RESET_PWD_FAILED_UNKNOWN))
            }
    }

    /**
     * Clears any existing cloud and Facebook session before trying the new credentials.
     */
    fun onClickLogin(email: String, pwd: String, isRemember: Boolean) {
        kdanCloudUser.logoutAsync()
        fbLoginManager.logOut()

        if (isRemember) {
            kdanCloudUser.setRemember(isRemember)
            kdanCloudUser.setRememberEmail(email)
            kdanCloudUser.setRememberPwd(pwd)
        } else {
            kdanCloudUser.setRemember(isRemember)
            kdanCloudUser.setRememberEmail("")
            kdanCloudUser.setRememberPwd("")
        }

        loginJob?.cancel()
        // Events from this coroutine are sent on an IO thread, not the main thread.
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            send(Event.OnLoginStart())

            // Runs before the request, so whatever wait the defender imposes comes ahead of the
            // network call.
            loginAttackDefender.tryDelayWhenClickLogin()

            // Any thrown error becomes null, which falls to OnLoginFailed; for example a network
            // failure yields OnLoginFailed followed by OnLoginFinish.
            val login: UserDataStore.Response? = try {
                kdanCloudUser.loginAndWriteData(email, pwd).blockingGet()
            } catch (throwable: Throwable) {
                null
            }

            val event = when(login) {
                UserDataStore.Response.SUCCESS -> Event.OnLoginSuc()
                UserDataStore.Response.ACCOUNT_DEACTIVATED -> Event.OnAccountDeactivated()
                else -> Event.OnLoginFailed()
            }

            send(event)
            // Cleared before Finish is sent, so a listener reacting to Finish sees no running job.
            loginJob = null
            send(Event.OnLoginFinish())
        }
    }

    fun onClickFbLoginBtn(activity: Activity) {
        fbLoginManager.logOut()
        kdanCloudUser.logoutAsync()
        // A callback is registered on every click and each branch unregisters it, so repeated
        // clicks leave only the latest one active; a cancel sends no event.
        fbLoginManager.registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                fbLoginManager.unregisterCallback(fbCallbackManager)
                loginWithThirdPty(ThirdPty.Facebook, loginResult.accessToken.token)
            }

            override fun onCancel() {
                fbLoginManager.unregisterCallback(fbCallbackManager)
            }

            override fun onError(error: FacebookException) {
                send(Event.OnFbLoginFailed())
                fbLoginManager.unregisterCallback(fbCallbackManager)
            }
        })
        fbLoginManager.logInWithReadPermissions(activity, FacebookLoginConfig.READ_PERMISSIONS)
    }

    /**
     * Signing out and revoking first makes the user choose an account again; the activity receives
     * the result under RC_GOOGLE_SIGN_IN and must pass the token to onGoogleLogin.
     */
    fun onClickGoogleLoginBtn(activity: Activity) {
        kdanCloudUser.logoutAsync()
        googleSignInClient.signOut()
        googleSignInClient.revokeAccess()
        val signInIntent: Intent = googleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }

    fun onGoogleLogin(token: String) {
        loginWithThirdPty(ThirdPty.Google, token)
    }

    fun onMicrosoftLogin(token: String) {
        loginWithThirdPty(ThirdPty.Microsoft, token)
    }

    fun onTwitterLogin(token: String, secret: String) {
        loginWithThirdPty(ThirdPty.Twitter, token, thirdPtySecret = secret)
    }

    fun onAppleLogin(token: String) {
        loginWithThirdPty(ThirdPty.Apple, token)
    }

    /**
     * Chooses the provider's user-store call; for Twitter with a null secret the single is null,
     * the whole ?. chain is skipped and no event is sent.
     */
    private fun loginWithThirdPty(thirdPty: ThirdPty, thirdPtyToken: String, thirdPtySecret: String? = null) {
        loginWith3rdPtyDisposable?.dispose()
        val single = when(thirdPty) {
            ThirdPty.Google -> kdanCloudUser.loginWithGoogleAndFetchData(googleToken = thirdPtyToken)
            ThirdPty.Facebook -> kdanCloudUser.loginWithFbAndFetchData(fbToken = thirdPtyToken)
            ThirdPty.Microsoft -> kdanCloudUser.loginWithMicrosoftAndFetchData(msToken = thirdPtyToken)
            ThirdPty.Twitter -> thirdPtySecret?.let {
                kdanCloudUser.loginWithTwitterAndFetchData(twitterToken = thirdPtyToken, twitterSecret = thirdPtySecret)
            }
            ThirdPty.Apple -> kdanCloudUser.loginWithAppleAndFetchData(appleToken = thirdPtyToken)
        }
        // Because doFinally sits after observeOn, OnLoginFinish is sent on the main thread after
        // the outcome event.
        loginWith3rdPtyDisposable = single
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { send(Event.OnLoginStart()) }
            ?.doFinally {
                loginWith3rdPtyDisposable = null
                send(Event.OnLoginFinish())
            }
            ?.subscribe(
                { t: UserDataStore.Response? ->
                    val event = when(t) {
                        UserDataStore.Response.SUCCESS -> {
                            // Member info is refreshed before OnLoginSuc goes out.
                            kdanCloudUser.refreshMemberPrivateInfo()
                            Event.OnLoginSuc()
                        }
                        UserDataStore.Response.EMAIL_NOT_AVAILABLE -> Event.OnEmailNotAvailable(thirdPty, thirdPtyToken, thirdPtySecret)
                        // Returns the Apple token to the screen instead of finishing the login.
                        UserDataStore.Response.APPLE_SIGN_IN_NEW_OR_BIND -> Event.OnNewAppleUser(thirdPtyToken)
                        else -> Event.OnLoginFailed()
                    }
                    send(event)
                }
            ) { e: Throwable ->
                e.printStackTrace()
                // Any error ends as OnLoginFailed, followed by OnLoginFinish from doFinally.
                send(Event.OnLoginFailed())
            }
    }

    /**
     * Listeners may be called on different threads: the main thread for third-party login, an IO
     * thread for password login.
     */
    private fun send(event: Event) {
        eventManager.send(event)
    }

    companion object {
        // Request code to use when launching the Google Sign In intent
        private const val RC_GOOGLE_SIGN_IN = 5566

        /**
         * Values carried by OnResetPwdFailed.errorCode.
         */
        const val RESET_PWD_FAILED_EMAIL_NOT_EXIST = 0
        const val RESET_PWD_FAILED_UNKNOWN = 1
    }
}
