/*
 * Gson-mapped status response holding an optional status payload plus error code, message and key;
 * every field is nullable, so absent JSON keys stay null.
 */
package com.briribex.android.podsnote.service.notecenter.card.data

import com.google.gson.annotations.SerializedName

data class GetTranscribeStateData(
        @SerializedName("data")
        val `data`: Data?,
        @SerializedName("error_code")
        val errorCode: Long?,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("error_key")
        val errorKey: String?
) {
    /**
     * Wraps only the status string, which can itself be null.
     */
    data class Data(
            @SerializedName("status")
            val status: String?
    )
}
