/*
 * Gson model of the transcription credential response, which nests a mission id and an upload
 * target (bucket name and object key) around a temporary credential set. Every field is nullable,
 * so a key missing from the JSON leaves that field null instead of failing, and callers must check
 * each level before reading further down.
 */
package com.briribex.android.podsnote.service.notecenter.attachement.data

import com.google.gson.annotations.SerializedName

data class TranscribeCredentialData(
    @SerializedName("data") val data: Data?
) {
    data class Data(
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
                 * A temporary key pair plus a session token; expiration is kept as the raw string
                 * from the response and is never parsed here.
                 */
                data class Credentials(
                    @SerializedName("access_key_id") val accessKeyId: String?,
                    @SerializedName("expiration") val expiration: String?,
                    @SerializedName("secret_access_key") val secretAccessKey: String?,
                    @SerializedName("session_token") val sessionToken: String?
                )

                data class FederatedUser(
                    @SerializedName("arn") val arn: String?,
                    @SerializedName("federated_user_id") val federatedUserId: String?
                )
            }
        }
    }
}
