/*
 * Opens OnBoardingActivity, checks that the first page title shows, then taps create-account and
 * sign-in by their visible texts. Each tap must start its screen, RegisterActivity or
 * LoginActivity. It must also add one more onboarding event to the MyLogger log tag.
 */
package com.briribex.android.podsnote.screen.onboarding

import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.screen.cloud.login.LoginActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** J3: the onboarding page and its buttons. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest : AppTest() {

    @Test
    fun pageShowsAndEachButtonLogsItsEventAndOpensItsRoute() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        Screen.idle()
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.onboarding_page1_title)))
        // The event text comes from resources and is matched against log messages exactly.
        val onboardingEvent = activity.getString(R.string.e_Type_Onboarding)

        Screen.tap(activity, activity.getString(R.string.onboarding_create_account))
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Counts every MyLogger entry since the test began, so after the second tap the expected
        // count is 2, not 1.
        assertEquals(1, ShadowLog.getLogsForTag("MyLogger").count { it.msg == onboardingEvent })

        Screen.tap(activity, activity.getString(R.string.onboarding_sign_in))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(2, ShadowLog.getLogsForTag("MyLogger").count { it.msg == onboardingEvent })
    }
}
