/*
 * Zero-argument callback that runs searchNoteFetch in the view model's coroutine scope, which is
 * cancelled when the view model is cleared.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchNoteLauncher(
    private val model: YoutubeEditViewModel2,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            searchNoteFetch(model, context)
        }
    }
}
