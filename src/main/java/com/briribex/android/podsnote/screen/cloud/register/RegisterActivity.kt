/*
 * Adapts the shared sign-up screen: Twitter sign-up is hidden, login and third-party sign-up lead
 * to this app's activities, and success opens the main screen.
 */
package com.briribex.android.podsnote.screen.cloud.register

import android.content.Intent
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.screen.cloud.login.LoginActivity
import com.briribex.cloud.model.FirebaseAuthLogin
import com.briribex.cloud.screen.signup.SignUpActivity

class RegisterActivity : SignUpActivity() {

    override fun excluded3rdPtySignUp() = listOf(FirebaseAuthLogin.TWITTER)

    override fun onSignUpSuccess() {
        // Base success handling runs before this screen is finished.
        super.onSignUpSuccess()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun provideLoginActivityClass() = LoginActivity::class.java
    override fun provideSignUpWithThirdPtyClass() = RegisterWithThirdPtyActivity::class.java
}
