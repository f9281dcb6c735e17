/*
 * Holds the navigation arguments for the podcast edit screen and moves them to and from a Bundle
 * or a SavedStateHandle under the keys "projectId", "isFirstAdd" and "pinTime". The two to-
 * methods write all three fields, and the two fromX factories read them back. Both factories
 * require projectId and isFirstAdd, and use 0L for pinTime when its key is absent. Because this is
 * a data class, toBundle followed by fromBundle gives an instance equal to the one you started
 * with.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * pinTime defaults to 0L, the same value both factories use when its key is missing, so leaving it
 * out never changes the result.
 */
data class PodcastEditFragment3Args(
    val projectId: Long,
    val isFirstAdd: Boolean,
    val pinTime: Long = 0L,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("projectId", this.projectId)
        result.putBoolean("isFirstAdd", this.isFirstAdd)
        result.putLong("pinTime", this.pinTime)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("projectId", this.projectId)
        result.set("isFirstAdd", this.isFirstAdd)
        result.set("pinTime", this.pinTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastEditFragment3Args {
            // Points the bundle at this class's class loader before any value is read, so that
            // unparceling uses a loader that can see the app's classes.
            bundle.classLoader = PodcastEditFragment3Args::class.java.classLoader
            val __projectId : Long
            // The containsKey check is needed because getLong returns 0 for an absent key, which
            // could not be told apart from a real id of 0; a missing required key throws instead.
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
                __pinTime = 0L
            }
            return PodcastEditFragment3Args(__projectId, __isFirstAdd, __pinTime)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PodcastEditFragment3Args {
            // The reads are nullable because SavedStateHandle get returns T?. A key that is
            // present but holds null throws, even for pinTime, while an absent pinTime key quietly
            // becomes 0L.
            val __projectId : Long?
            if (savedStateHandle.contains("projectId")) {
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
                __pinTime = 0L
            }
            return PodcastEditFragment3Args(__projectId, __isFirstAdd, __pinTime)
        }
    }
}
