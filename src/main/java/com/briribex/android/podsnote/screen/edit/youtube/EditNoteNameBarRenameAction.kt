/*
 * A no-argument function object that starts renaming the note being edited, passing its current
 * title, or an empty string when either the data or its title is null.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.service.notecenter.note.data.SingleNoteData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditNoteNameBarRenameAction(
    private val fragment: YoutubeEditFragment3,
    private val editNoteData: SingleNoteData.Data?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val data = editNoteData
        val title = data?.title
        fragment.onClickRenameNote((title ?: ""))
    }

}
