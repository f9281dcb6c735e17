/*
 * Describes, as Gson-mapped data classes, the JSON of a single card response: a top-level "data"
 * object with the card's fields and an optional upload block nested three levels deep. The classes
 * carry no logic, so reading a credential means walking down from SingleCardData through Data,
 * UploadInfo, the inner UploadInfo and Credential, null-checking at each step.
 */
package com.briribex.android.podsnote.service.notecenter.card.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills absent JSON keys with null, so callers must handle
 * a missing data object.
 */
data class SingleCardData(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * Fields map one-to-one to snake_case keys through SerializedName, so renaming a Kotlin
     * property keeps parsing intact, but changing an annotation string breaks it.
     */
    data class Data(
        @SerializedName("body")
        val body: String?,
        @SerializedName("card_type")
        val cardType: String?,
        @SerializedName("created_at")
        val createdAt: Long?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("is_transcribed")
        val isTranscribed: Boolean?,
        @SerializedName("member_id")
        val memberId: Long?,
        @SerializedName("note_id")
        val noteId: Long?,
        @SerializedName("position")
        val position: Int?,
        @SerializedName("timestamp")
        val timestamp: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("updated_at")
        val updatedAt: Long?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("visited_at")
        val visitedAt: Long?,
        @SerializedName("upload_info")
        val uploadInfo: UploadInfo?
    ) {
        data class UploadInfo(
            @SerializedName("mission_id")
            val missionId: Long?,
            // Refers to the nested UploadInfo below, which holds the storage target and credentials
            @SerializedName("upload_info")
            val uploadInfo: UploadInfo?
        ) {
            /**
             * Outside code must name this type as SingleCardData.Data.UploadInfo.UploadInfo, since
             * the two levels share a simple name.
             */
            data class UploadInfo(
                @SerializedName("bucket_name")
                val bucketName: String?,
                @SerializedName("credential")
                val credential: Credential?,
                @SerializedName("object_key")
                val objectKey: String?
            ) {
                data class Credential(
                    @SerializedName("credentials")
                    val credentials: Credentials?,
                    @SerializedName("federated_user")
                    val federatedUser: FederatedUser?,
                    @SerializedName("packed_policy_size")
                    val packedPolicySize: Int?
                ) {
                    /**
                     * The expiration is kept as a raw string, and nothing here parses or checks
                     * it.
                     */
                    data class Credentials(
                        @SerializedName("access_key_id")
                        val accessKeyId: String?,
                        @SerializedName("expiration")
                        val expiration: String?,
                        @SerializedName("secret_access_key")
                        val secretAccessKey: String?,
                        @SerializedName("session_token")
                        val sessionToken: String?
                    )

                    /**
                     * Holds identity strings only, kept exactly as received.
                     */
                    data class FederatedUser(
                        @SerializedName("arn")
                        val arn: String?,
                        @SerializedName("federated_user_id")
                        val federatedUserId: String?
                    )
                }
            }
        }
    }
}
