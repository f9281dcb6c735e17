/*
 * Holds the values of one fax request; @SerializedName binds each property to its snake_case JSON
 * key, so Gson uses those names rather than the Kotlin property names.
 */
package com.briribex.cloud.retrofit.converter.v1.request.fax

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.converter.v1.data.fax.FaxProvider

data class FaxBody(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("bundle_id")
    val bundleId: String,
    @SerializedName("kdan_product_id")
    val kdanProductId: String,
    @SerializedName("used_pages")
    val usedPages: String,
    @SerializedName("fax_number")
    val faxNumber: String,
    @SerializedName("provider")
    val provider: FaxProvider?,
    @SerializedName("file_name")
    val fileName: String?
)
