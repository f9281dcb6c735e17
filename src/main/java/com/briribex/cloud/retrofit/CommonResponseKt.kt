/*
 * Wraps a Retrofit Response as a CommonResponse, parsing the error JSON into ErrorBody when the
 * call failed.
 */
@file:JvmName("CommonResponseKt")

package com.briribex.cloud.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import java.io.IOException

@Throws(IOException::class)
fun <T> Response<T>.toCommonResponse(): CommonResponse<T> {
    return if (isSuccessful) {
        CommonResponse(true, body(), null)
    } else {
        // string() consumes the error stream and can throw IOException.
        CommonResponse(false, body(), Gson().fromJson(errorBody()?.string(), object : TypeToken<ErrorBody<T>>() {}.type))
    }
}
