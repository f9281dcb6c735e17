/*
 * Gson body for `withhold_credit`. Unlike `CreditStatusBody`, its access token may be null, and it
 * carries a `Double` credit amount.
 */
package com.briribex.cloud.retrofit.iap.v4.body

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.iap.v4.common.FaxData

data class WithholdCreditBody(
    @SerializedName("kdan_product_id")
    val kdanProductId:  String,
    @SerializedName("access_token")
    val accessToken:  String?,
    val credit: Double,
    val opcode: String?,
    @SerializedName("transaction_id")
    val transactionId: Int?,
    val type: String,
    val data: FaxData?
)
