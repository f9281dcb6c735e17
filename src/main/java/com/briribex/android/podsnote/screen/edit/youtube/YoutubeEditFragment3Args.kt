/*
 * Holds a YouTube edit screen's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys projectId, isFirstAdd and pinTime. fromBundle and
 * fromSavedStateHandle read the keys, and toBundle and toSavedStateHandle write every key their
 * readers look for. projectId and isFirstAdd are required, so both readers throw
 * IllegalArgumentException when either is absent, while pinTime falls back to 0.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of YoutubeEditFragment3
 */
data class YoutubeEditFragment3Args(
    val projectId: Long,

val isFirstAdd: Boolean,

    val pinTime: Long = 0
) : NavArgs {

    companion object {
        /**
         * Read arguments from a bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): YoutubeEditFragment3Args {
            // Sets the bundle's class loader to this class's before any read, so unparcelling a
            // bundle that crossed a process boundary uses the app's loader.
            bundle.setClassLoader(YoutubeEditFragment3Args::class.java.classLoader)

            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real project id of 0.
            val __projectId : Long
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getLong("projectId")
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }

            val __isFirstAdd : Boolean
            if (bundle.containsKey("isFirstAdd")) {
                __isFirstAdd = bundle.getBoolean("isFirstAdd")
            } else {
                throw IllegalArgumentException("Required argument \"isFirstAdd\" is missing and does not have an android:defaultValue")
            }

            val __pinTime : Long
            if (bundle.containsKey("pinTime")) {
                __pinTime = bundle.getLong("pinTime")
            } else {
                // pinTime is optional and matches the constructor default, e.g. a bundle with only
                // projectId=5 and isFirstAdd=true yields (5, true, 0).
                __pinTime = 0
            }

            return YoutubeEditFragment3Args(__projectId, __isFirstAdd, __pinTime)
        }

        /**
         * Read arguments from a [SavedStateHandle]
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): YoutubeEditFragment3Args {
            // Unlike a Bundle, a SavedStateHandle can hold an explicit null under a present key,
            // so each value is read as nullable and a stored null is rejected separately from a
            // missing key.
            val __projectId :Long?
            if (savedStateHandle.contains("projectId")) {
                __projectId = savedStateHandle["projectId"]
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }

            val __isFirstAdd :Boolean?
            if (savedStateHandle.contains("isFirstAdd")) {
                __isFirstAdd = savedStateHandle["isFirstAdd"]
                if (__isFirstAdd == null) {
                    throw IllegalArgumentException("Argument \"isFirstAdd\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFirstAdd\" is missing and does not have an android:defaultValue")
            }

            val __pinTime :Long?
            if (savedStateHandle.contains("pinTime")) {
                __pinTime = savedStateHandle["pinTime"]
                if (__pinTime == null) {
                    throw IllegalArgumentException("Argument \"pinTime\" of type long does not support null values")
                }
            } else {
                // Only an absent pinTime becomes 0; a present key holding null still throws above.
                __pinTime = 0
            }

            return YoutubeEditFragment3Args(__projectId, __isFirstAdd, __pinTime)
        }
    }

    /**
     * Writes pinTime even when it is 0, so a later fromBundle finds all three keys.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("projectId", this.projectId)
        __result.putBoolean("isFirstAdd", this.isFirstAdd)
        __result.putLong("pinTime", this.pinTime)
        return __result
    }

    /**
     * Mirrors toBundle on a newly created SavedStateHandle, using the same keys that
     * fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result  = SavedStateHandle()
        __result["projectId"] = this.projectId
        __result["isFirstAdd"] = this.isFirstAdd
        __result["pinTime"] = this .pinTime
        return __result
    }
}
