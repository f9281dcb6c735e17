/*
 * Builds the navigation request from the account info screen to the home screen; the public
 * factory hides the private data class, so callers only ever get a NavDirections.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import android.os.Bundle

import androidx.navigation.NavDirections

import com.briribex.android.podsnote.R

class AccountInfoFragment2Directions private constructor() {
  private data class ActionAccountInfoFragmentToHomeFragment(
    val searchTag: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_AccountInfoFragment_to_homeFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // Each read of arguments makes a new Bundle, and a null tag is still stored under the key.
        putString("searchTag", this@ActionAccountInfoFragmentToHomeFragment.searchTag)
      }
  }

  companion object {
    fun actionAccountInfoFragmentToHomeFragment(searchTag: String? = null): NavDirections =
        ActionAccountInfoFragmentToHomeFragment(searchTag)
  }
}
