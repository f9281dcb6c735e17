/*
 * Carries the four required string values for the podcast show screen through navigation. It
 * converts them to and from a Bundle and a SavedStateHandle under the same four keys. The to*
 * methods write each property under its own name, and the from* factories read those keys back,
 * throwing IllegalArgumentException for any absent or null value. A round trip through either form
 * therefore yields an equal instance.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality, hashCode and copy cover all four properties, and none of them accepts
 * null.
 */
data class PodcastShowFragmentArgs(
    val channelId: String,
    val channelTitle: String,
    val thumbnailUrl: String,
    val channelDescription: String
) : NavArgs {
    /**
     * Each key string must match the one fromBundle looks up. Renaming it on only one side makes
     * the read-back fail with the "missing" exception.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        result.putString("channelTitle", this.channelTitle)
        result.putString("thumbnailUrl", this.thumbnailUrl)
        result.putString("channelDescription", this.channelDescription)
        return result
    }

    /**
     * Builds a fresh handle under the same four keys that fromSavedStateHandle expects, so the two
     * methods undo each other.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("channelId", this.channelId)
        result.set("channelTitle", this.channelTitle)
        result.set("thumbnailUrl", this.thumbnailUrl)
        result.set("channelDescription", this.channelDescription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastShowFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so any unparcelling
            // triggered by the reads uses it.
            bundle.classLoader = PodcastShowFragmentArgs::class.java.classLoader
            // Each argument goes through two checks: an absent key throws the "missing" error,
            // while a key present but mapped to null throws the "non-null" error. For example, a
            // bundle holding channelId = null fails with the non-null message, not the missing
            // one.
            val __channelId : String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            // Checks run in declaration order, so the first bad key decides the message. If both
            // channelTitle and thumbnailUrl are absent, the exception names channelTitle.
            val __channelTitle : String?
            if (bundle.containsKey("channelTitle")) {
                __channelTitle = bundle.getString("channelTitle")
                if (__channelTitle == null) {
                    throw IllegalArgumentException("Argument \"channelTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelTitle\" is missing and does not have an android:defaultValue")
            }
            val __thumbnailUrl : String?
            if (bundle.containsKey("thumbnailUrl")) {
                __thumbnailUrl = bundle.getString("thumbnailUrl")
                if (__thumbnailUrl == null) {
                    throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
            }
            val __channelDescription : String?
            if (bundle.containsKey("channelDescription")) {
                __channelDescription = bundle.getString("channelDescription")
                if (__channelDescription == null) {
                    throw IllegalArgumentException("Argument \"channelDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelDescription\" is missing and does not have an android:defaultValue")
            }
            // All four locals are smart-cast to String here, because every null path above has
            // already thrown.
            return PodcastShowFragmentArgs(__channelId, __channelTitle, __thumbnailUrl, __channelDescription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PodcastShowFragmentArgs {
            val __channelId : String?
            if (savedStateHandle.contains("channelId")) {
                __channelId = savedStateHandle["channelId"]
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            val __channelTitle : String?
            if (savedStateHandle.contains("channelTitle")) {
                __channelTitle = savedStateHandle["channelTitle"]
                if (__channelTitle == null) {
                    throw IllegalArgumentException("Argument \"channelTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelTitle\" is missing and does not have an android:defaultValue")
            }
            val __thumbnailUrl : String?
            if (savedStateHandle.contains("thumbnailUrl")) {
                __thumbnailUrl = savedStateHandle["thumbnailUrl"]
                if (__thumbnailUrl == null) {
                    throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
            }
            val __channelDescription : String?
            if (savedStateHandle.contains("channelDescription")) {
                __channelDescription = savedStateHandle["channelDescription"]
                if (__channelDescription == null) {
                    throw IllegalArgumentException("Argument \"channelDescription\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelDescription\" is missing and does not have an android:defaultValue")
            }
            // Returns a new instance only when all four keys held non-null values.
            return PodcastShowFragmentArgs(__channelId, __channelTitle, __thumbnailUrl, __channelDescription)
        }
    }
}
