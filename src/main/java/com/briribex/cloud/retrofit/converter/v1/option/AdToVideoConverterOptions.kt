/*
 * Carries the output video width and height for a conversion, both defaulted, and serialized under
 * snake_case keys.
 */
package com.briribex.cloud.retrofit.converter.v1.option

import com.google.gson.annotations.SerializedName

data class AdToVideoConverterOptions(
        @SerializedName("video_width") val videoWidth: Int = 1024,
        @SerializedName("video_height") val videoHeight: Int = 768
) : ConverterOptions
