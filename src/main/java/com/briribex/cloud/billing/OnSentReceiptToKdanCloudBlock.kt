/*
 * After a receipt send, refreshes user data and publishes the receipt JSON, acting only when the
 * send succeeded.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.CoroutineScope

class OnSentReceiptToKdanCloudBlock(
    private val isSuc: Boolean,
    private val repository: BillingRepository,
    private val originalJson: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed send leaves both user data and the flow untouched.
        if (!isSuc) { return }
        // User data is requested before the JSON is emitted.
        repository.userDataStore.requestUserDataAsync()
        repository.onSendReceiptSucFlowImp.emit(originalJson)
    }
}
