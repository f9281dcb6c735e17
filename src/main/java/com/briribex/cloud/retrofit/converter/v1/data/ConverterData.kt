/*
 * Gson data classes that model a conversion job response: a receipt for the credit used, the
 * conversion record with its input and output file locations, and fax task data. Every property is
 * nullable, so a key absent from the JSON leaves its property null instead of failing the parse.
 * @SerializedName maps snake_case keys to camelCase properties, while unannotated properties such
 * as kdan_id must match the JSON key exactly.
 */
package com.briribex.cloud.retrofit.converter.v1.data

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.converter.v1.data.fax.FaxTaskData

data class ConverterData(
    val receipt: Receipt?,
    val convert: Convert?,
    val fax: FaxTaskData?,
) {
    /**
     * usedCredit is a Double, so fractional credit amounts parse without loss.
     */
    data class Receipt(
        val id: Int?,
        val kdan_id: String?,
        @SerializedName("kdan_product_id") val kdanProductId: String?,
        @SerializedName("used_credit") val usedCredit: Double?,
        val status: String?,
        @SerializedName("is_hide") val isHide: Boolean?,
    )

    data class Convert(
        val id: Int?,
        val status: String?,
        @SerializedName("notify_code") val notifyCode: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("created_at_s") val createdAtS: Long?,
        @SerializedName("updated_at_s") val updatedAtS: Long?,
        val input: Input?,
        val output: Output?,
    ) {
        data class Input(
            val id: Int?,
            val bucket: String?,
            val path: String?,
            @SerializedName("file_type") val fileType: String?,
            val status: String?,
            val endpoint: String?,
            val sts: Sts?,
        ) {
            data class Sts(
                val credentials: Credentials?,
                @SerializedName("federated_user") val federatedUser: FederatedUser?,
                @SerializedName("packed_policy_size") val packedPolicySize: Int?,
            ) {
                /**
                 * The expiration is kept as the raw string from the response and is never parsed
                 * here.
                 */
                data class Credentials(
                    @SerializedName("access_key_id") val accessKeyId: String?,
                    @SerializedName("secret_access_key") val secretAccessKey: String?,
                    @SerializedName("session_token") val sessionToken: String?,
                    val expiration: String?,
                )

                data class FederatedUser(
                    @SerializedName("federated_user_id") val federatedUserId: String?,
                    val arn: String?,
                )
            }
        }

        /**
         * Output has no sts block, so no credentials are parsed for the result file.
         */
        data class Output(
            val id: Int?,
            val bucket: String?,
            val path: String?,
            @SerializedName("file_type") val fileType: String?,
            val status: String?,
        )
    }
}
