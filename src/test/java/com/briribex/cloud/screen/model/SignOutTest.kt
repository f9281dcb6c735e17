/*
 * Signs a fresh account in through user, runs AccountInfoViewModel.onClickLogout, and then waits
 * with waitUntil until the account server and the local user state both show the session ended.
 * The first test then builds MainActivity and expects its next started activity to be onboarding.
 * The second sets default avatar 3 first and expects avatarUrl to be cleared after logout.
 */
package com.briribex.cloud.screen.model

import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import com.briribex.cloud.screen.accountInfo.AccountInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J9: sign-out clears the session on the server and here, and the next start goes to onboarding. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : AppTest() {

    @Test
    fun signOutEndsTheSessionAndTheNextStartShowsOnboarding() {
        val accounts = StandIns.cloud.accountServer
        accounts.createAccount("jo.j9@example.com", "secret1", "Jo")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData("jo.j9@example.com", "secret1").blockingGet())
        val token = user.accessToken

        // What the account screen's log-out button runs.
        GlobalContext.get().get<AccountInfoViewModel>().onClickLogout()
        // Logout finishes asynchronously, so the test waits until the server rejects the token
        // before reading the local login state.
        waitUntil { !accounts.isAccessTokenValid(token) }
        assertEquals(false, user.isLogin)
        assertNull(user.accessToken)

        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles so work posted during MainActivity's setup runs before nextStartedActivity is
        // read.
        Screen.idle(2)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }

    @Test
    fun signOutForgetsTheAvatar() {
        StandIns.cloud.accountServer.createAccount("al.j9@example.com", "secret1", "Al")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData("al.j9@example.com", "secret1").blockingGet())
        assertEquals(UserDataStore.Response.SUCCESS, user.setDefaultAvatarRx("3").blockingGet())
        // Waits until the URL contains /3/ before logging out, so a null after logout shows the
        // avatar was cleared, not merely never set.
        waitUntil { user.avatarUrl?.contains("/3/") == true }

        GlobalContext.get().get<AccountInfoViewModel>().onClickLogout()
        waitUntil { !user.isLogin }
        assertNull(user.avatarUrl)
    }
}
