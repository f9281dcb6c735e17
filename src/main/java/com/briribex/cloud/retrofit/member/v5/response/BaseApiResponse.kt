package com.briribex.cloud.retrofit.member.v5.response

import com.google.gson.annotations.SerializedName

/**
 * The v5 answer: its payload under "data".
 */
data class BaseApiResponse<T>(
    @SerializedName("data")
    val data: T?,
)
