/*
 * Retrofit declarations for the v4 in-app purchase endpoints. Every call returns an RxJava
 * `Observable` of the whole `Response`, so callers can inspect HTTP status and error bodies, not
 * only parsed data. How the access token is sent varies by call: as a query parameter on the GET
 * calls, as a form field for Play Store verification, and inside the JSON body for withholding
 * credit and reporting credit status.
 */
package com.briribex.cloud.retrofit.iap.v4

import com.briribex.cloud.retrofit.iap.v4.body.CreditStatusBody
import com.briribex.cloud.retrofit.iap.v4.body.WithholdCreditBody
import com.briribex.cloud.retrofit.iap.v4.data.CreditStatusData
import com.briribex.cloud.retrofit.iap.v4.data.GetCreditRecordsData
import com.briribex.cloud.retrofit.iap.v4.data.GetIapServiceData
import com.briribex.cloud.retrofit.iap.v4.data.PlayStoreVerificationData
import com.briribex.cloud.retrofit.iap.v4.data.RemoveCreditRecordsData
import com.briribex.cloud.retrofit.iap.v4.data.WithholdCreditData

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IapCenterService {
    companion object{
        /**
         * This is the path prefix for these endpoints. The relative paths below have no leading
         * slash, so Retrofit resolves them beneath a base URL that ends with this prefix.
         */
        const val BASE_URL = "/api/v4/"
    }

    /**
     * 取得 服務的產品
     *
     * @return Observable<Response<GetIapServiceData>>
     */
    @GET("services")
    fun getIapService(
        @Query("access_token") accessToken: String,
        @Query("bundle_id") bundleId: String,
    ): Observable<Response<GetIapServiceData>>

    /**
     * 驗證 Play Store 購買
     *
     * @return Observable<Response<PlayStoreVerificationData>>
     */
    @FormUrlEncoded
    @POST("play")
    fun playStoreVerification(
        @Field("access_token") accessToken: String,
        @Field("purchase_data") purchaseData:  String,
        @Field("data_signature") dataSignature: String,
    ): Observable<Response<PlayStoreVerificationData>>

    /**
     * Fetches the credit records for the account identified by the access token, which is sent in
     * the query string.
     */
    @GET("credit_records")
    fun getCreditRecords(
        @Query("access_token") accessToken: String,
    ): Observable<Response<GetCreditRecordsData>>

    /**
     * Removes records through a GET request. All ids travel as one query string value, and the
     * caller must format that string.
     */
    @GET("remove_credit_records")
    fun removeCreditRecords(
        @Query("access_token") accessToken: String,
        @Query("record_ids") recordIds: String,
    ): Observable<Response<RemoveCreditRecordsData>>

    /**
     * 預扣點數
     *
     * @param body
     * @return Observable<Response<WithholdCreditData>>
     */
    @POST("withhold_credit")
    fun withholdCredit(@Body body:WithholdCreditBody): Observable<Response<WithholdCreditData>>

    /**
     * 點數狀態
     *
     * @param body
     * @return Observable<Response<CreditStatusData>>
     */
    @POST("credit_status")
    fun creditStatus(@Body body:CreditStatusBody): Observable<Response<CreditStatusData>>
}
