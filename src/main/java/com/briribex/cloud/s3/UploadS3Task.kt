/*
 * Uploads one local file to a fixed S3 bucket and key, attaching the given map as user metadata.
 * Instances come only from the companion's create methods: one builds a client from temporary
 * session credentials in region US_EAST_1, the other takes a ready client. start performs the
 * upload through the blocking putObject call on the calling thread.
 */
package com.briribex.cloud.s3

import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest

import java.io.File

class UploadS3Task private constructor(
    private val s3Client: AmazonS3Client,
    private val bucketName: String,
    private val objectKey: String,
    private val metadata: Map<String, String> = emptyMap()
) {

    companion object {
        fun create(accessKey: String, secretKey: String, sessionToken: String, bucketName: String, objectKey: String, metadata: Map<String, String> = emptyMap()): UploadS3Task {
            val credentials = BasicSessionCredentials(accessKey, secretKey, sessionToken)
            return create(
                s3Client = AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1)),
                bucketName = bucketName,
                objectKey = objectKey,
                metadata = metadata
            )
        }

        fun create(s3Client: AmazonS3Client, bucketName: String, objectKey: String, metadata: Map<String, String> = emptyMap()): UploadS3Task {
            return UploadS3Task(s3Client, bucketName, objectKey, metadata)
        }
    }

    fun start(file: File) {
        // check throws IllegalStateException for a missing file, before any request is built or
        // sent.
        check(file.exists())

        val putObjectRequest = PutObjectRequest(bucketName, objectKey, file)

        val objectMetadata = ObjectMetadata()
        // Each pair becomes S3 user metadata, sent as x-amz-meta- headers; an empty map adds none.
        metadata.forEach {
            objectMetadata.addUserMetadata(it.key, it.value)
        }
        putObjectRequest.metadata = objectMetadata

        s3Client.putObject(putObjectRequest)
    }
}
