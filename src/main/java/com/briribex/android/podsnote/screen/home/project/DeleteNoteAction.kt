/*
 * Removes a note from the home screen's paged lists and then deletes it on the server. The lists
 * are filtered by project id first, so the note disappears before the network call. The remote
 * delete and a tag search then run on the IO dispatcher.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.paging.filter
import com.briribex.android.podsnote.model.note.data.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteNoteAction(
    private val note: Note,
    private val viewModel: HomeProjectViewModel,
    private val accessToken: String,
) {
    suspend operator fun invoke() {
        // Only YOUTUBE and PODCAST notes have a recent list to prune; any other type skips this
        // step.
        when (note.type) {
            Note.NoteType.YOUTUBE -> {
                viewModel.recentVideoFlowImp.value = viewModel.recentVideoFlowImp.value.filter {
                    it.note.projectId != note.projectId
                }
            }

            Note.NoteType.PODCAST -> {
                viewModel.recentAudioFlowImp.value = viewModel.recentAudioFlowImp.value.filter {
                    it.note.projectId != note.projectId
                }
            }

            else -> {}
        }

        viewModel.favoriteNoteFlowImp.value = viewModel.favoriteNoteFlowImp.value.filter {
            it.note.projectId != note.projectId
        }

        viewModel.allNoteFlowImp.value = viewModel.allNoteFlowImp.value.filter {
            it.note.projectId != note.projectId
        }

        // If deleteNote throws, the lists stay filtered and searchTags is not called.
        withContext(Dispatchers.IO) {
            viewModel.remoteRepository.deleteNote(
                accessToken,
                note.projectId,
            )
            viewModel.searchTags()
        }
    }
}
