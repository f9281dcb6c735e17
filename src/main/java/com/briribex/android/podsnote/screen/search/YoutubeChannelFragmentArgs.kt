/*
 * Carries the four required string values for the YouTube channel screen between navigation and
 * that screen. It writes them into a Bundle or a SavedStateHandle under keys equal to the property
 * names. The companion factories rebuild an instance from either source and throw
 * IllegalArgumentException as soon as a key is absent or holds null. Keys and checks match between
 * the writers and readers, so converting an instance and reading it back gives an equal value.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four properties are non-null Strings, and data-class equality compares all of them.
 */
data class YoutubeChannelFragmentArgs(
    val channelId: String,
    val channelTitle: String,
    val thumbnailUrl: String,
    val channelDescription: String
) : NavArgs {
    /**
     * The keys written here are the exact strings fromBundle tests with containsKey. Changing one
     * without the other breaks reading.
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
     * Produces a new handle holding the same four entries that fromSavedStateHandle requires.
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
        fun fromBundle(bundle: Bundle): YoutubeChannelFragmentArgs {
            // The bundle's class loader is replaced with this class's loader before any get call,
            // so later unparcelling inside the bundle uses it.
            bundle.classLoader = YoutubeChannelFragmentArgs::class.java.classLoader
            // An absent key and a null value are reported separately. A bundle containing
            // channelId only with a null value throws the "non-null" message, while a bundle
            // without the key throws "missing".
            val __channelId : String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            // Arguments are validated one after another in declaration order, so the earliest
            // failing key is the one named in the exception. If channelTitle and
            // channelDescription are both absent, channelTitle is reported.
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
            // Reaching this point means every local passed its null check, so each is smart-cast
            // to String.
            return YoutubeChannelFragmentArgs(__channelId, __channelTitle, __thumbnailUrl,
                    __channelDescription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YoutubeChannelFragmentArgs {
            val __channelId : String?
            if (savedStateHandle.contains("channelId")) {
                // The indexed getter returns the stored value typed as the declared String? local.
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
            // Returns a new instance only after all four keys have held non-null values.
            return YoutubeChannelFragmentArgs(__channelId, __channelTitle, __thumbnailUrl,
                    __channelDescription)
        }
    }
}
