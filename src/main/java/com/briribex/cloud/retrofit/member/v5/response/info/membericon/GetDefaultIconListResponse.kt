/*
 * Holds one default icon entry. Gson maps the JSON keys "100" and "280" onto two separate URL
 * fields.
 */
package com.briribex.cloud.retrofit.member.v5.response.info.membericon

import com.google.gson.annotations.SerializedName

data class GetDefaultIconListResponse(
    @SerializedName("100")
    val iconUrl_100: String?,
    @SerializedName("280")
    val iconUrl_280: String?,
    @SerializedName("icon_id")
    val iconId: String?
)
