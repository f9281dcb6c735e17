/*
 * Maps each purchase list from the source flow to whether any receipt names the permanent WOV Pro
 * product without cloud storage.
 */
package com.briribex.cloud.billing

import com.briribex.cloud.KdanProduct

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A helper flow for emitting boolean by whether the user has purchased [KdanProduct.WOV_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE].
 */
class WovProPermanentPurchaseFlow(
    private val source: Flow<List<GooglePlayPurchase>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each source list yields one Boolean, even if it repeats the last one; a null receipt or
        // product ID counts as not purchased.
        source.collect { purchaseList ->
            val hasPurchasedProProduct =
                purchaseList.any { it.receipt?.productId == KdanProduct.WOV_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE.productId }
            collector.emit(hasPurchasedProProduct)
        }
    }
}
