/*
 * Forwards one Boolean per incoming purchase list, telling whether any receipt's product ID
 * appears in the repository's cloud storage SKU list.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.FlowCollector

class CloudStorageOwnedFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val repository: BillingRepository
) : FlowCollector<List<GooglePlayPurchase>> {

    override suspend fun emit(value: List<GooglePlayPurchase>) {
        // The SKU list is requested again for each purchase until one matches. Purchases [a, b]
        // against SKUs [c, b] give true, and an empty purchase list gives false.
        val isCloudStorageOwned = value.any { googlePlayPurchase ->
            repository.provideCloudStorageItemSkuList().any { cloudStorageItemSku ->
                googlePlayPurchase.receipt?.productId == cloudStorageItemSku
            }
        }
        downstream.emit(isCloudStorageOwned)
    }

}
