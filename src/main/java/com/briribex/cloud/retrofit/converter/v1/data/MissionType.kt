package com.briribex.cloud.retrofit.converter.v1.data

import com.google.gson.annotations.SerializedName

/**
 * Mission type for service API
 */
enum class MissionType {
    /**
     * Serialized names match the constant names exactly, so renaming a constant still leaves the
     * sent value unchanged.
     */
    @SerializedName("Mission")
    Mission,

    @SerializedName("FaxMission")
    FaxMission
}
