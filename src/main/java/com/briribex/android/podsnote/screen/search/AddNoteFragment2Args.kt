/*
 * Carries the single addNoteType navigation argument, which defaults to "Podcast". It converts
 * that argument to and from a Bundle or a SavedStateHandle under the same "addNoteType" key. If
 * the key is present but holds null, reading throws; if the key is absent, the default is used.
 */
package com.briribex.android.podsnote.screen.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AddNoteFragment2Args(
    val addNoteType: String = "Podcast",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("addNoteType", this.addNoteType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["addNoteType"] = this.addNoteType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNoteFragment2Args {
            // Points the bundle at this class's loader before any values are read from it.
            bundle.classLoader = AddNoteFragment2Args::class.java.classLoader
            val addNoteType: String
            // If the key is present with a null value, this throws instead of using the default,
            // so only a missing key yields "Podcast".
            if (bundle.containsKey("addNoteType")) {
                addNoteType = bundle.getString("addNoteType")
                    ?: throw IllegalArgumentException("Argument \"addNoteType\" is marked as non-null but was passed a null value.")
            } else {
                addNoteType = "Podcast"
            }

            return AddNoteFragment2Args(addNoteType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNoteFragment2Args {
            val addNoteType: String
            if (savedStateHandle.contains("addNoteType")) {
                // This follows the same null rule as fromBundle for the handle's stored value.
                addNoteType = savedStateHandle["addNoteType"]
                    ?: throw IllegalArgumentException("Argument \"addNoteType\" is marked as non-null but was passed a null value")
            } else {
                addNoteType = "Podcast"
            }

            return AddNoteFragment2Args(addNoteType)
        }
    }
}
