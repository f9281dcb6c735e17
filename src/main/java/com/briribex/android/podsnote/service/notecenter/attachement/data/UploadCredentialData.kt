/*
 * Holds the JSON response that hands out upload credentials, deserialized by Gson through the
 * SerializedName keys. Each nested class mirrors one JSON object level, and every field is
 * nullable, so a key missing from the JSON shows up as null.
 */
package com.briribex.android.podsnote.service.notecenter.attachement.data

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check each level from data down to credentials before using a value.
 */
data class UploadCredentialData(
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
            /**
             * Pairs the temporary credential values with the federated user they were issued for.
             */
            data class Credential(
                @SerializedName("credentials") val credentials: Credentials?,
                @SerializedName("federated_user") val federatedUser: FederatedUser?,
                @SerializedName("packed_policy_size") val packedPolicySize: Int?,
            ) {
                data class FederatedUser(
                    @SerializedName("arn") val arn: String?,
                    @SerializedName("federated_user_id") val federatedUserId: String?
                )

                /**
                 * The expiration is kept as a raw string, so callers parse it themselves.
                 */
                data class Credentials(
                    @SerializedName("access_key_id") val accessKeyId: String?,
                    @SerializedName("expiration") val expiration: String?,
                    @SerializedName("secret_access_key") val secretAccessKey: String?,
                    @SerializedName("session_token") val sessionToken: String?
                )
            }
        }
    }
}
