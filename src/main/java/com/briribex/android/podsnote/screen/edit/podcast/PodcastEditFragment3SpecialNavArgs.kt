package com.briribex.android.podsnote.screen.edit.podcast

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments bundle for the navArgs delegate; throws if the fragment
 * has no arguments.
 */
internal class PodcastEditFragment3SpecialNavArgs(
  private val thisNavArgs: Fragment,
) : Function0<Bundle> {
  public override operator fun invoke(): Bundle {
    val argsIsNullMessage = { "Fragment $thisNavArgs has null arguments" }
    // The lambda throws IllegalStateException itself, so a fragment without arguments gets that
    // exception instead of the IllegalArgumentException requireNotNull would throw.
    return requireNotNull(thisNavArgs.arguments) { throw IllegalStateException(argsIsNullMessage()) }
  }
}
