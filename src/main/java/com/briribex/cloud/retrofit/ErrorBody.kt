/*
 * Gson model of a failed call's JSON body, where the server's "message" field fills data, typed
 * like the success body.
 */
package com.briribex.cloud.retrofit

import com.google.gson.annotations.SerializedName

data class ErrorBody<T>(
        @SerializedName("error_code")
        val errorCode: Int?,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("error_key")
        val errorKey: String?,
        @SerializedName("message")
        val data: T?
)
