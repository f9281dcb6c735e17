/*
 * Gson-mapped profile block inside the login response, holding language, display name and icon
 * details.
 */
package com.briribex.cloud.retrofit.member.common

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("lang")
    val language: String?,
    @SerializedName("icon_info")
    val iconInfo: IconInfo?,
    @SerializedName("display_name")
    val displayName: String?,
) {
    /**
     * Read from "icon_info"; it pairs the shared IconUrl sizes with a default icon id.
     */
    data class IconInfo(
        @SerializedName("icon_url")
        val iconUrl: IconUrl?,
        @SerializedName("icon_default_id")
        val iconDefaultId: String?,
    )
}
