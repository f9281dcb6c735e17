/*
 * Describes the response data that Gson reads into objects: a top-level holder of active receipts,
 * expired receipts and credits, where each receipt carries a nested service and its options.
 * SerializedName maps snake_case JSON keys to these properties, while unannotated properties match
 * keys by their own names. Every property is nullable, so callers must check each value.
 */
package com.briribex.cloud.retrofit.iap.v4.data

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.iap.v4.common.Arguments
import com.briribex.cloud.retrofit.iap.v4.common.Credit

/**
 * Active and expired receipts share one Receipt type and differ only by the list that holds them.
 */
data class GetIapServiceData(
    val receipts: List<Receipt>?,
    @SerializedName("expired_receipts")
    val expiredReceipts: List<Receipt>?,
    val credits: List<Credit>?,
) {
    /**
     * Each date appears twice, as a String and as a Double under a key ending in "_s". The
     * deprecated id gives way to the Long receiptId.
     */
    data class Receipt(
        // seems being removed
        @Deprecated("seems being removed", ReplaceWith("receiptId"))
        val id: Int?,
        @SerializedName("receipt_id")
        val receiptId: Long?,
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("kdan_product_id")
        val kdanProductId: String?,
        val name: String?,
        val description: String?,
        @SerializedName("start_from_date")
        val startFromDate: String?,
        @SerializedName("end_of_date")
        val endOfDate: String?,
        @SerializedName("origin_end_of_date")
        val originEndOfDate: String?,
        @SerializedName("current_date")
        val currentDate: String?,

        @SerializedName("start_from_date_s")
        val startFromDateS: Double?,
        @SerializedName("end_of_date_s")
        val endOfDateS: Double?,
        @SerializedName("origin_end_of_date_s")
        val originEndOfDateS: Double?,
        @SerializedName("current_date_s")
        val currentDateS: Double?,

        val source: String?,
        val arguments: Arguments?,
        val service: Service?,

        @SerializedName("sales_type_id")
        val salesTypeId: Int?,
        val value: Int?,
        @SerializedName("updated_at")
        val updatedAt: String?,
    ) {
        /**
         * Service.id is a Double, unlike the Int Receipt.id.
         */
        data class Service(
            val id: Double?,
            val name: String?,
            val options: Options?,
        ) {
            /**
             * fullStorage arrives as a String, so callers parse any number themselves.
             */
            data class Options(
                @SerializedName("full_storage")
                val fullStorage: String?,
            )
        }
    }
}
