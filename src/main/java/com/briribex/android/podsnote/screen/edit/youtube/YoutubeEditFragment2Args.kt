/*
 * Carries the three navigation arguments for the YouTube edit screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same string keys. The two writers store all three keys.
 * The two readers require projectId and isFirstAdd, and fall back to 0 for pinTime when it is
 * absent. The key strings must match across all four methods, or a round trip would throw or lose
 * pinTime.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class YoutubeEditFragment2Args(
    val projectId: Long,
    val isFirstAdd: Boolean,
    val pinTime: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("projectId", this.projectId)
        result.putBoolean("isFirstAdd", this.isFirstAdd)
        result.putLong("pinTime", this.pinTime)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("projectId", this.projectId)
        result.set("isFirstAdd", this.isFirstAdd)
        result.set("pinTime", this.pinTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YoutubeEditFragment2Args {
            // Sets the class loader before any value is read, so the bundle unmarshals with this
            // class's loader.
            bundle.classLoader = YoutubeEditFragment2Args::class.java.classLoader
            val __projectId : Long
            // The containsKey check tells a missing key apart from a stored 0, since getLong
            // returns 0 in both cases.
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
                // A missing pinTime becomes 0, matching the constructor default.
                __pinTime = 0
            }
            return YoutubeEditFragment2Args(__projectId, __isFirstAdd, __pinTime)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YoutubeEditFragment2Args {
            val __projectId : Long?
            if (savedStateHandle.contains("projectId")) {
                // The value is read as nullable because a handle can hold null under a present
                // key, and null is rejected because the field is a non-null primitive.
                __projectId = savedStateHandle["projectId"]
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __isFirstAdd : Boolean?
            if (savedStateHandle.contains("isFirstAdd")) {
                __isFirstAdd = savedStateHandle["isFirstAdd"]
                if (__isFirstAdd == null) {
                    throw IllegalArgumentException("Argument \"isFirstAdd\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFirstAdd\" is missing and does not have an android:defaultValue")
            }
            val __pinTime : Long?
            if (savedStateHandle.contains("pinTime")) {
                __pinTime = savedStateHandle["pinTime"]
                if (__pinTime == null) {
                    throw IllegalArgumentException("Argument \"pinTime\" of type long does not support null values")
                }
            } else {
                // Missing pinTime defaults to 0, the same as in fromBundle.
                __pinTime = 0
            }
            // For example, a handle holding projectId=5 and isFirstAdd=true but no pinTime yields
            // Args(5, true, 0).
            return YoutubeEditFragment2Args(__projectId, __isFirstAdd, __pinTime)
        }
    }
}
