/*
 * Retries by asking the view model to search all cards again for the fragment's project id.
 */
package com.briribex.android.podsnote.screen.edit.podcast

class TranscribeSuccessRetryAction(
    private val fragment: PodcastEditFragment3,
) : () -> Unit {

    override operator fun invoke() {
        fragment.viewModel.searchAllCards(fragment.projectId)
    }
}
