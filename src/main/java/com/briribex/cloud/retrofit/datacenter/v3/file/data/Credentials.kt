/*
 * Holds four credential strings that Gson maps from snake_case JSON keys to camelCase properties.
 */
package com.briribex.cloud.retrofit.datacenter.v3.file.data

import com.google.gson.annotations.SerializedName

/**
 * Expiration stays a raw string, so nothing here parses or checks the date.
 */
data class Credentials(
    @SerializedName("access_key_id")
    val accessKeyId: String,
    @SerializedName("secret_access_key")
    val secretAccessKey: String,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("expiration")
    val expiration: String
)
