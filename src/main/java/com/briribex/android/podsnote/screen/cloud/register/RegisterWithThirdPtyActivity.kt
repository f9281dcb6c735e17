/*
 * Sends the recovery-account action of the shared third-party sign-up screen to this app's
 * recovery activity, which ignores contact-us clicks.
 */
package com.briribex.android.podsnote.screen.cloud.register

import android.content.Intent
import com.briribex.android.podsnote.screen.cloud.login.RecoveryAccountActivity
import com.briribex.cloud.screen.signup.SignUpWithThirdPtyActivity

class RegisterWithThirdPtyActivity : SignUpWithThirdPtyActivity() {
    override fun openRecoveryAccount() {
        startActivity(Intent(this, RecoveryAccountActivity::class.java))
    }
}
