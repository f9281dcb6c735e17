/*
 * Adapts a Runnable to a Kotlin () -> Unit, so invoking it runs the Runnable.
 */
package com.briribex.android.podsnote.screen.onboarding

class OnBoardingThirdPartyLogInButtonClick(
        private val onClick: Runnable): () -> Unit {
    override fun invoke() {
        onClick.run()
    }
}
