/*
 * Turns a throwable's printed stack trace, including its causes, into a string by printing it into
 * an in-memory writer.
 */
package com.briribex.util

import java.io.PrintWriter
import java.io.StringWriter

object ExceptionUtils {

    /**
     * convert a [Throwable] to StackTraceString
     */
    @Suppress("unused")
    fun Throwable.getStackTraceString(): String {
        val stringWriter = StringWriter()
        this.printStackTrace(PrintWriter(stringWriter))
        return stringWriter.toString()
    }

}
