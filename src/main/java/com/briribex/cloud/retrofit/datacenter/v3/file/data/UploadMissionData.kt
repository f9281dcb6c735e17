/*
 * Gson-mapped response for starting an upload: a message plus data holding the mission id, the
 * object key and a nested credential block with credentials, a federated user and a packed policy
 * size.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

data class UploadMissionData(@SerializedName("message") val message: String,
                             @SerializedName("data") val data: Data) {
    data class Data(@SerializedName("mission_id") val missionId: Int,
                    @SerializedName("object_key") val objectKey: String,
                    @SerializedName("credential") val credential: Credential) {
        data class Credential(@SerializedName("credentials") val credentials: Credentials,
                              @SerializedName("federated_user") val federatedUser: FederatedUser,
                              @SerializedName("packed_policy_size") val packedPolicySize: Int) {
            data class FederatedUser(@SerializedName("federated_user_id") val federatedUserId: String,
                                     @SerializedName("arn") val arn: String)
        }
    }
}
