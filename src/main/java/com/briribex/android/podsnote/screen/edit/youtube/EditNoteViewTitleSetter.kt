/*
 * A one-argument function object that writes each title it receives into the fragment view model's
 * editCardTitle, replacing the previous value.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class EditNoteViewTitleSetter(
    private val fragment: YoutubeEditFragment3
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(title: String) {
        fragment.viewModel.editCardTitle.value = title
    }

}
