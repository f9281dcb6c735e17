/*
 * Builds the Google sign-in client that asks for the user's email, account ID and an ID token. The
 * token is issued for the app's OAuth client ID, so a backend can verify it.
 */
package com.briribex.cloud.screen.cloud

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.briribex.cloud.apirequester.ApiConstants

object GoogleSignInClientFactory {
    fun create(context: Context): GoogleSignInClient {
        // Both the sign-in flow and any later sign-out or revoke on this client use these options.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestIdToken(ApiConstants.getGoogleOauthClientId())
            .build()

        return GoogleSignIn.getClient(context, gso)
    }
}
