/*
 * Status, message and message code that ResponseTransformer reads from parsed bodies to judge
 * success.
 */
package com.briribex.cloud.retrofit.rx

interface ResponseInfo {
    val status: Int?
    val message: String?
    val messageCode: Int?
}
