/*
 * Writes event names to Logcat at debug level; both overloads ignore the data bundle.
 */
package com.briribex.android.podsnote.log

import android.content.Context
import android.os.Bundle
import android.util.Log

class MyAndroidLogger(override val context: Context) : Logger {

    companion object {
        /**
         * The tag used when the caller gives none.
         */
        private const val DEFAULT_TAG_NAME = "MyLogger"
    }

    override fun log(name: String, data: Bundle?) {
        Log.d(DEFAULT_TAG_NAME, name)
    }

    override fun log(tag: String, name: String, data: Bundle?) {
        Log.d(tag, name)
    }
}
