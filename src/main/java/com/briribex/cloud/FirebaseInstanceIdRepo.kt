/*
 * Fetches the Firebase Cloud Messaging token asynchronously and publishes the latest result
 * through a read-only StateFlow that starts as null. A fetch starts on construction and can be
 * repeated. Each completion reports any failure to KdanCloudModule, stores the token or null, and
 * then calls the callback.
 */
package com.briribex.cloud

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FirebaseInstanceIdRepo {

    private val instanceIdTokenImp = MutableStateFlow<String?>(null)

    val instanceIdToken: StateFlow<String?> = instanceIdTokenImp

    init {
        fetchInstanceIdToken { /* no-op */ }
    }

    fun fetchInstanceIdToken(onFinish: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = try {
                if (task.isSuccessful.not()) {
                    KdanCloudModule.caughtException(task.exception ?: RuntimeException("Get instance id failed."))
                }

                // Reading result from a failed task throws, so the catch below turns that case
                // into null.
                task.result
            } catch (exp: Exception) {
                KdanCloudModule.caughtException(exp)
                null
            }

            instanceIdTokenImp.value = token

            onFinish(token)
        }
    }
}
