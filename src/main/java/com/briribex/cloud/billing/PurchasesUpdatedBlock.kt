/*
 * Handles a purchases-updated result from the billing client. On an OK response code it logs each
 * purchase, emits the list to the repository's purchase flow, then refetches managed-product
 * receipts and subscription purchases from Google Play. Any other response code returns before
 * logging the list, emitting or fetching.
 */
package com.briribex.cloud.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.briribex.util.LogUtils
import kotlinx.coroutines.CoroutineScope

class PurchasesUpdatedBlock(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    private val repository: BillingRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isBillingResponseOK = (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        LogUtils.d("On purchases update, isBillingResponseOK=$isBillingResponseOK")
        if (!isBillingResponseOK) { return }

        // Prints null here when the callback delivered no list.
        LogUtils.d("Purchases size=${purchases?.size}")
        // A null list skips logging and emitting, but both fetches below still run.
        purchases?.let {
            LogUtils.d("Purchases list:")
            for (purchase in it) {
                LogUtils.d(
                    """
                    sku(productId)=${purchase.products.joinToString()}
                    originalJson=${purchase.originalJson}
                """.trimIndent()
                )
            }
        }
        // The emit is issued before either refetch starts.
        purchases?.let { repository.onPurchaseSucFlowImp.emit(it) }
        repository.fetchManagedProductsReceiptFromGooglePlay()
        repository.fetchSubscriptionPurchaseFromGooglePlay()
    }
}
