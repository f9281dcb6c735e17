/*
 * Wraps the fragment's setTutorialState call as a no-argument callback.
 */
package com.briribex.android.podsnote.screen.home

internal class HomeFragment3TutorialStateAction(private val fragment: HomeFragment3) : Function0<Unit> {
    override fun invoke() {
        fragment.setTutorialState()
    }
}
