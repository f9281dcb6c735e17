package com.briribex.android.podsnote.screen.cloud.login

class RecoveryAccountActivity : com.briribex.cloud.screen.login.RecoveryAccountActivity() {
    // Contact-us clicks are intentionally ignored.
    override fun onContactUsClick() {
    }
}
