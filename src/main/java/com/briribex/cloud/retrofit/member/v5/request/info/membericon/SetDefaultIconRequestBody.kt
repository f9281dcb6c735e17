/*
 * JSON body naming, via icon_default_id, the default icon to set.
 */
package com.briribex.cloud.retrofit.member.v5.request.info.membericon

import com.google.gson.annotations.SerializedName

data class SetDefaultIconRequestBody(
    @SerializedName("icon_default_id")
    val iconDefaultId: String,
)
