/*
 * Gson model of a resource reference with nested Options; @SerializedName maps snake_case JSON
 * keys, and keys absent from the JSON leave fields null.
 */
package com.briribex.cloud.retrofit.iap.v4.common

import com.google.gson.annotations.SerializedName

data class Arguments(
    val options: Options?,

    @SerializedName("resource_url")
    val resourceUrl: String?,

    @SerializedName("resource_type")
    val resourceType: String?
) {
    data class Options(
        val payable: String?,
        val type: String?,

        @SerializedName("asset_url")
        val assetUrl: String?,

        @SerializedName("asset_type")
        val assetType: String?
    )
}
