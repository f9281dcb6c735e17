/*
 * A no-op callback for places that need a () -> Unit but no action.
 */
package com.briribex.android.podsnote.screen.onboarding

internal object OnBoardingEmptyAction: () -> Unit {
    override fun invoke() {
        // Empty action
    }
}
