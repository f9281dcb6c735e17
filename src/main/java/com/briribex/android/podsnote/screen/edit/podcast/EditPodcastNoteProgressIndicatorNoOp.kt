/*
 * Callback that does nothing when invoked, for wherever a () -> Unit handler is required.
 */
package com.briribex.android.podsnote.screen.edit.podcast

object EditPodcastNoteProgressIndicatorNoOp : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
