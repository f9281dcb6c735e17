/*
 * Adapts the multipart upload endpoint to plain Kotlin arguments by wrapping the access token, the
 * video file and an optional attached file into OkHttp bodies, then forwarding them to
 * AnizoneService's own postCreateVideo2017.
 */
package com.briribex.cloud.retrofit.anizone.v1

import com.briribex.cloud.retrofit.anizone.v1.data.PostCreateVideo2017Data
import com.briribex.cloud.retrofit.anizone.v1.data.PostCreateVideo2017VideoMeta
import io.reactivex.Observable
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

object AnizoneServiceUtils {
    /**
     * JvmOverloads gives Java callers a variant without attachedFile. The parameter types differ
     * from the interface method, so this.postCreateVideo2017 below resolves to the interface.
     */
    @JvmOverloads
    fun AnizoneService.postCreateVideo2017(
            accessToken: String,
            videoFile: File,
            videoMeta: PostCreateVideo2017VideoMeta,
            attachedFile: File? = null
    ): Observable<PostCreateVideo2017Data> {
        // Without an attachment, the optional part keeps its null default, so no attached_file
        // part is sent.
        return if (attachedFile == null) {
            // Null media types give the parts no declared content type, and each file part uses
            // the file's own name.
            this.postCreateVideo2017(
                    RequestBody.create(null, accessToken),
                    MultipartBody.Part.createFormData(
                            AnizoneService.POST_IANIMAGIC_2017_CREATE_VIDEO_VIDEO_FIELD_NAME,
                            videoFile.name,
                            RequestBody.create(null, videoFile)
                    ),
                    videoMeta
            )
        } else {
            this.postCreateVideo2017(
                    RequestBody.create(null, accessToken),
                    MultipartBody.Part.createFormData(
                            AnizoneService.POST_IANIMAGIC_2017_CREATE_VIDEO_VIDEO_FIELD_NAME,
                            videoFile.name,
                            RequestBody.create(null, videoFile)
                    ),
                    videoMeta,
                    MultipartBody.Part.createFormData(
                            AnizoneService.POST_IANIMAGIC_2017_CREATE_VIDEO_ATTACHED_FILE_FIELD_NAME,
                            attachedFile.name,
                            RequestBody.create(null, attachedFile)
                    )
            )
        }
    }
}
