/*
 * Body for startTranscribeMission; its start and end bounds are strings, and either may be null.
 */
package com.briribex.android.podsnote.service.notecenter.card.body

import com.google.gson.annotations.SerializedName

data class StartTranscribeMissionBody(
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("end_time")
    val endTime: String?,
)
