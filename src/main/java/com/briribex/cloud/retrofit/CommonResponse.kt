/*
 * Holds a call's outcome: success flag, typed body, or parsed error details.
 */
package com.briribex.cloud.retrofit

data class CommonResponse<T>(
        val isSuccessful: Boolean,
        val body: T?,
        val errorBody: ErrorBody<T>?
)
