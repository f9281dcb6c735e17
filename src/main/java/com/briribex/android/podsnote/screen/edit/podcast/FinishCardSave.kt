/*
 * Runs the optional finish callback first, then has the model update card positions.
 */
package com.briribex.android.podsnote.screen.edit.podcast

private suspend fun finishCardSave(model: PodcastEditViewModel2, onFinish: (() -> Unit)?) {
    onFinish?.invoke()
    model.updateCardsPosition()
}
