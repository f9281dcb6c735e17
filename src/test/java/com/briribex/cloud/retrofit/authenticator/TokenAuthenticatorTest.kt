/*
 * Checks how RemoteRepository.getAllNote reacts when the note-center rejects an access token. With
 * a working refresh token, the call is repeated once and succeeds under a new token. With refresh
 * tokens revoked, the 401 HttpException surfaces and the user is signed out. signIn creates an
 * account and logs in through user, noteCalls measures repeats from the note-center's request log,
 * and the user resolver set in the first test is reset after each test.
 */
package com.briribex.cloud.retrofit.authenticator

import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.service.RemoteRepository
import com.briribex.cloud.screen.model.UserDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** J8: a 401 from the note-center refreshes the token once and repeats the call; a failed refresh signs out. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest : AppTest() {

    private val accounts get() = StandIns.cloud.accountServer
    private val noteCenter get() = StandIns.noteCenter
    private val repository: RemoteRepository get() = GlobalContext.get().get()

    private fun signIn(email: String): String {
        accounts.createAccount(email, "secret1", "Hal")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData(email, "secret1").blockingGet())
        return user.accessToken!!
    }

    /**
     * Counts every recorded request that starts with GET /api/v1/notes, so any query string still
     * counts.
     */
    private fun noteCalls() = noteCenter.requests().count { it.startsWith("GET /api/v1/notes") }

    @After
    fun everyTokenIsItsOwnUserAgain() = noteCenter.setUserResolver(null)

    @Test
    fun a401RefreshesTheTokenOnceAndRepeatsTheCall() {
        // The note-center knows the user behind a token as the account server does.
        noteCenter.setUserResolver { accounts.emailForAccessToken(it) }
        val old = signIn("hal.j8@example.com")
        // The note is stored under the old token's user, and then that token is revoked, so the
        // first call below is refused with 401.
        noteCenter.addNoteDirect(old, "Podcast", "Kept", "episode-1")
        noteCenter.revokeToken(old)
        val calls = noteCalls()

        // The old token is passed explicitly, so a successful result shows that the repeat used a
        // different token.
        val notes = runBlocking { repository.getAllNote(old) }

        assertEquals(listOf("Kept"), notes.data?.notes?.map { it?.title })
        // Exactly two more requests means one refused call and a single repeat, with no further
        // retries.
        assertEquals("the 401 and the repeat", calls + 2, noteCalls())
        assertNotEquals(old, user.accessToken)
        assertTrue(accounts.isAccessTokenValid(user.accessToken))
        assertTrue(user.isLogin)
    }

    @Test
    fun aFailedRefreshSignsTheUserOut() {
        val old = signIn("ivy.j8@example.com")
        // Revoking refresh tokens before the access token makes the refresh after the 401 fail.
        accounts.revokeAllRefreshTokens()
        noteCenter.revokeToken(old)

        val error = runCatching { runBlocking { repository.getAllNote(old) } }.exceptionOrNull()

        assertEquals(401, (error as HttpException).code())
        assertFalse(user.isLogin)
        assertFalse("logout reached the server with the token", accounts.isAccessTokenValid(old))
    }
}
