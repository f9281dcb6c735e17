/*
 * Wraps a Runnable as a no-argument Kotlin function, so it can serve as a () -> Unit callback.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditNoteTopBarRunAction(
    private val runnable: Runnable
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        runnable.run()
    }

}
