/*
 * Forwards each named event to every wrapped logger in list order, with the same data.
 */
package com.briribex.android.podsnote.log

import android.content.Context
import android.os.Bundle

class InspodLogger(
    override val context: Context,
    private val loggers: List<Logger>
) : Logger {

    override fun log(name: String, data: Bundle?) {
        loggers.forEach { it.log(name, data) }
    }
}
