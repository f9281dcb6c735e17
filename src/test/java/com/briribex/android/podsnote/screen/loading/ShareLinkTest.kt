/*
 * Checks what MainActivity does when started with an ACTION_SEND intent carrying a YouTube short
 * link while a user is signed in. share creates and signs in an account, launches the activity
 * with the link and keeps its NavController. waitFor then advances the main looper in 200 ms steps
 * until a condition holds. A known video id must end in one note and the YouTube editor for it; an
 * unknown id must end with no note and OnBoardingActivity started.
 */
package com.briribex.android.podsnote.screen.loading

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J24: a youtu.be link shared into the app, signed in. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest : AppTest() {

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /**
     * Signing in with blockingGet before the activity is built means the link arrives with a user
     * already logged in. Returns that user's access token for looking up notes.
     */
    private fun share(email: String, link: String): String {
        StandIns.cloud.accountServer.createAccount(email, "secret1", "Sam")
        user.loginAndWriteData(email, "secret1").blockingGet()
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link)).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        return user.accessToken!!
    }

    /**
     * Each poll first idles the main looper for 200 ms of simulated time, so delayed main-thread
     * work gets to run before done is checked.
     */
    private fun waitFor(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    @Test
    fun aSharedLinkMakesANoteOfTheVideoAndOpensTheEditor() {
        val token = share("sam.j24@example.com", "https://youtu.be/ytkitchv009")
        waitFor { nav.currentDestination?.id == R.id.youtubeEditFragment }

        val note = StandIns.noteCenter.notesOf(token).single()
        // Compares source id, title and tags in one list, so the note must carry exactly the
        // single tag YouTube.
        assertEquals(listOf("ytkitchv009", "Five-Minute Tomato Pasta", "YouTube"), listOf(note.sourceId, note.title) + note.tags)
        assertEquals(note.id, nav.currentBackStackEntry?.arguments?.getLong("projectId"))
    }

    @Test
    fun aLinkTheServerDoesNotKnowMakesNoNoteAndGoesToOnboarding() {
        val token = share("sue.j24@example.com", "https://youtu.be/not-a-video")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The activity must also be finishing, and no note may exist for the unknown link.
        assertTrue(activity.isFinishing && StandIns.noteCenter.notesOf(token).isEmpty())
    }
}
