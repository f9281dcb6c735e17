/*
 * Turns upstream purchase lists into a Boolean stream that is true when a purchase matches a cloud
 * storage SKU from the repository.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloudStorageOwnedFlow(
    private val upstream: Flow<List<GooglePlayPurchase>>,
    private val repository: BillingRepository
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps the caller in a new collector and starts its own upstream collection.
        upstream.collect(CloudStorageOwnedFlowCollector(collector, repository))
    }

}
