/*
 * Builds the navigation action from the connection screen to the loading screen. The private
 * constructor leaves the companion factory as the only way in.
 */
package com.briribex.android.podsnote.screen.networkconnection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briribex.android.podsnote.R

class NetworkConnectFragmentDirections private constructor() {
  companion object {
    fun actionNetworkConnectionFragmentToLoadingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_NetworkConnectionFragment_to_loadingFragment)
  }
}
