/*
 * Declares the Retrofit endpoint that posts a RebaseTopicBody. The reply comes back as an RxJava
 * Observable.
 */
package com.briribex.cloud.retrofit.notification.fcm

import com.briribex.cloud.retrofit.notification.fcm.body.RebaseTopicBody
import com.briribex.cloud.retrofit.notification.fcm.data.RebaseTopicData
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmService {

    companion object {
        const val BASE_URL = "/api/v3/fcm/"
    }

    /**
     * The reply is wrapped in Response, which keeps the status code and headers. Non-2xx replies
     * arrive as emitted items, not as stream errors.
     */
    @POST("rebase_topic")
    fun rebaseTopic(
            @Body body: RebaseTopicBody
    ): Observable<Response<RebaseTopicData>>
}
