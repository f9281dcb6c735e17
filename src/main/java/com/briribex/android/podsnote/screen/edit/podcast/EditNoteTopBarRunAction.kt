/*
 * Wraps a Runnable as a no-argument Kotlin function so it can be used as a callback.
 */
package com.briribex.android.podsnote.screen.edit.podcast

internal class EditNoteTopBarRunAction(private val runnable: Runnable) : Function0<Unit> {
    override operator fun invoke() {
        runnable.run()
    }
}
