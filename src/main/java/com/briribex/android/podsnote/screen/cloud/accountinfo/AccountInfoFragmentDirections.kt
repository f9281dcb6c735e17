/*
 * Builds the navigation action from the account screen to the home fragment, carrying an optional
 * search tag; callers get it only through the companion factory.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class AccountInfoFragmentDirections private constructor() {
  private data class ActionAccountInfoFragmentToHomeFragment(
    val searchTag: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_AccountInfoFragment_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written even when the tag is null.
        result.putString("searchTag", this.searchTag)
        return result
      }
  }

  companion object {
    fun actionAccountInfoFragmentToHomeFragment(searchTag: String? = null): NavDirections =
        ActionAccountInfoFragmentToHomeFragment(searchTag)
  }
}
