/*
 * Carries the optional search tag for the home screen and converts it to and from a Bundle or a
 * SavedStateHandle. Every path uses the key "searchTag", so each reader matches each writer.
 */
package com.briribex.android.podsnote.screen.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragment3Args(
    val searchTag: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchTag", this.searchTag)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("searchTag", this.searchTag)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragment3Args {
            bundle.classLoader = HomeFragment3Args::class.java.classLoader
            // A missing key and a stored null both give a null tag, so fromBundle does not fail on
            // an empty Bundle.
            val searchTag = if (bundle.containsKey("searchTag")) bundle.getString("searchTag") else null
            return HomeFragment3Args(searchTag)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragment3Args {
            val searchTag = if (savedStateHandle.contains("searchTag"))
                savedStateHandle["searchTag"] as String?
            else
                null
            return HomeFragment3Args(searchTag)
        }
    }
}
