/*
 * Declares the Retrofit endpoints of the v1 API relative to BASE_URL. A GET returns preload data,
 * and a multipart POST uploads a video with its metadata and an optional attached file, each
 * returned as an Observable. AnizoneServiceUtils builds the file parts from plain Files.
 */
package com.briribex.cloud.retrofit.anizone.v1

import com.briribex.cloud.retrofit.anizone.v1.data.GetPreloadData
import com.briribex.cloud.retrofit.anizone.v1.data.PostCreateVideo2017Data
import com.briribex.cloud.retrofit.anizone.v1.data.PostCreateVideo2017VideoMeta
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AnizoneService {
    companion object {
        const val BASE_URL = "/api/v1/"

        /**
         * These are form field names for the two file parts, and AnizoneServiceUtils passes them
         * to createFormData.
         */
        const val POST_IANIMAGIC_2017_CREATE_VIDEO_VIDEO_FIELD_NAME = "video"
        const val POST_IANIMAGIC_2017_CREATE_VIDEO_ATTACHED_FILE_FIELD_NAME = "attached_file"
    }

    @GET("preload")
    fun getPreloadData(): Observable<GetPreloadData>

    @Multipart
    @POST("ianimagic2017/create_video")
    fun postCreateVideo2017(
            @Part("access_token") accessToken: RequestBody,
            @Part video: MultipartBody.Part,
            @Part("video_meta") videoMeta: PostCreateVideo2017VideoMeta,
            @Part attachedFile: MultipartBody.Part? = null
    ): Observable<PostCreateVideo2017Data>
}
