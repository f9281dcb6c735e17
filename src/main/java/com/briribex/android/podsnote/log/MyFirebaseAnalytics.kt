/*
 * Sends each named event, with its optional parameter bundle, to Firebase Analytics as a logged
 * event.
 */
package com.briribex.android.podsnote.log

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class MyFirebaseAnalytics(
    override val context: Context,
    private val firebaseAnalytic: FirebaseAnalytics
) : Logger {

    override fun log(name: String, data: Bundle?) {
        firebaseAnalytic.logEvent(name, data)
    }
}
