/*
 * Gives implementers a default WorkManager configuration that logs at INFO and above unless they
 * override it.
 */
package com.briribex.cloud.model

import androidx.work.Configuration

interface KdanCloudWorkManagerProvider : Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()
}
