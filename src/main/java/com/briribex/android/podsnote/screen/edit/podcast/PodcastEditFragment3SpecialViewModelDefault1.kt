/*
 * Wraps a fragment as a zero-argument function, and each call returns that same fragment instance.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import androidx.fragment.app.Fragment

internal class PodcastEditFragment3SpecialViewModelDefault1(
  private val fragment: Fragment,
) : Function0<Fragment> {
  public override operator fun invoke(): Fragment {
    return fragment
  }
}
