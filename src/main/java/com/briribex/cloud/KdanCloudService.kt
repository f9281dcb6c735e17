/*
 * Creates the OkHttp client and one Retrofit instance per service. Callers build a client with
 * buildOkHttpClient and pass it to each factory, so services made from one client share its
 * timeouts and connection pool. Every factory joins a host with the service's BASE_URL and hands
 * the result to the private build, which adds Gson conversion and RxJava2 call adapters. The
 * member center factories also accept a host from the caller; the others always use the
 * ApiConstants hosts.
 */
package com.briribex.cloud

import com.briribex.cloud.apirequester.ApiConstants
import com.briribex.cloud.retrofit.datacenter.v3.file.FileService
import com.briribex.cloud.retrofit.datacenter.v3.folder.FolderService
import com.briribex.cloud.retrofit.datacenter.v3.share.ShareLinkService
import com.briribex.cloud.retrofit.datacenter.v3.user.UserService
import com.briribex.cloud.retrofit.iap.v4.IapCenterService
import com.briribex.cloud.retrofit.member.oauth.MemberCenterServiceOauth
import com.briribex.cloud.retrofit.member.v4.MemberCenterServiceV4
import com.briribex.cloud.retrofit.member.v5.MemberCenterServiceV5
import com.briribex.cloud.retrofit.notification.fcm.FcmService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the library's HTTP client and its Retrofit services; each service's base URL is the
 * host chosen in ApiConstants (or the one given) joined with the service's BASE_URL.
 */
object KdanCloudService {

    /**
     * JvmStatic and JvmOverloads give Java callers a static method taking zero to three arguments.
     * Omitted trailing timeouts stay at 30 seconds, so buildOkHttpClient(10) yields a 10 s connect
     * timeout with 30 s write and read timeouts.
     */
    @JvmStatic
    @JvmOverloads
    fun buildOkHttpClient(
        connectTimeout: Long = 30, // unit seconds
        writeTimeout: Long = 30, // unit seconds
        readTimeout: Long = 30 // unit seconds
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .build()

    /**
     * The reified T lets each factory name only the interface type. Every call builds a fresh
     * Retrofit. Retrofit rejects a base URL whose path does not end in a slash, so each host plus
     * BASE_URL must end in one.
     */
    private inline fun <reified T> build(baseUrl: String, okHttpClient: OkHttpClient): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(T::class.java)

    /**
     * The one-argument form defers to the two-argument form with the default V4 member host; the
     * V5 and OAuth pairs follow the same pattern.
     */
    fun buildMemberCenterServiceV4(okHttpClient: OkHttpClient): MemberCenterServiceV4 =
        buildMemberCenterServiceV4(ApiConstants.HOST_MEMBER_CENTER_V4, okHttpClient)

    fun buildMemberCenterServiceV4(baseUrl: String, okHttpClient: OkHttpClient): MemberCenterServiceV4 =
        build(baseUrl + MemberCenterServiceV4.BASE_URL, okHttpClient)

    fun buildMemberCenterServiceV5(okHttpClient: OkHttpClient): MemberCenterServiceV5 =
        buildMemberCenterServiceV5(ApiConstants.HOST_MEMBER_CENTER_V5, okHttpClient)

    fun buildMemberCenterServiceV5(baseUrl: String, okHttpClient: OkHttpClient): MemberCenterServiceV5 =
        build(baseUrl + MemberCenterServiceV5.BASE_URL, okHttpClient)

    /**
     * The OAuth service uses the V4 member host; only its BASE_URL differs.
     */
    fun buildMemberCenterServiceOauth(okHttpClient: OkHttpClient): MemberCenterServiceOauth =
        buildMemberCenterServiceOauth(ApiConstants.HOST_MEMBER_CENTER_V4, okHttpClient)

    fun buildMemberCenterServiceOauth(baseUrl: String, okHttpClient: OkHttpClient): MemberCenterServiceOauth =
        build(baseUrl + MemberCenterServiceOauth.BASE_URL, okHttpClient)

    /**
     * The IAP and FCM services have no host override.
     */
    fun buildIapCenterService(okHttpClient: OkHttpClient): IapCenterService =
        build(ApiConstants.HOST_IAP_CENTER + IapCenterService.BASE_URL, okHttpClient)

    fun buildFcmService(okHttpClient: OkHttpClient): FcmService =
        build(ApiConstants.HOST_APNS_CENTER + FcmService.BASE_URL, okHttpClient)

    /**
     * The DataCenterV4 factories read the HOST_DATA_CENTER_V3 constants. Each service has a plain
     * and a CDN variant that differ only in host.
     */
    fun buildDataCenterV4UserService(okHttpClient: OkHttpClient): UserService =
        build(ApiConstants.HOST_DATA_CENTER_V3 + UserService.BASE_URL, okHttpClient)

    fun buildDataCenterV4CdnUserService(okHttpClient: OkHttpClient): UserService =
        build(ApiConstants.HOST_DATA_CENTER_V3_CDN + UserService.BASE_URL, okHttpClient)

    /**
     * The file services are internal, so only this module can create them.
     */
    internal fun buildDataCenterV4FileService(okHttpClient: OkHttpClient): FileService =
        build(ApiConstants.HOST_DATA_CENTER_V3 + FileService.BASE_URL, okHttpClient)

    internal fun buildDataCenterV4CdnFileService(okHttpClient: OkHttpClient): FileService =
        build(ApiConstants.HOST_DATA_CENTER_V3_CDN + FileService.BASE_URL, okHttpClient)

    fun buildDataCenterV4FolderService(okHttpClient: OkHttpClient): FolderService =
        build(ApiConstants.HOST_DATA_CENTER_V3 + FolderService.BASE_URL, okHttpClient)

    fun buildDataCenterV4CdnFolderService(okHttpClient: OkHttpClient): FolderService =
        build(ApiConstants.HOST_DATA_CENTER_V3_CDN + FolderService.BASE_URL, okHttpClient)

    fun buildDataCenterV4ShareLinkService(okHttpClient: OkHttpClient): ShareLinkService =
        build(ApiConstants.HOST_DATA_CENTER_V3 + ShareLinkService.BASE_URL, okHttpClient)

    fun buildDataCenterV4CdnShareLinkService(okHttpClient: OkHttpClient): ShareLinkService =
        build(ApiConstants.HOST_DATA_CENTER_V3_CDN + ShareLinkService.BASE_URL, okHttpClient)
}
