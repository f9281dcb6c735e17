/*
 * Forwards one Boolean per incoming purchase list, checking receipts against the
 * AD_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE product ID.
 */
package com.briribex.cloud.billing

import com.briribex.cloud.KdanProduct
import kotlinx.coroutines.flow.FlowCollector

class AdProOwnedFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<GooglePlayPurchase>> {

    override suspend fun emit(value: List<GooglePlayPurchase>) {
        val adProItemSku = KdanProduct.AD_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE.productId
        // An empty list gives false, and receipts with IDs [x, sku] give true, with the check
        // stopping at the first match.
        val isAdProOwned = value.any { googlePlayPurchase ->
            googlePlayPurchase.receipt?.productId == adProItemSku
        }
        downstream.emit(isAdProOwned)
    }

}
