package com.briribex.android.podsnote

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/**
 * What the tests' host does around the app: the stand-ins run before the app picks its hosts,
 * the manifest's Facebook provider is created (Android creates it at start, Robolectric doesn't),
 * and the app's Koin context is closed after each test. Like Android's runtime, the host has a
 * default handler for uncaught exceptions (Crashlytics exits the process when there is none); the
 * background work of an earlier test's app may still end in one.
 */
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // Only when none exists, so a handler set earlier is kept; printing rather than
            // rethrowing keeps the JVM running.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
            }
            StandIns.start()
        }
    }

    @Before
    fun createProviders() {
        // Each test, because Robolectric builds a new application for every test.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /**
     * Compose's main dispatcher is made once per JVM and keeps the first test's Choreographer and
     * scheduling flags; like a new process, each test starts with a fresh one.
     */
    @Before
    fun freshComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(main, "choreographer", Choreographer.getInstance())
        // Cleared so the next dispatch schedules again instead of waiting for a frame or
        // trampoline from an earlier test.
        ReflectionHelpers.setField(main, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(main, "scheduledFrameDispatch", false)
        // After remove, the ThreadLocal's next get makes a new dispatcher for this thread.
        ReflectionHelpers.getStaticField<ThreadLocal<*>>(AndroidUiDispatcher::class.java, "currentThread").remove()
    }

    @After
    fun closeKoin() {
        // Stopped first, so the next test's app can start Koin again.
        stopKoin()
        // A new process has no Firebase app yet, nor the messaging SDK's token store: the next
        // test's app makes its own.
        FirebaseApp.clearInstancesForTest()
        // The hook is not public, so it is reached by reflection; if the SDK renames it, this
        // fails with NoSuchMethodException.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
    }
}
