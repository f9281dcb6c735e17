/*
 * Parsed response carrying tag names as plain strings under "data", which may be null.
 */
package com.briribex.android.podsnote.service.notecenter.member.data

import com.google.gson.annotations.SerializedName

data class GetTagListData(
    @SerializedName("data")
    val data: List<String>?
)
