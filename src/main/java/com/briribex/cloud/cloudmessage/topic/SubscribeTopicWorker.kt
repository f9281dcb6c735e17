/*
 * Schedules a one-off background job that subscribes to the FCM topic through the injected helper.
 * sendRequest queues the job, and doWork runs it once a network connection exists and the delay
 * has passed.
 */
package com.briribex.cloud.cloudmessage.topic

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import org.koin.java.KoinJavaComponent.inject

class SubscribeTopicWorker(
    context: Context,
    param: WorkerParameters
) : Worker(context, param) {

    override fun doWork(): Result {
        // Both callbacks are empty, so any outcome the helper reports through them does not change
        // the returned Result.
        subscribeTopicHelper.subscribeFcmTopic({}, {})

        return try {
            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }

    /**
     * Koin resolves this lazily on first use inside doWork, so it can be declared below doWork.
     */
    private val subscribeTopicHelper: SubscribeTopicHelper by inject(SubscribeTopicHelper::class.java)

    companion object {
        private const val REQUEST_DELAY = 5000L

        fun sendRequest(context: Context, tag: String) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // doWork runs only after the 5000 ms delay has passed and the device is connected.
            val request =
                OneTimeWorkRequestBuilder<SubscribeTopicWorker>()
                    .setInitialDelay(REQUEST_DELAY, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build()

            // Work is unique per tag and uses REPLACE. Calling again with the same tag before the
            // job runs cancels the pending request and restarts the 5000 ms delay.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    tag,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }
}
