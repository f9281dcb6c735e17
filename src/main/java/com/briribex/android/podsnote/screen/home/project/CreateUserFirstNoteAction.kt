/*
 * Creates a user's first note on the server from a title, video id, thumbnail and author. Once the
 * server returns an id, it sets the note's labels and copies the cards of the local note read with
 * id 1L. The requests run one after another in the caller's coroutine. A card sync is then
 * launched in the view model's scope, and a finish event is sent.
 */
package com.briribex.android.podsnote.screen.home.project

import androidx.lifecycle.viewModelScope
import com.briribex.android.podsnote.model.card.CardConverter
import com.briribex.android.podsnote.model.note.NoteTypeConverter
import com.briribex.android.podsnote.model.note.data.Note
import com.briribex.android.podsnote.service.notecenter.card.body.CreateCardBody
import com.briribex.android.podsnote.service.notecenter.note.body.CreateNoteBody
import com.briribex.android.podsnote.service.notecenter.note.body.UpdateNoteBody
import kotlinx.coroutines.launch

internal class CreateUserFirstNoteAction(
    private val viewModel: HomeProjectViewModel,
    private val accessToken: String,
    private val note: Note?,
    private val title: String,
    private val videoId: String,
    private val thumbnail: String,
    private val author: String,
) {

    suspend operator fun invoke() {
        // With no note given, the type falls back to YOUTUBE. The title serves both as the note
        // name and as the source name.
        val createNoteBody = CreateNoteBody(
            type = NoteTypeConverter.convertNoteString(note?.type ?: Note.NoteType.YOUTUBE),
            name = title,
            source = videoId,
            image = thumbnail,
            sourceInfo = CreateNoteBody.SourceInfo(
                name = title,
                owner = author,
            ),
        )

        val successBody = viewModel.remoteRepository.createNote(
            accessToken,
            createNoteBody,
        )

        val labelNames = viewModel.labelRepository.getLabels(
            1L,
        ).map {
            it.name
        }

        val updateNoteBody = UpdateNoteBody(
            type = NoteTypeConverter.convertNoteString(note?.type ?: Note.NoteType.YOUTUBE),
            labels = labelNames,
            name = title,
            sourceID = videoId,
            coverImage = thumbnail,
        )

        // If the response has no data or no id, the label update and card copies are skipped, but
        // the sync and the finish event below still run.
        successBody.data?.id?.let { newProjectId ->

            viewModel.remoteRepository.updateNote(
                accessToken = accessToken,
                projectId = newProjectId,
                updateNoteBody = updateNoteBody,
            )

            // Cards are posted one at a time, each awaiting its request; a null local note posts
            // none.
            viewModel.noteRepository.getNoteByIdNormal(
                1L,
            )?.cards?.forEach {

                val createCardBody = CreateCardBody(
                    projectId = newProjectId,
                    cardType = CardConverter.convertTypeString(it.cardType),
                    pinTime = it.pinTime,
                    name = it.name,
                    description = it.description,
                    body = it.body,
                    nextID = it.nextId,
                )

                viewModel.remoteRepository.createCard(
                    accessToken = accessToken,
                    createCardBody = createCardBody,
                )
            }
        }

        // This is launched rather than awaited, so the finish event below can be sent before the
        // sync completes.
        viewModel.viewModelScope.launch {
            userFirstNoteCardsSync(viewModel, note)
        }

        viewModel.send(
            HomeProjectViewModel.Event.OnCreateFirstNoteFinish(),
        )
    }
}
