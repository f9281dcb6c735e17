/*
 * Forwards one Boolean per incoming purchase list, telling whether any receipt's product ID is in
 * the repository's D365 SKU list.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.FlowCollector

class D365OwnedFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val repository: BillingRepository
) : FlowCollector<List<GooglePlayPurchase>> {

    override suspend fun emit(value: List<GooglePlayPurchase>) {
        // The SKU list is fetched again for each purchase checked. Purchases [a, b] against SKUs
        // [b] give true, and an empty list gives false.
        val isD365Owned = value.any { googlePlayPurchase ->
            repository.provideD365ItemSkuList().any { d365ItemSku ->
                googlePlayPurchase.receipt?.productId == d365ItemSku
            }
        }
        downstream.emit(isD365Owned)
    }

}
