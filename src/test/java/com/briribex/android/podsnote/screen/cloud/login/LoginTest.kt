/*
 * Drives LoginActivity under Robolectric through four flows: e-mail and password sign-in, a
 * refused password, a password reset and the Google and Facebook routes. Each flow is checked
 * against the account server from StandIns.cloud and against the shared user object. Every test
 * builds a fresh activity, fills fields by view id and clicks a button, with signIn and opensMain
 * holding the shared steps. Toasts and started activities are awaited with waitUntil before any
 * assertion. The Google and Facebook paths do not run the SDK screens: the test either calls the
 * view model directly or feeds a result intent back to the activity.
 */
package com.briribex.android.podsnote.screen.cloud.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.cloud.R
import com.briribex.cloud.screen.login.LoginViewModel
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J5 sign-in with e-mail, J6 forgot password, J7 Google and Facebook sign-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /**
     * A getter, so each access reads StandIns.cloud.accountServer at that moment instead of
     * keeping one instance from when the test object was built.
     */
    private val accounts get() = StandIns.cloud.accountServer

    /**
     * Builds and starts a new LoginActivity, types the credentials, sets remember-me and clicks
     * sign-in. It returns right after the click, so callers must wait for any outcome themselves.
     */
    private fun signIn(email: String, pwd: String, remember: Boolean): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_login_email).setText(email)
        activity.findViewById<EditText>(R.id.et_login_password).setText(pwd)
        activity.findViewById<CheckBox>(R.id.cb_login_rememberMe).isChecked = remember
        activity.findViewById<View>(R.id.btn_login_signin).performClick()
        return activity
    }

    /**
     * Waits with peekNextStartedActivity because nextStartedActivity removes the intent it
     * returns, and the assertion below still needs that intent. Sign-in must both start
     * MainActivity and finish the login screen.
     */
    private fun opensMain(activity: Activity) {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInWithEmailOpensMainAndRememberMeKeepsTheEmail() {
        // The account must exist before sign-in, and the name given here is what user.name must
        // show afterwards.
        accounts.createAccount("bob.j5@example.com", "secret1", "Bob")
        opensMain(signIn("bob.j5@example.com", "secret1", remember = true))

        assertTrue(user.isLogin)
        assertEquals("Bob", user.name)
        assertTrue(accounts.isAccessTokenValid(user.accessToken))
        assertTrue("receipts asked for", StandIns.cloud.receiptServer.servicesAskedBy().contains("bob.j5@example.com"))

        // A second, fresh LoginActivity checks what remember = true left behind: it must open with
        // the e-mail prefilled and the box still ticked.
        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("bob.j5@example.com", next.findViewById<EditText>(R.id.et_login_email).text.toString())
        assertTrue(next.findViewById<CheckBox>(R.id.cb_login_rememberMe).isChecked)
    }

    @Test
    fun aWrongPasswordIsRefusedAndShown() {
        accounts.createAccount("bert.j5@example.com", "secret1", "Bert")
        val activity = signIn("bert.j5@example.com", "wrong-one", remember = false)
        // The expected toast text comes from the activity's resources, so the comparison follows
        // whatever errorPwd holds.
        val message = activity.getString(R.string.errorPwd)
        waitUntil { ShadowToast.getTextOfLatestToast() == message }

        // After a refused password no activity may have been started and the user must stay signed
        // out.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(user.isLogin)
    }

    @Test
    fun forgotPasswordSendsTheMailAndAnUnknownEmailGetsItsMessage() {
        accounts.createAccount("carol.j6@example.com", "secret1", "Carol")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Local helper used for both addresses: it opens the dialog from the password-help button,
        // fills and sends it, then waits for the toast of string resource expected. Screen.idle()
        // runs before getLatestDialog so that the lookup finds the dialog this click opened.
        fun reset(email: String, expected: Int) {
            activity.findViewById<View>(R.id.btn_login_passwordHelp).performClick()
            Screen.idle()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.et_resetPwd_email).setText(email)
            dialog.findViewById<View>(R.id.btn_resetPwd_send).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(expected) }
        }

        reset("carol.j6@example.com", R.string.email_link_send_success)
        // Confirms the reset mail actually went to the known account, not only that the success
        // toast appeared.
        assertEquals("carol.j6@example.com", accounts.lastResetMailTo())
        // The same activity is reused, and an unknown address must bring the not-existed message
        // instead of the success one.
        reset("nobody.j6@example.com", R.string.kdan_cloud_module_reset_pwd_email_not_existed)
    }

    @Test
    fun googleAndFacebookRunToTheirSdksAndFromTheirAnswersToMain() {
        // Google: the button starts the SDK's sign-in intent; the ID token it answers with goes on
        // through verification/third_party.
        val google = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        google.findViewById<View>(R.id.btn_login_google).performClick()
        val signInIntent = shadowOf(google).nextStartedActivityForResult
        // The Google button must start SignInHubActivity for result with request code 5566.
        assertEquals(5566, signInIntent.requestCode)
        assertTrue(signInIntent.intent.toString(), signInIntent.intent.component?.className.orEmpty().contains("SignInHubActivity"))
        // Empties the started-activity queue so that opensMain later finds MainActivity and not
        // the sign-in intent.
        shadowOf(google).clearNextStartedActivities()
        // Skips the SDK screen by handing the ID token straight to onGoogleLogin.
        // ViewModelProvider(google) returns the LoginViewModel scoped to this activity.
        ViewModelProvider(google)[LoginViewModel::class.java].onGoogleLogin("google-dora")
        opensMain(google)
        assertEquals("google-dora@example.com", user.email)

        // Facebook: LoginManager starts its login screen; its answer comes back through
        // onActivityResult to the registered callback.
        val facebook = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        facebook.findViewById<View>(R.id.btn_login_facebook).performClick()
        val fbLogin = shadowOf(facebook).nextStartedActivityForResult.intent
        // Cleared for the same reason as the Google queue above.
        shadowOf(facebook).clearNextStartedActivities()
        // Pulls the LoginClient.Request that the SDK packed into its login intent, because the
        // token result has to be built from that same request.
        val request = fbLogin.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
        // Token string fb-erin and user id erin, for the app's own Facebook application id,
        // granting only the email permission, with no expiry or refresh dates set.
        val token = AccessToken(
            "fb-erin", FacebookSdk.getApplicationId(), "erin", listOf("email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        val answer = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        // receiveResult delivers the answer through onActivityResult, as if the Facebook screen
        // had returned RESULT_OK.
        shadowOf(facebook).receiveResult(fbLogin, Activity.RESULT_OK, answer)
        opensMain(facebook)
        assertEquals("fb-erin@example.com", user.email)
    }
}
