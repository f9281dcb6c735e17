/*
 * Holds the login options left to offer: every FirebaseAuthLogin value not in the excluded list
 * passed in.
 */
package com.briribex.cloud.screen.fragment

import androidx.lifecycle.ViewModel

import com.briribex.cloud.model.FirebaseAuthLogin

class MoreOptionsViewModel(excludedOpts: List<FirebaseAuthLogin>) : ViewModel() {

    var availableOpts: List<FirebaseAuthLogin> = FirebaseAuthLogin.values().filter { it !in excludedOpts }

}
