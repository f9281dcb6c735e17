package com.briribex.cloud.model

import androidx.work.Configuration

interface KdanCloudWorkManagerProvider : Configuration.Provider {
    @JvmDefault
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()
    }
}
