/*
 * Holds the podcast editor's navigation arguments, a required project id and a position that
 * defaults to 0, and moves them in and out of a Bundle or a SavedStateHandle under the keys
 * "projectId" and "position". The to* methods always write both keys, and the from* readers
 * rebuild an equal object from that output. A missing projectId throws IllegalArgumentException,
 * while a missing position becomes 0.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/* ktlint-disable */
@JvmSuppressWildcards
data class PodcastEditFragmentArgs(
   val projectId: Long,
   val position: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("projectId", this.projectId)
    result.putInt("position", this.position)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("projectId", this.projectId)
    result.set("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PodcastEditFragmentArgs {
      bundle.setClassLoader(PodcastEditFragmentArgs::class.java.classLoader)
      val __projectId : Long
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getLong("projectId")
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        // Same default as the constructor, so a bundle holding only projectId 7 reads back as (7,
        // 0).
        __position = 0
      }
      return PodcastEditFragmentArgs(__projectId, __position)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PodcastEditFragmentArgs {
      val __projectId : Long?
      if (savedStateHandle.contains("projectId")) {
        __projectId = savedStateHandle["projectId"]
        // A key stored with a null value still passes contains(), so this check rejects it before
        // it could reach the non-null Long constructor parameter.
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        __position = 0
      }
      return PodcastEditFragmentArgs(__projectId, __position)
    }
  }
}
