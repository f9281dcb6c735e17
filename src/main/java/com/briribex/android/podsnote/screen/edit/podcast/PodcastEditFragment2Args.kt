/*
 * Holds the edit screen's navigation arguments: projectId and isFirstAdd are required, while
 * pinTime defaults to 0. toBundle and toSavedStateHandle write the three values under the same
 * keys that fromBundle and fromSavedStateHandle read back, so a round trip yields an equal
 * instance. Both readers throw IllegalArgumentException when a required key is absent, and the
 * handle reader also throws when a key holds null.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PodcastEditFragment2Args(
        val projectId: Long,
        val isFirstAdd: Boolean,
        val pinTime: Long = 0L
) : NavArgs {
    /**
     * Writes all three keys every time, including pinTime when it is 0, so a reader always finds
     * it.
     */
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
        fun fromBundle(bundle: Bundle): PodcastEditFragment2Args {
            bundle.classLoader = PodcastEditFragment2Args::class.java.classLoader
            val __projectId : Long
            // The containsKey check is needed because getLong returns 0 for an absent key, which
            // would look like a real id of 0; an absent key is treated as an error instead.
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
            // An absent pinTime falls back to 0L, matching the constructor default. For example, a
            // bundle holding only projectId=5 and isFirstAdd=true gives Args(5, true, 0).
            if (bundle.containsKey("pinTime")) {
                __pinTime = bundle.getLong("pinTime")
            } else {
                __pinTime = 0L
            }
            return PodcastEditFragment2Args(__projectId, __isFirstAdd, __pinTime)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PodcastEditFragment2Args {
            // Nullable because the handle can store an explicit null; contains is then true, so
            // the null check below reports a type error rather than a missing argument.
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
            return PodcastEditFragment2Args(__projectId, __isFirstAdd, __pinTime)
        }
    }
}
