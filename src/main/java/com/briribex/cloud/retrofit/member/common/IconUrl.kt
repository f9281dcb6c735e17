/*
 * Gson-mapped holder of two icon URLs, read from the JSON keys "100" and "280".
 */
package com.briribex.cloud.retrofit.member.common

import com.google.gson.annotations.SerializedName

data class IconUrl(
    @SerializedName("100") val iconUrl_100: String?,
    @SerializedName("280") val iconUrl_280: String?,
)
