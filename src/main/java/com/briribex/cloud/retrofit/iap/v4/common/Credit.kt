/*
 * Gson model of one credit balance with purchased, used, withheld and available amounts;
 * snake_case keys map through @SerializedName, and missing keys stay null.
 */
package com.briribex.cloud.retrofit.iap.v4.common

import com.google.gson.annotations.SerializedName

data class Credit(
    val id: Int?,

    @SerializedName("kdan_product_id")
    val kdanProductId: String?,

    val purchased: Int?,
    val used: Double?,
    val withhold: Double?,
    val available: Double?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("kp_id")
    val kpId: Int?,
    val expired: Int?
)
