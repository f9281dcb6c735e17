/*
 * Checks that a push message handed to CloudMsgFcmListenerService posts a notification, and that
 * the notification's tap, run through OnClickMsgNotificationService, starts the expected
 * activities as recorded in RecordingContextImpl.startedTogether. receiveAndTap records the
 * notifications already posted, delivers the message, polls until a new one appears, clears the
 * recorded starts and then runs the tap. Tests then read the notification's two text views with
 * texts and inspect the recorded intents. The token test seeds a stored token in shared
 * preferences, calls onNewToken and polls the notify server until its rebase count rises.
 */
package com.briribex.cloud.cloudmessage

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J27: a push message becomes a notification whose tap opens its target; topics are posted. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingContextImpl::class])
class PushTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Checks the condition every 50 ms and calls Screen.idle between checks, so work the service
     * finishes later can land. After 30 seconds of wall-clock time, check throws an
     * IllegalStateException that names what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
            Screen.idle()
        }
    }

    /** Hands [data] to the push service as FCM would and taps the notification it posts. */
    private fun receiveAndTap(data: Map<String, String>): Notification {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Taking a snapshot first lets the new notification be found by difference, even when an
        // earlier call in the same test already left one posted, as in the second receiveAndTap of
        // the open-app test.
        val before = shadowOf(manager).allNotifications.toSet()
        Robolectric.setupService(CloudMsgFcmListenerService::class.java)
            .onMessageReceived(RemoteMessage.Builder("podsnote@fcm").setData(data).build())
        waitFor("the notification") { shadowOf(manager).allNotifications.size > before.size }
        val notification = shadowOf(manager).allNotifications.first { it !in before }
        // savedIntent is the Intent held inside the notification's PendingIntent, which is what a
        // tap would deliver.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // startedTogether is a companion list shared by every test, so it is cleared after the
        // post and before the tap; it then holds only what this tap starts.
        RecordingContextImpl.startedTogether.clear()
        // Runs the tap's intent synchronously through the service's handleIntent instead of firing
        // the PendingIntent.
        Robolectric.buildIntentService(OnClickMsgNotificationService::class.java, tap).create().handleIntent()
        return notification
    }

    private fun texts(notification: Notification): List<String> {
        // Inflates the notification's RemoteViews into a throwaway FrameLayout so the title and
        // content TextViews can be read back.
        val view = notification.contentView.apply(app, FrameLayout(app))
        return listOf(R.id.tv_notification_title, R.id.tv_notification_content)
            .map { view.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun messageBecomesANotificationWhoseTapOpensTheUrl() {
        val url = "https://example.com/new-episode"
        val notification = receiveAndTap(mapOf("title" to "New episode", "body" to "Listen now", "action" to "open_url", "params" to url))

        assertEquals(listOf("New episode", "Listen now"), texts(notification))
        // single() fails unless the tap started exactly one intent.
        val opened = RecordingContextImpl.startedTogether.single()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }

    @Test
    fun openAppPutsMainActivityBelowAndAMessageWithoutActionOpensNothing() {
        receiveAndTap(mapOf("title" to "Hello", "body" to "Come back", "action" to "none"))
        val started = RecordingContextImpl.startedTogether.toList()
        // The first intent is MainActivity and there are two in all, so the target activity sits
        // on top of MainActivity.
        assertEquals(MainActivity::class.java.name, started.first().component?.className)
        assertEquals(2, started.size)

        // With no action key at all, the tap must start nothing.
        receiveAndTap(mapOf("title" to "Hello", "body" to "Nothing to open"))
        assertTrue(RecordingContextImpl.startedTogether.isEmpty())
    }

    @Test
    fun aMessageWithoutParamsOpensTheApp() {
        // Without params, each of these actions falls back to starting only MainActivity. The
        // action is passed as the assertion message so a failure names the action that broke.
        for (action in listOf("open_app_view", "open_url", "open_store")) {
            receiveAndTap(mapOf("title" to "Deal", "body" to "Open the app", "action" to action))
            assertEquals(action, MainActivity::class.java.name, RecordingContextImpl.startedTogether.single().component?.className)
        }
    }

    @Test
    fun newTokenPostsTheTopicsToTheNotifyCenter() {
        // The FCM token as the SDK keeps it on a device that already has one.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|123456789012|*", """{"token":"fcm-token-1","appVersion":"1","timestamp":${System.currentTimeMillis()}}""")
            .commit()
        val notify = StandIns.cloud.notifyServer
        // The count is read before onNewToken, so the wait below sees a rebase caused by this call
        // and not one left by earlier work.
        val before = notify.rebaseCount()

        Robolectric.setupService(CloudMsgFcmListenerService::class.java).onNewToken("fcm-token-1")

        waitFor("rebase_topic") { notify.rebaseCount() > before }
        assertEquals("fcm-token-1", notify.lastInstanceToken())
        assertTrue(notify.lastTopics().contains("guest"))
    }
}
