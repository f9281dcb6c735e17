/*
 * Collects a Boolean flow and clears the user's hasSentLocaleToServer flag whenever false arrives;
 * true values change nothing.
 */
package com.briribex.cloud.screen.model

import kotlinx.coroutines.flow.FlowCollector

internal class HasSentLocaleResetCollector(private val user: KdanCloudUser) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            user.hasSentLocaleToServer = false
        }
    }
}
