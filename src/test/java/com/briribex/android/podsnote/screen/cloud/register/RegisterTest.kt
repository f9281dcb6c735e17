/*
 * Drives RegisterActivity under Robolectric in three cases: a new e-mail account that gets created
 * and signed in, an e-mail already taken that is refused, and a Google sign-in without a usable
 * e-mail that is sent on to RegisterWithThirdPtyActivity. The signUp helper fills the form and
 * clicks submit; results are awaited with waitUntil and then checked against the account server
 * and the shared user. In the third-party case, both routes of that screen must finish with
 * RESULT_OK and lead the sign-up screen on to MainActivity. One route makes a new e-mail and the
 * other connects an existing account.
 */
package com.briribex.android.podsnote.screen.cloud.register

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.cloud.R
import com.briribex.cloud.screen.signup.SignUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J4 sign-up with e-mail; J7's third-party route for an account without a usable e-mail. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : AppTest() {

    /**
     * Read on each access instead of being stored when the test object is built.
     */
    private val accounts get() = StandIns.cloud.accountServer

    /**
     * Builds a fresh RegisterActivity, fills name, e-mail and password, and clicks submit. It
     * returns at once, before any result.
     */
    private fun signUp(name: String, email: String, pwd: String): RegisterActivity {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_signUp_name).setText(name)
        activity.findViewById<EditText>(R.id.et_signUp_email).setText(email)
        activity.findViewById<EditText>(R.id.et_signUp_password).setText(pwd)
        activity.findViewById<View>(R.id.btn_signUp_submit).performClick()
        return activity
    }

    @Test
    fun signUpWithEmailRegistersSignsInAndOpensMain() {
        val activity = signUp("Ann", "ann.j4@example.com", "secret1")
        // Waits with peek so that the started intent stays queued for the assertion that consumes
        // it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // checkPassword proves the account was stored with the typed password, and the token check
        // proves the session is valid on the account server.
        assertTrue(accounts.checkPassword("ann.j4@example.com", "secret1"))
        assertTrue(user.isLogin)
        assertEquals("ann.j4@example.com", user.email)
        assertTrue(accounts.isAccessTokenValid(user.accessToken))
    }

    @Test
    fun anEmailThatExistsIsRefusedWithTheScreensMessage() {
        // The account is created first so that the sign-up e-mail is already taken.
        accounts.createAccount("taken.j4@example.com", "secret1", "Taken")
        val activity = signUp("Other", "taken.j4@example.com", "another1")
        val message = activity.getString(R.string.kdan_cloud_module_register_email_existed)
        waitUntil { ShadowToast.getTextOfLatestToast() == message }

        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(user.isLogin)
        // The refused sign-up must not have replaced the existing account's password.
        assertTrue("the account keeps its password", accounts.checkPassword("taken.j4@example.com", "secret1"))
    }

    @Test
    fun noUsableEmailOpensTheThirdPartyScreenWhoseTwoRoutesFinish() {
        accounts.createAccount("gina.j7@example.com", "secret1", "Gina")
        // token: what the third-party screen is opened for; fill: the route's fields and button.
        fun route(token: String, fill: RegisterWithThirdPtyActivity.() -> Unit) {
            val signUp = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            // Drops whatever the screen started during setup, so the wait below sees only the
            // intent caused by the token.
            shadowOf(signUp).clearNextStartedActivities()
            ViewModelProvider(signUp)[SignUpViewModel::class.java].onGoogleLogIn(token)
            waitUntil { shadowOf(signUp).peekNextStartedActivityForResult() != null }
            val opened = shadowOf(signUp).nextStartedActivityForResult.intent
            assertEquals(RegisterWithThirdPtyActivity::class.java.name, opened.component?.className)

            val screen = Robolectric.buildActivity(RegisterWithThirdPtyActivity::class.java, opened).setup().get()
            screen.fill()
            waitUntil { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The separately built screen's result is not passed back by itself, so RESULT_OK is
            // delivered to the sign-up screen by hand, after which it must start MainActivity.
            shadowOf(signUp).receiveResult(opened, Activity.RESULT_OK, null)
            assertEquals(MainActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component?.className)
        }

        // First route: a new e-mail is typed and submitted, so the user ends up under that
        // address.
        route("noemail-frank") {
            findViewById<EditText>(R.id.et_registerThirdPty_newEmail).setText("frank.j7@example.com")
            findViewById<View>(R.id.btn_registerThirdPty_submit).performClick()
        }
        assertEquals("frank.j7@example.com", user.email)

        // Second route: the existing account's e-mail and password connect it. Afterwards that
        // account lists google_oauth2 as its only bound third party.
        route("noemail-gina") {
            findViewById<EditText>(R.id.et_registerThirdPty_oldEmail).setText("gina.j7@example.com")
            findViewById<EditText>(R.id.et_registerThirdPty_password).setText("secret1")
            findViewById<View>(R.id.btn_registerThirdPty_connect).performClick()
        }
        assertEquals("gina.j7@example.com", user.email)
        assertEquals(listOf("google_oauth2"), accounts.memberInfo("gina.j7@example.com")["binding_third_parties"])
    }
}
