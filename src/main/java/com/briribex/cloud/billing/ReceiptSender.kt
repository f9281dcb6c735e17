/*
 * Collector that sends each purchase's receipt to the repository and then asks the cloud receipt
 * store to refresh; it never reads the pair's flag.
 */
package com.briribex.cloud.billing

import android.content.Context
import com.google.gson.Gson
import com.briribex.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiptSender<T>(
    private val context: Context,
    private val repository: BillingRepository
): FlowCollector<Pair<Boolean, List<GooglePlayPurchase>>> {

    override suspend fun emit(value: Pair<Boolean, List<GooglePlayPurchase>>) {
        for (purchase in value.second) {
            // Purchases without a signature are skipped.
            val signature = purchase.signature ?: continue
            val receiptBody = Gson().toJson(purchase.receipt) ?: continue

            // Connectivity is checked again for each purchase, so purchases handled while offline
            // are skipped, and exceptions thrown while subscribing are swallowed.
            if (NetworkUtils.isConnected(context)) {
                try {
                    repository.sendReceiptToKdanCloud(signature, receiptBody).subscribe()
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }

        // The refresh runs even when the list is empty, as long as the device is online.
        if (NetworkUtils.isConnected(context)) {
            try {
                repository.cloudReceiptStore.fetchReceiptFromCloud()
            } catch (e: Exception) {
                // Ignore
            }
        }
    }
}
