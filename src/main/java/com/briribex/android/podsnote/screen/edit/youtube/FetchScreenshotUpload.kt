/*
 * Success callback for a screenshot. Given the local file path, it saves the path as the card's
 * thumbnail and tells the view model to update that card's thumbnail. It then uploads the same
 * file to S3, using the temporary credentials, mission, bucket and object key it was built with.
 */
package com.briribex.android.podsnote.screen.edit.youtube

import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.screen.edit.s3.UploadFileHelper
import com.briribex.android.podsnote.screen.edit.youtube.YoutubeEditViewModel2.Event
import java.io.File

class FetchScreenshotUpload(
    private val card: Card,
    private val model: YoutubeEditViewModel2,
    private val accessKey: String,
    private val secretKey: String,
    private val sessionToken: String,
    private val missionId: Long,
    private val bucketName: String,
    private val objectKey: String
) : (String) -> Unit {
    override fun invoke(path: String) {
        card.thumbnail = path
        model.send(Event.DoUpdateThumbnail(card.cardId, path))
        val s3Client = UploadFileHelper.getS3Client(
            accessKey,
            secretKey,
            sessionToken
        )
        // The thumbnail event is already sent before this line, so it has gone out even if the
        // upload throws.
        model.uploadS3Helper.uploadFileToS3(s3Client, missionId, bucketName, objectKey, File(path))
    }
}
