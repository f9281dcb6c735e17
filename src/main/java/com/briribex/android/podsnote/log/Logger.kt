/*
 * Defines the logging contract; implementers supply a context and the string-name log, which the
 * resource-id and tagged variants route into.
 */
package com.briribex.android.podsnote.log

import android.content.Context
import android.os.Bundle

interface Logger {
    val context: Context

    /**
     *  Logs the event whose name is the string resource [nameStringId].
     */
    fun log(nameStringId: Int, data: Bundle? = null) {
        try {
            log(context.getString(nameStringId), data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun log(name: String, data: Bundle? = null)

    /**
     * By default the tag is dropped; only implementers that override this use it.
     */
    fun log(tag: String, name: String, data: Bundle? = null) {
        log(name, data)
    }
}
