/*
 * Holds the video metadata sent as JSON when creating a video. Gson maps each property to the key
 * in its @SerializedName, so Kotlin names can differ from the wire names.
 */
package com.briribex.cloud.retrofit.anizone.v1.data

import com.google.gson.annotations.SerializedName

data class PostCreateVideo2017VideoMeta @JvmOverloads constructor(
    @SerializedName("title") val title: String,
    @SerializedName("creators") val creators: List<Creator>? = null,
    @SerializedName("made_by_AD") val madeByAD: Boolean? = null,
    @SerializedName("school_id") val schoolId: Int? = null,
    @SerializedName("categories") val categories: List<Int>? = null,
    @SerializedName("school_info") val schoolInfo: SchoolInfo? = null,
    @SerializedName("language_id") val languageId: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("country_id") val countryId: Int? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("anitech_id") val anitechId: Int? = null
) {
    /**
     * Each creators entry pairs a name with a credit_id, and either may be null.
     */
    data class Creator(
        @SerializedName("name") val name: String? = null,
        @SerializedName("credit_id") val creditId: Int? = null
    )

    /**
     * Serialized as the nested school_info object, separate from the numeric school_id.
     */
    data class SchoolInfo(
        @SerializedName("address") val address: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
