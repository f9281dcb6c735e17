/*
 * Holds a Play Store purchase verification reply that Gson builds from JSON, nesting cloud-service
 * dates, receipt details and product info under one object.
 */
package com.briribex.cloud.retrofit.iap.v4.data

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.iap.v4.common.Arguments

/**
 * Every field is nullable, so callers must handle keys absent from the JSON, which Gson leaves
 * null.
 */
data class PlayStoreVerificationData(
    @SerializedName("KMStatus") val kmStatus: Int?,
    @SerializedName("KMProduct") val kmProduct: String?,
    @SerializedName("KdanUser") val kdanUser: Int?,
    @SerializedName("CloudService") val cloudService: CloudService?,
    @SerializedName("Receipt") val receipt: Receipt?,
    @SerializedName("ProductInfo") val productInfo: ProductInfo?,
) {
    /**
     * Dates stay as raw strings; no parsing happens here.
     */
    data class CloudService(
        @SerializedName("start_from_date") val startFromDate: String?,
        @SerializedName("end_of_date") val endOfDate: String?,
    )

    data class Receipt(
        @SerializedName("ProductType") val productType: String?,
        @SerializedName("ExpiresDate") val expiresDate: String?,
    )

    /**
     * Properties without SerializedName, such as id and name, match JSON keys by their own names.
     */
    data class ProductInfo(
        val id: Int?,
        @SerializedName("product_id") val productId: String?,
        @SerializedName("kdan_product_id") val kdanProductId: String?,
        val name: String?,
        val description: String?,
        val arguments: Arguments?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("sales_type_id") val salesTypeId: Int?,
        @SerializedName("service_id") val serviceId: Int?,
        val value: Double?,
    )
}
