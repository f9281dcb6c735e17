/*
 * Starts MainActivity under Robolectric and checks where the loading screen leads. Each test
 * builds the activity, then idles the main looper so the loading work and its delayed steps run
 * before the assertions. The offline test turns Robolectric's active network off and back on
 * through the shadow ConnectivityManager, and reads the navigation graph's current destination
 * after each retry click.
 */
package com.briribex.android.podsnote

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment

import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1, J2: the start through the loading screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun signedOutStartGoesFromLoadingToOnboarding() {
        // setup() runs create, start and resume, so the loading screen is already showing before
        // the looper is idled.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // Robolectric records started intents instead of launching them, so the next screen is
        // read from the recorded intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineStartShowsTheNetworkScreenAndRetryGoesBackOnceOnline() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network present before the test is kept so it can be put back later to come online
        // again.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.networkConnectionFragment, navController.currentDestination?.id)

        val retry = activity.findViewById<View>(R.id.layout_network_connection_retry)
        retry.performClick()
        // idle(0) runs only the work that is already due, which is enough for the retry click's
        // navigation.
        idle(0)
        assertEquals("still offline", R.id.networkConnectionFragment, navController.currentDestination?.id)

        shadowOf(connectivity).setActiveNetworkInfo(online)
        retry.performClick()
        idle(0)
        assertEquals(R.id.loadingFragment, navController.currentDestination?.id)
    }
}
