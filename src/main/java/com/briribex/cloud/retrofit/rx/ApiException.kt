/*
 * Exception carrying an optional status code, message and message code; the HttpException
 * constructor copies the HTTP code and message, with message code -1.
 */
package com.briribex.cloud.retrofit.rx

import retrofit2.HttpException

class ApiException : Exception {
    val code: Int?
    override val message: String?
    val messageCode: Int?

    constructor(code: Int?, message: String?, messageCode: Int? = -1) : super() {
        this.code = code
        this.message = message
        this.messageCode = messageCode
    }

    constructor(exception: HttpException) : this(exception.code(), exception.message(), -1)
}
