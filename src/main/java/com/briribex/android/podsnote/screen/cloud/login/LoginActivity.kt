/*
 * Configures the shared login screen for this app: recovery and sign-up lead to this app's
 * activities, Twitter login is hidden, and a successful login opens the main screen.
 */
package com.briribex.android.podsnote.screen.cloud.login

import android.content.Intent
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterWithThirdPtyActivity
import com.briribex.cloud.model.FirebaseAuthLogin

class LoginActivity : com.briribex.cloud.screen.login.LoginActivity() {

    override fun openRecoveryAccount() {
        startActivity(Intent(this, RecoveryAccountActivity::class.java))
    }

    override fun onLoginSuc() {
        // Base handling runs first; finishing afterwards removes this screen from the back stack
        // so Back does not return to login.
        super.onLoginSuc()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun provideSignUpActivityIntent() = Intent(this, RegisterActivity::class.java)

    override fun excluded3rdPtyLogin() = listOf(FirebaseAuthLogin.TWITTER)

    override fun provideSignUpWithThirdPtyClass() = RegisterWithThirdPtyActivity::class.java

    override fun provideSinUpActivityClass() = RegisterActivity::class.java

}
