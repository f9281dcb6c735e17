/*
 * Builds the argument-free navigation action that leads from the project screen to the pin card
 * screen.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briribex.android.podsnote.R

/**
 * The private constructor blocks instances, so callers reach the action only through the companion
 * function.
 */
class HomeProjectFragmentDirections private constructor() {
    companion object {
        fun actionHomeProjectFragmentToHomePinCardFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeProjectFragment_to_homePinCardFragment)
        }
    }
}
