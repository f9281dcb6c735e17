/*
 * Supplies a SignUpViewModel on demand by resolving it from the Koin scope of the given component
 * with the stored qualifier and parameters; each call to invoke does a fresh lookup.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.content.ComponentCallbacks
import com.briribex.cloud.screen.signup.SignUpViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SignUpViewModelProvider(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?):  () -> SignUpViewModel {
    override fun invoke(): SignUpViewModel {
        return thisInject.getKoinScope().get(SignUpViewModel::class, qualifier, parameters)
    }
}
