package com.briribex.cloud.billing

import com.google.gson.annotations.SerializedName

/**
 * A JSON object holding a Google Play purchase: its signature and its receipt.
 */
data class GooglePlayPurchase(

    /**
     * The [signature] field is String type, not JSON.
     */
    @SerializedName("signature")
    val signature: String? = null,

    @SerializedName("Receipt")
    val receipt: Receipt? = null
) {
    /**
     * The [receipt] field is a JSON object holding information of a in-app purchase, like the purchase time.
     */
    data class Receipt(

        @SerializedName("orderId")
        val orderId: String? = null,

        @SerializedName("packageName")
        val packageName: String? = null,

        @SerializedName("productId")
        val productId: String? = null,

        @SerializedName("purchaseTime")
        val purchaseTime: Long? = null,

        @SerializedName("purchaseState")
        val purchaseState: Int? = null,

        @SerializedName("purchaseToken")
        val purchaseToken: String? = null,

        @SerializedName("autoRenewing")
        val autoRenewing: Boolean? = null,

        @SerializedName("acknowledged")
        val acknowledged: Boolean? = null
    )
}
