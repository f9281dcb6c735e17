/*
 * Bundles video conversion tuning values, each with a default so callers override only what they
 * need.
 */
package com.briribex.cloud.retrofit.converter.v1.option

import com.google.gson.annotations.SerializedName

data class VideoToAdConverterOptions(
        val fps: Int = 12,
        val layer: Int = 2,
        @SerializedName("is_rotoscoping")
        val isRotoscoping: Boolean = false,
        val blur: Int = 1,
        @SerializedName("brightness_contrast")
        val brightnessContrast: Int = 25,
        val width: Int = 1024,
        val height: Int = 768

) : ConverterOptions
