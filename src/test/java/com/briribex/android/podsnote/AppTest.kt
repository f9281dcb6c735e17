package com.briribex.android.podsnote

import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * What the tests' host does around the app: the stand-ins run before the app picks its hosts,
 * the manifest's Facebook provider is created (Android creates it at start, Robolectric doesn't),
 * and the app's Koin context is closed after each test.
 */
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // Firebase Crashlytics ends the JVM (System.exit) on an uncaught exception when no
            // default handler was set before it (Robolectric sets none), e.g. on the Firebase
            // sessions service that Robolectric binds without a binder: the plain JVM's printing
            // handler stands in.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    System.err.print("Exception in thread \"${thread.name}\" ")
                    e.printStackTrace()
                }
            }
            StandIns.start()
        }
    }

    @Before
    fun createProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @After
    fun closeKoin() {
        stopKoin()
    }
}
