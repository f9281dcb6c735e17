package com.briribex.android.podsnote.screen.loading

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import com.briribex.cloud.screen.model.UserDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J24: a youtu.be link shared into the app becomes a YouTube note opened in the editor. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest : AppTest() {

    private val noteCenter get() = StandIns.noteCenter

    /** Signed in, MainActivity started by the share sheet; the editor (another issue's screen) is a bare fragment here. */
    private fun share(email: String, link: String): Pair<MainActivity, String> {
        StandIns.cloud.accountServer.createAccount(email, "secret1", "Sam")
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData(email, "secret1").blockingGet())
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        (nav.graph.findNode(R.id.youtubeEditFragment) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        return activity to user.accessToken!!
    }

    @Test
    fun aSharedLinkMakesANoteOfTheVideoAndOpensTheEditor() {
        val (activity, token) = share("sam.j24@example.com", "https://youtu.be/ytkitchv009")
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); nav.currentDestination?.id == R.id.youtubeEditFragment }

        val note = noteCenter.notesOf(token).single()
        assertEquals("ytkitchv009" to "Five-Minute Tomato Pasta", note.sourceId to note.title)
        assertEquals(listOf("YouTube"), note.tags)
        assertEquals(note.id, nav.currentBackStackEntry?.arguments?.getLong("projectId"))
    }

    @Test
    fun aLinkTheServerDoesNotKnowMakesNoNoteAndGoesToOnboarding() {
        val (activity, token) = share("sue.j24@example.com", "https://youtu.be/not-a-video")
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(noteCenter.notesOf(token).isEmpty())
    }
}
