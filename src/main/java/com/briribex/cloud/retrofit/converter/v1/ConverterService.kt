/*
 * Declares the Retrofit endpoints of the converter API: creating and running conversion missions,
 * listing ordinary or fax missions, activating a receipt, hiding a mission, checking a mission's
 * status and creating a fax mission. Most calls pass the access token as a form field or query
 * parameter. Fax creation instead sends a single body object. Each method is a suspend function
 * returning a Retrofit Response, so callers check the HTTP status themselves.
 */
package com.briribex.cloud.retrofit.converter.v1

import com.briribex.cloud.retrofit.converter.v1.data.ConverterData
import com.briribex.cloud.retrofit.converter.v1.data.MissionType
import com.briribex.cloud.retrofit.converter.v1.data.fax.FaxData
import com.briribex.cloud.retrofit.converter.v1.option.ConverterOptions
import com.briribex.cloud.retrofit.converter.v1.request.fax.FaxBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoint paths have no leading slash, so with a base URL ending in BASE_URL, "convert" resolves
 * to /api/v1/convert. Both list methods call the same lists endpoint and differ only in their
 * default mission_type.
 */
interface ConverterService {

    /** 建立一份轉檔任務 */
    @FormUrlEncoded
    @POST("create_mission")
    suspend fun createMission(
        @Field("access_token") accessToken: String,
        @Field("kdan_product_id") kdanProductId: String,
        @Field("bucket_name") bucketName: String,
        @Field("bundle_id") bundleId: String,
        @Field("app_id") appId: String,
        @Field("path") path: String,
        @Field("output_format") outputFormat: String,
        @Field("input_format") inputFormat: String,
        @Field("output_name") outputName: String,
        @Field("device_token") deviceToken: String,
        @Field("options") options: ConverterOptions?
    ): Response<ConverterData>

    /** 根據傳送的宣告或附加選項，執行文件轉換 */
    @FormUrlEncoded
    @POST("convert")
    suspend fun convert(
        @Field("access_token") accessToken: String,
        @Field("kdan_product_id") kdanProductId: String,
        @Field("bucket_name") bucketName: String,
        @Field("bundle_id") bundleId: String,
        @Field("app_id") appId: String,
        @Field("path") path: String,
        @Field("output_format") outputFormat: String,
        @Field("input_format") inputFormat: String,
        @Field("output_name") outputName: String,
        @Field("device_token") deviceToken: String,
        @Field("options") options: ConverterOptions?
    ): Response<ConverterData>

    /** 取得授權用的轉檔 Mission */
    @GET("lists")
    suspend fun getConverterTaskList(
        @Query("access_token") accessToken: String,
        @Query("bundle_id") bundleId: String,
        @Query("mission_type") missionType: MissionType = MissionType.Mission
    ): Response<List<ConverterData>>

    /** 取得授權用傳真的 Mission */
    @GET("lists")
    suspend fun getFaxTaskList(
        @Query("access_token") accessToken: String,
        @Query("bundle_id") bundleId: String,
        @Query("mission_type") missionType: MissionType = MissionType.FaxMission
    ): Response<List<ConverterData>>

    /**
     * Sends the receipt id as a form-encoded field and returns a single ConverterData.
     */
    @FormUrlEncoded
    @POST("active_convert")
    suspend fun activeConvert(
        @Field("access_token") accessToken: String,
        @Field("receipt_id") receiptId: Int
    ): Response<ConverterData>

    /**
     * Takes the mission id as a String, while getConverterStatus takes an Int, and returns a list
     * rather than one mission.
     */
    @GET("remove")
    suspend fun hideMission(
        @Query("access_token") accessToken: String,
        @Query("id") id: String
    ): Response<List<ConverterData>>

    /** 建立一份傳真任務 */
    @POST("fax")
    suspend fun createFaxMission(@Body body: FaxBody): Response<FaxData>

    /**
     * Passes the token and id as query parameters and returns a single ConverterData.
     */
    @GET("status")
    suspend fun getConverterStatus(
        @Query("access_token") accessToken: String,
        @Query("id") id: Int
    ): Response<ConverterData>

    companion object {
        // Holds only a path, so the base URL given to Retrofit must also supply scheme and host.
        const val BASE_URL = "/api/v1/"
    }
}
