package com.briribex.android.podsnote

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stand-ins run, MainActivity starts as the launcher would start
 * it, and the first screen that it leads to is printed and shot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart : AppTest() {

    @Test
    fun start() {
        var activity: android.app.Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the main looper two seconds of test time, so work posted with a delay up to
        // then runs.
        Screen.idle(2)
        // The loading screen hands on to another activity (onboarding when signed out).
        shadowOf(activity).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
                .setup().get()
            // One second for the next screen's own posted work; only one hand-off is followed.
            Screen.idle(1)
        }
        // Relative to the working directory of the test run.
        val shot = File("target/start-screen.png")
        Screen.screenshot(activity, shot)
        println("== ${activity.javaClass.simpleName} shows:")
        Screen.texts(activity).forEach { println("  $it") }
        println("== screenshot: ${shot.absolutePath}")
    }
}
