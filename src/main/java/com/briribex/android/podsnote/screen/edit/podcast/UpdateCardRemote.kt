/*
 * Converts a local Card into an update request body, sends it to the remote repository and returns
 * the server's update data.
 */
package com.briribex.android.podsnote.screen.edit.podcast

import com.briribex.android.podsnote.model.card.CardConverter
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.service.notecenter.card.body.UpdateCardBody
import com.briribex.android.podsnote.service.notecenter.card.data.UpdateCardData

internal suspend fun PodcastEditViewModel2.updateCardRemote(
    card: Card,
    accessToken: String
): UpdateCardData {
    // Update remote card
    val initUpdateCardBody = UpdateCardBody(
        type = CardConverter.convertTypeString(card.cardType),
        info = null,
        name = card.name,
        description = card.description,
        config = card.body,
        transcribe = card.transcribeStatus == Card.TranscribeStatus.TRANSCRIBE,
        nextId = card.nextId
    )

    // The body always sends info as null, and transcribe is true only for TRANSCRIBE status.
    // Repository exceptions are not caught here and reach the caller.
    return remoteRepository.updateCard(accessToken, card.cardId, initUpdateCardBody)
}
