/*
 * Models the JSON reply to a card-creation request as nested Gson-mapped data classes, from the
 * card record down to the storage credentials for its upload. Every property is nullable, so a key
 * missing from the reply leaves that property null, and callers must check each level before
 * reading deeper.
 */
package com.briribex.android.podsnote.service.notecenter.card.data

import com.google.gson.annotations.SerializedName

/**
 * Wraps the card under the top-level "data" key, so a reply without that key yields a null data.
 */
data class CreateCardData(
    @SerializedName("data") val data: Data?
) {

    data class Data(
        @SerializedName("body") val body: String?,
        @SerializedName("card_type") val cardType: String?,
        @SerializedName("created_at") val createdAt: Long?,
        @SerializedName("description") val description: String?,
        @SerializedName("id") val id: Long?,
        @SerializedName("is_transcribed") val isTranscribed: Boolean?,
        @SerializedName("member_id") val memberId: Long?,
        @SerializedName("note_id") val noteId: Long?,
        @SerializedName("position") val position: Int?,
        @SerializedName("timestamp") val timestamp: Long?,
        @SerializedName("title") val title: String?,
        @SerializedName("updated_at") val updatedAt: Long?,
        @SerializedName("upload_info") val uploadMission: UploadMission?,
        @SerializedName("url") val url: String?,
        @SerializedName("visited_at") val visitedAt: Long?
    ) {

        /**
         * A card's outer "upload_info" key maps here, and inside it a second "upload_info" key
         * holds the bucket and object key details, so the JSON repeats the name at two levels.
         */
        data class UploadMission(
            @SerializedName("mission_id") val missionId: Long?,
            @SerializedName("upload_info") val uploadInfo: UploadInfo?
        ) {

            data class UploadInfo(
                @SerializedName("bucket_name") val bucketName: String?,
                @SerializedName("credential") val credential: Credential?,
                @SerializedName("object_key") val objectKey: String?
            ) {

                data class Credential(
                    @SerializedName("credentials") val credentials: Credentials?,
                    @SerializedName("federated_user") val federatedUser: FederatedUser?,
                    @SerializedName("packed_policy_size") val packedPolicySize: Int?
                ) {

                    /**
                     * The expiration arrives as a string, unlike the Long timestamps on the card,
                     * so it is kept unparsed here.
                     */
                    data class Credentials(
                        @SerializedName("access_key_id") val accessKeyId: String?,
                        @SerializedName("expiration") val expiration: String?,
                        @SerializedName("secret_access_key") val secretAccessKey: String?,
                        @SerializedName("session_token") val sessionToken: String?
                    )

                    /**
                     * Sits beside credentials under the same "credential" object.
                     */
                    data class FederatedUser(
                        @SerializedName("arn") val arn: String?,
                        @SerializedName("federated_user_id") val federatedUserId: String?
                    )

                }
            }
        }
    }
}
