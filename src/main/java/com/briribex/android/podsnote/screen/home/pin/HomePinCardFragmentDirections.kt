/*
 * Provides the NavDirections for moving from the pin card screen to the project screen; the
 * private constructor leaves only the companion factory.
 */
package com.briribex.android.podsnote.screen.home.pin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class HomePinCardFragmentDirections private constructor() {
  companion object {
    fun actionHomePinCardFragmentToHomeProjectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homePinCardFragment_to_homeProjectFragment)
  }
}
