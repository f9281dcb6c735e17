package com.briribex.android.podsnote.screen.cloud

import com.briribex.android.podsnote.Screen
import com.briribex.cloud.screen.model.KdanCloudUser
import org.koin.core.context.GlobalContext

/** The signed-in user of the app's Koin context. */
val user: KdanCloudUser get() = GlobalContext.get().get()

/** Idles the main looper until [done] holds (the sign-in calls run on background threads). */
fun waitUntil(seconds: Long = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        // Checked before each idle, so a condition that never holds fails after the given seconds
        // instead of hanging the run.
        check(System.currentTimeMillis() < end) { "timed out" }
        Screen.idle()
        // Gives the background threads time to post their results before the next idle.
        Thread.sleep(20)
    }
}

