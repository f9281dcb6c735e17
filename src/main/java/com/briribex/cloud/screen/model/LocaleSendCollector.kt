/*
 * Collects a Boolean flow and, for each true value while the device reports a network connection,
 * asks the user to send its locale to the server. A failed send is logged with its message rather
 * than rethrown.
 */
package com.briribex.cloud.screen.model

import com.briribex.util.LogUtils
import com.briribex.util.NetworkUtils

import kotlinx.coroutines.flow.FlowCollector

internal class LocaleSendCollector(private val user: KdanCloudUser) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values and offline states skip the send entirely, without retrying later here.
        if (!value) return
        if (!NetworkUtils.isConnected(user.context)) return

        try {
            user.sendLocaleToServer()
        } catch (e: Exception) {
            LogUtils.e(
                """
                                [KdanCloudModule] Send locale to cloud failed, see below exception info.
                                ${e.message}
                            """.trimIndent()
            )
        }
    }

}
