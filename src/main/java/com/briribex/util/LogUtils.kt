/*
 * Puts android.util.Log behind one switch. Each level method writes to logcat only when its
 * toConsole argument is true. The tag and flag arguments default to the mutable fields as they
 * stand at call time, so changing those fields affects every later call that omits the arguments.
 */
package com.briribex.util

import android.util.Log
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
object LogUtils {

    const val DEFAULT_TAG = "KdanLog"

    var defaultTag = DEFAULT_TAG

    /**
     * Both flags start false, so nothing is logged until a caller enables console output or passes
     * toConsole explicitly.
     */
    var logToConsole = false
    var logToFile = false

    /**
     * JvmOverloads generates overloads so that Java callers can leave out trailing arguments and
     * still get these defaults.
     */
    @JvmOverloads
    fun i(msg: String, tag: String = defaultTag, toConsole: Boolean = logToConsole, toFile: Boolean = logToFile) {
        if (toConsole) Log.i(tag, msg)
    }

    @JvmOverloads
    fun d(msg: String, tag: String = defaultTag, toConsole: Boolean = logToConsole, toFile: Boolean = logToFile) {
        if (toConsole) Log.d(tag, msg)
    }

    @JvmOverloads
    fun v(msg: String, tag: String = defaultTag, toConsole: Boolean = logToConsole, toFile: Boolean = logToFile) {
        if (toConsole) Log.v(tag, msg)
    }

    @JvmOverloads
    fun w(msg: String, tag: String = defaultTag, toConsole: Boolean = logToConsole, toFile: Boolean = logToFile) {
        if (toConsole) Log.w(tag, msg)
    }

    @JvmOverloads
    fun e(msg: String, tag: String = defaultTag, toConsole: Boolean = logToConsole, toFile: Boolean = logToFile) {
        if (toConsole) Log.e(tag, msg)
    }

    @JvmOverloads
    fun wtf(msg: String, tag: String = defaultTag, toConsole: Boolean = logToConsole, toFile: Boolean = logToFile) {
        if (toConsole) Log.wtf(tag, msg)
    }

    /**
     * dump log file to file
     */
    fun dumpLogFileToFile(file: File) {

    }

    /**
     * dump log file to String
     */
    fun dumpLogFileToString(): String {
        return ""
    }
}
