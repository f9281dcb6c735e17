/*
 * Models a credential reply. Gson fills the outer message, then a nested Data holding the shared
 * Credentials type, a federated user and a packed policy size.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class FileCredentialData(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * Reuses this package's Credentials, so changing its keys changes this reply too.
     */
    data class Data(
        @SerializedName("credentials")
        val credentials: Credentials,
        @SerializedName("federated_user")
        val federatedUser: FederatedUser,
        @SerializedName("packed_policy_size")
        val packedPolicySize: Int
    ) {
        /**
         * Both the user id and the arn stay unparsed strings.
         */
        data class FederatedUser(
            @SerializedName("federated_user_id")
            val federatedUserId: String,
            @SerializedName("arn")
            val arn: String
        )
    }
}
