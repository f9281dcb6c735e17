package com.briribex.cloud.cloudmessage

import android.content.Intent
import android.os.Bundle
import android.os.UserHandle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Robolectric records activities started one by one, not those that a task stack starts
 * together (TaskStackBuilder.startActivities); this shadow records those too.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class RecordingContextImpl : ShadowContextImpl() {

    companion object {
        /**
         * Kept across tests and never cleared here. PushTest clears it before each tap.
         */
        val startedTogether = mutableListOf<Intent>()
    }

    @Implementation
    protected fun startActivitiesAsUser(intents: Array<Intent>, options: Bundle?, userHandle: UserHandle) {
        // Only records the intents: it does not call the default implementation, so no activity is
        // started.
        startedTogether += intents
    }
}
