/*
 * Builds an update body from a card and sends it through the remote repository, returning the
 * update result it gives back.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.card.CardConverter
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.service.notecenter.card.body.UpdateCardBody
import com.briribex.android.podsnote.service.notecenter.card.data.UpdateCardData

internal suspend fun YoutubeEditViewModel2.updateCardRemoteCoroutine(
    card: Card, accessToken: String
): UpdateCardData {
    // Source is always sent as null, and the transcribe flag is true only when the card's status
    // is TRANSCRIBE.
    val updateCardBody = UpdateCardBody(
        CardConverter.convertTypeString(card.cardType),
        source = null,
        name = card.name,
        description = card.description,
        body = card.body,
        transcribe = (Card.TranscribeStatus.TRANSCRIBE == card.transcribeStatus),
        next_id = card.nextId
    )
    // The card's own id goes into the noteUuid slot of the request.
    return remoteRepository.updateCard(
        accessToken,
        noteUuid = card.cardId,
        updateCardBody = updateCardBody
    )
}
