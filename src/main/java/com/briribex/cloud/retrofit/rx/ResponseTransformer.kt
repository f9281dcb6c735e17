/*
 * Builds an RxJava transformer that turns Retrofit responses into emitted bodies or ApiException
 * errors. ErrorResumeFunction first converts upstream errors through CustomException.
 * ResponseFunction then takes each response's body, or its error body parsed into ofClass, and
 * compares a status with statusSuccess. Bodies implementing ResponseInfo are judged by their own
 * status field, and all others by the HTTP code.
 */
package com.briribex.cloud.retrofit.rx

import com.briribex.cloud.retrofit.member.oauth.data.OathTokenData
import com.briribex.cloud.tool.GsonUtil

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object ResponseTransformer {
    @JvmOverloads
    fun <T> handleResult(statusSuccess: Int = 200, ofClass: Class<T>? = null): ObservableTransformer<Response<T>, T> {
        // onErrorResumeNext sits before flatMap, so only network and parsing errors from upstream
        // are converted; errors raised in ResponseFunction are already ApiException.
        return ObservableTransformer { upstream ->
            upstream.onErrorResumeNext(ErrorResumeFunction())
                .flatMap(ResponseFunction(statusSuccess, ofClass))
        }
    }

    private class ResponseFunction<T> constructor(
        val statusSuccess: Int = 200,
        val ofClass: Class<T>? = null
    ) : Function<Response<T>, ObservableSource<T>> {
        override fun apply(response: Response<T>): ObservableSource<T> {
            val code = response.code()

            var data: Any? = null
            try {
                // A null body leads to parsing the error body into ofClass; a NullPointerException
                // from this is swallowed and leaves data null.
                data = response.body() ?: GsonUtil.jsonToBean(response.errorBody()?.string(), ofClass)
            } catch (e: NullPointerException) {
            }

            if (data is ResponseInfo) {
                // The body's own status decides, not the HTTP code: with statusSuccess 200, a body
                // status of 200 is emitted, while a body status of 401 becomes ApiException(401,
                // message, messageCode).
                return if (data.status == statusSuccess) {
                    Observable.just(data as T)
                } else {
                    if (data.status != null) {
                        Observable.error(ApiException(data.status, data.message, data.messageCode))
                    } else {
                        Observable.error(ApiException(HttpException(response)))
                    }
                }
            } else if (code == statusSuccess) {
                // Data that is not a ResponseInfo succeeds on the HTTP code alone.
                return Observable.just(data as T)
            } else {
                data?.let {
                    // An OAuth token response with error code 403201 is passed on instead of failing
                    if (data is OathTokenData && data.errorCode == OathTokenData.STATUS_ACCOUNT_DEACTIVATED) {
                        return Observable.just(data as T)
                    }
                }
                return Observable.error(ApiException(HttpException(response)))
            }
        }
    }

    private class ErrorResumeFunction<T> : Function<Throwable, ObservableSource<out Response<T>>> {
        override fun apply(throwable: Throwable): ObservableSource<out Response<T>> {
            return Observable.error(CustomException.handleException(throwable))
        }
    }
}
