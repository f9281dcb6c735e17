/*
 * Sorts any throwable into an ApiException whose code marks it as a parse failure, network failure
 * or unknown error, keeping the throwable's message.
 */
package com.briribex.cloud.retrofit.rx

import android.net.ParseException

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONException

object CustomException {
    const val UNKNOWN_ERROR = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002

    fun handleException(e: Throwable): ApiException {
        // A null message becomes empty, so the resulting ApiException never has a null message;
        // messageCode keeps its default -1.
        val msg = e.message ?: ""
        return when(e) {
            is JsonParseException, is JSONException, is ParseException ->
                ApiException(PARSE_ERROR, msg)

            is ConnectException, is UnknownHostException, is SocketTimeoutException ->
                ApiException(NETWORK_ERROR, msg)

            else -> ApiException(UNKNOWN_ERROR, msg)
        }
    }
}
