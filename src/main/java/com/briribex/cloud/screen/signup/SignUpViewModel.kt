/*
 * Drives sign-up by email or by a third-party account and reports progress and outcomes as
 * RegisterResponse events through the EventBroadcaster it delegates to eventManager. The email
 * path runs registerAndFetchData. Every provider path ends in loginWithThirdPty, which picks the
 * kdanCloudUser call for that provider. Each path keeps one Disposable, so a new request cancels
 * the running one, and onCleared disposes both. The Facebook flow only completes if the host
 * screen forwards activity results to fbCallbackManager. The Google flow starts an activity for
 * result and relies on the caller to pass the token to onGoogleLogIn.
 */
package com.briribex.cloud.screen.signup

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModel

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.briribex.cloud.model.ThirdPty
import com.briribex.cloud.screen.cloud.FacebookLoginConfig
import com.briribex.cloud.screen.cloud.GoogleSignInClientFactory
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignUpViewModel(
    context: Context,
    private val kdanCloudUser: KdanCloudUser,
    private val eventManager: EventManager<RegisterResponse> = EventManager()
) : ViewModel(), EventBroadcaster<SignUpViewModel.RegisterResponse> by eventManager {

    /**
     * OnStart and OnFinish bracket each request. OnEmailNotAvailable hands the provider, token and
     * secret back to the listener, and OnNewAppleUser hands back the Apple token.
     */
    sealed class RegisterResponse {
        class OnStart : RegisterResponse()
        class OnFinish : RegisterResponse()
        class OnRegisterSuc : RegisterResponse()
        class OnRegisterFail : RegisterResponse()
        class OnEmailExisted : RegisterResponse()
        class OnEmailNotAvailable(val thirdPty: ThirdPty, val thirdPtyToken: String, val thirdPtySecret: String?) : RegisterResponse()
        class OnNewAppleUser(val appleToken: String) : RegisterResponse()
        class OnFbLoginFailed : RegisterResponse()
    }

    private val fbLoginManager = LoginManager.getInstance()
    private val googleSignInClient: GoogleSignInClient = GoogleSignInClientFactory.create(context)
    /**
     * Each of these is null when no request of that kind has been started or after it is cleared.
     */
    private var registerDisposable: Disposable? = null
    private var loginWithThirdPtyDisposable : Disposable? = null
    val fbCallbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Signs out of Facebook and Google so a cached provider session is not reused when this screen
     * opens.
     */
    init {
        fbLoginManager.logOut()
        googleSignInClient.signOut()
    }

    private fun send(response: RegisterResponse) {
        eventManager.send(response)
    }

    override fun onCleared() {
        registerDisposable?.dispose()
        loginWithThirdPtyDisposable?.dispose()

        super.onCleared()
    }

    /**
     * Clears the local user and both provider sessions before asking Facebook to log in.
     */
    fun onClickFacebookLoginBtn(activity: Activity) {
        kdanCloudUser.logoutAsync()
        fbLoginManager.logOut()
        googleSignInClient.signOut()

        // Set a fb callback to get the login result
        fbLoginManager.registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Unregister callback
                fbLoginManager.unregisterCallback(fbCallbackManager)
                val token = result.accessToken.token

                // OnStart is not sent here; loginWithThirdPty sends it when its request
                // subscribes.
                loginWithThirdPty(ThirdPty.Facebook, token)
            }

            override fun onCancel() {
                // A cancelled Facebook dialog only ends the progress state and reports no failure.
                send(RegisterResponse.OnFinish())

                // Unregister callback
                fbLoginManager.unregisterCallback(fbCallbackManager)
            }

            override fun onError(error: FacebookException) {
                send(RegisterResponse.OnFbLoginFailed())
                // Unregister callback
                fbLoginManager.unregisterCallback(fbCallbackManager)
            }
        })

        // Start the fb sign in request
        fbLoginManager.logInWithReadPermissions(
            activity,
            FacebookLoginConfig.READ_PERMISSIONS
        )
    }

    fun onClickSubmitBtn(name: String, email: String, pwd: String) {
        send(RegisterResponse.OnStart())

        // In RxJava doFinally also runs on dispose, so cancelling a running registration still
        // sends OnFinish and nulls the field.
        registerDisposable?.dispose()
        registerDisposable = kdanCloudUser.registerAndFetchData(name, email, pwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                send(RegisterResponse.OnStart())
            }
            .doFinally {
                send(RegisterResponse.OnFinish())
                registerDisposable = null
            }
            .subscribe({ res ->
                val result = when (res) {
                    UserDataStore.Response.SUCCESS -> RegisterResponse.OnRegisterSuc()
                    UserDataStore.Response.EMAIL_EXISTED -> RegisterResponse.OnEmailExisted()
                    else -> RegisterResponse.OnRegisterFail()
                }
                send(result)

            }, { throwable ->
                send(RegisterResponse.OnRegisterFail())
            })
    }

    fun onClickGoogleLoginBtn(activity: Activity) {
        // Logout first
        kdanCloudUser.logoutAsync()
        fbLoginManager.logOut()

        val googleSignInIntent = googleSignInClient.signInIntent
        // Request code under which the Google sign-in result comes back
        activity.startActivityForResult(googleSignInIntent, 5566)
    }

    /**
     * OnStart is sent now and again when the request subscribes, so listeners may see it twice.
     */
    fun onGoogleLogIn(token: String) {
        send(RegisterResponse.OnStart())

        loginWithThirdPty(ThirdPty.Google, token)
    }

    fun onMicrosoftLogin(token: String) {
        loginWithThirdPty(ThirdPty.Microsoft, token)
    }

    /**
     * Twitter is the only provider that needs a secret besides the token.
     */
    fun onTwitterLogin(token: String, secret: String) {
        loginWithThirdPty(ThirdPty.Twitter, token, secret)
    }

    fun onAppleLogin(token: String) {
        loginWithThirdPty(ThirdPty.Apple, token)
    }

    /**
     * For example, ThirdPty.Twitter with a null secret yields null, so the safe-call chain is
     * skipped, nothing subscribes, and no OnStart, OnFinish or result event is sent.
     */
    private fun loginWithThirdPty(thirdPty: ThirdPty, thirdPtyToken: String, thirdPtySecret: String? = null) {
        loginWithThirdPtyDisposable?.dispose()

        loginWithThirdPtyDisposable = when (thirdPty) {
            ThirdPty.Google -> kdanCloudUser.loginWithGoogleAndFetchData(thirdPtyToken)
            ThirdPty.Facebook -> kdanCloudUser.loginWithFbAndFetchData(thirdPtyToken)
            ThirdPty.Microsoft -> kdanCloudUser.loginWithMicrosoftAndFetchData(thirdPtyToken)
            ThirdPty.Twitter -> {
                if (thirdPtySecret != null) {
                    kdanCloudUser.loginWithTwitterAndFetchData(thirdPtyToken, thirdPtySecret)
                } else {
                    null
                }
            }
            ThirdPty.Apple -> kdanCloudUser.loginWithAppleAndFetchData(thirdPtyToken)
        }?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                send(RegisterResponse.OnStart())
            }
            ?.doFinally {
                // This also runs when the request is disposed by a newer call or by onCleared, so
                // the listener always gets OnFinish.
                loginWithThirdPtyDisposable?.dispose()
                send(RegisterResponse.OnFinish())
            }
            ?.subscribe({ res ->
                val result = when (res) {
                    UserDataStore.Response.SUCCESS -> RegisterResponse.OnRegisterSuc()
                    UserDataStore.Response.EMAIL_NOT_AVAILABLE -> RegisterResponse.OnEmailNotAvailable(thirdPty, thirdPtyToken, thirdPtySecret)
                    UserDataStore.Response.APPLE_SIGN_IN_NEW_OR_BIND -> RegisterResponse.OnNewAppleUser(thirdPtyToken)
                    else -> RegisterResponse.OnRegisterFail()
                }
                send(result)
            }, { throwable ->
                send(RegisterResponse.OnRegisterFail())
            })
    }

    private fun refreshMemberPrivateInfo() {
        kdanCloudUser.refreshMemberPrivateInfo()
    }
}
