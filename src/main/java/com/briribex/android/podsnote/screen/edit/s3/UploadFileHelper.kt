package com.briribex.android.podsnote.screen.edit.s3

import android.content.Context
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import java.io.File

/**
 * A helper class for managing S3 client and uploading file.
 */
class UploadFileHelper(
    private val context: Context
) {
    /**
     * Upload file to s3 with the mission id in its user metadata.
     * @param s3Client        The object of S3 connectivity.
     * @param missionId       The mission id in the uploaded file's metadata.
     * @param bucketName      bucket name in aws.
     * @param objectKey       key of the uploaded object in the bucket.
     * @param file            upload file.
     * @param onUploadFinish  the event when uploading is finished.
     * @param onUploadFailed  the event when uploading is failed or canceled.
     */
    fun uploadFileToS3(
        s3Client: AmazonS3Client,
        missionId: Long,
        bucketName: String,
        objectKey: String,
        file: File,
        onUploadFinish: (() -> Unit)? = null,
        onUploadFailed: ((String?) -> Unit)? = null
    ) {
        // A new TransferUtility is built on every call, bound to the given client and context.
        TransferUtility
            .builder()
            .context(context)
            .s3Client(s3Client)
            .build()
            .apply {
                val metadata = ObjectMetadata().apply {
                    // User metadata values are strings, so the id is stored as its decimal text,
                    // e.g. 42L becomes "42".
                    addUserMetadata(MISSION_ID_KEY, missionId.toString())
                }

                // The listener is set on the returned observer after the upload has already been
                // queued, so a state change that arrives before this call is not reported to the
                // callbacks.
                upload(bucketName, objectKey, file, metadata).apply {
                    setTransferListener(object : TransferListener {
                        override fun onStateChanged(id: Int, state: TransferState?) {
                            // The callback is wrapped so an exception thrown by the caller's
                            // handler is swallowed and never reaches the transfer service's
                            // listener thread.
                            try {
                                // Only COMPLETED and CANCELED reach the callbacks; FAILED and the
                                // other states fall through, and failures are reported through
                                // onError instead.
                                when (state) {
                                    // finish uploading
                                    TransferState.COMPLETED -> {
                                        onUploadFinish?.invoke()
                                    }

                                    TransferState.CANCELED -> {
                                        onUploadFailed?.invoke("Mission canceled.")
                                    }

                                    else -> {}
                                }
                            } catch (ex: Exception) {
                            }
                        }

                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
                        // ex may be null, in which case onUploadFailed receives a null message.
                        override fun onError(id: Int, ex: Exception?) {
                            try {
                                onUploadFailed?.invoke(ex?.message)
                            } catch (ex: Exception) {
                            }
                        }
                    })
                }
            }
    }

    companion object {
        private const val MISSION_ID_KEY = "mission_id"

        fun getS3Client(
            accessKey: String,
            secretKey: String,
            sessionToken: String
        ): AmazonS3Client {
            // Session credentials need all three parts, so temporary keys without their token
            // cannot be used here.
            val credentials = BasicSessionCredentials(accessKey, secretKey, sessionToken);
            // The region is fixed to US_EAST_1, whatever region the bucket is in.
            return AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1))
        }
    }
}
