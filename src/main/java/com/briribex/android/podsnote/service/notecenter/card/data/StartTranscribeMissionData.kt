/*
 * Models the Gson-parsed reply to starting a transcription mission, with its fields nested in a
 * nullable "data" object.
 */
package com.briribex.android.podsnote.service.notecenter.card.data

import com.google.gson.annotations.SerializedName

data class StartTranscribeMissionData(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * startTime is read from transcribe_quota and endTime from transcribe_mission_id; any key
     * missing from the JSON leaves its field null.
     */
    data class Data(
        @SerializedName("transcribe_quota")
        val startTime: Int?,
        @SerializedName("transcribe_mission_id")
        val endTime: Int?,
        @SerializedName("error_code")
        val errorCode: Long?,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("error_key")
        val errorKey: String?,
    )
}
