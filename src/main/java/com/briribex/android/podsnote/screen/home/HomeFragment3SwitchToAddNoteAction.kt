/*
 * Wraps a call to the fragment's switchToAddNewNote as a no-argument function.
 */
package com.briribex.android.podsnote.screen.home

internal class HomeFragment3SwitchToAddNoteAction(
    private val fragment: HomeFragment3
) : Function0<Unit> {
    override fun invoke() {
        fragment.switchToAddNewNote()
    }
}
