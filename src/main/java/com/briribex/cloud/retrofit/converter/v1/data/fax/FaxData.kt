/*
 * Gson model for a fax mission response. The JSON "message" object maps to Data, which holds the
 * mission id, fax number, used pages, status, provider, error code, timestamps and a nested upload
 * description. That description nests down to a bucket, an object key and temporary access
 * credentials. Every property is nullable, so a key missing from the JSON leaves its property null
 * rather than failing parsing.
 */
package com.briribex.cloud.retrofit.converter.v1.data.fax

import com.google.gson.annotations.SerializedName

/**
 * The wrapper's only property reads the "message" key, so callers must null-check data before
 * reading any mission field.
 */
data class FaxData(
    @SerializedName("message")
    val data: Data?
) {
    /**
     * Timestamps stay raw strings; no date parsing happens here, so any formatting or comparison
     * is left to callers.
     */
    data class Data(
        @SerializedName("id")
        val id: Long?,

        @SerializedName("fax_number")
        val faxNumber: String?,

        @SerializedName("used_pages")
        val usedPages: Long?,

        @SerializedName("upload_info")
        val uploadInfo: FaxUploadInfo?,

        @SerializedName("status")
        val status: FaxMissionStatus?,

        @SerializedName("provider")
        val provider: FaxProvider?,

        @SerializedName("error_code")
        val errorCode: Long?,

        @SerializedName("created_at")
        val createdAt: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("created_at_s")
        val createdAtS: String?,

        @SerializedName("updated_at_s")
        val updatedAtS: String?
    ) {

        /**
         * The key "upload_info" appears at two levels: here for this object itself, and again
         * inside it for the bucket and credential details.
         */
        data class FaxUploadInfo(
            @SerializedName("mission_id")
            val missionId: Long?,

            @SerializedName("upload_info")
            val uploadInfo: UploadInfo?
        ) {
            data class UploadInfo(
                @SerializedName("credential")
                val credential: Credential?,

                @SerializedName("bucket_name")
                val bucketName: String?,

                @SerializedName("object_key")
                val objectKey: String?
            ) {
                data class Credential(
                    @SerializedName("credentials")
                    val credentials: Credentials?,

                    @SerializedName("federated_user")
                    val federatedUser: FederatedUser?,

                    @SerializedName("packed_policy_size")
                    val packedPolicySize: Long?
                ) {
                    /**
                     * The expiration is kept as an unparsed string, so nothing here checks whether
                     * the credentials are still valid.
                     */
                    data class Credentials(
                        @SerializedName("access_key_id")
                        val accessKeyId: String?,

                        @SerializedName("secret_access_key")
                        val secretAccessKey: String?,

                        @SerializedName("session_token")
                        val sessionToken: String?,

                        @SerializedName("expiration")
                        val expiration: String?
                    )

                    data class FederatedUser(
                        @SerializedName("federated_user_id")
                        val federatedUserId: String?,

                        @SerializedName("arn")
                        val arn: String?
                    )
                }
            }
        }

        /**
         * The code is an Int while Data.errorCode is a Long, so a match needs a conversion:
         * errorCode 1201L becomes 1201 after toInt(), which equals ERROR_1201.code. No lookup
         * helper is declared here, so callers must search values() themselves.
         */
        enum class FaxErrorCode(val code: Int, val message: String) {
            ERROR_1002(1002, "provider internal error"),
            ERROR_1101(1101, "file error"),
            ERROR_1201(1201, "invalid fax number"),
            ERROR_1301(1301, "call error"),
            ERROR_9999(9999, "unknown")
        }
    }
}
