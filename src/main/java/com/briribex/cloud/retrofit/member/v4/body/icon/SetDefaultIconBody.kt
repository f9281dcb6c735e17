package com.briribex.cloud.retrofit.member.v4.body.icon

import com.google.gson.annotations.SerializedName

/**
 * Body of member_icon/set_default_icon.
 */
data class SetDefaultIconBody(
    @SerializedName("icon_default_id")
    val iconDefaultId: String,
)
