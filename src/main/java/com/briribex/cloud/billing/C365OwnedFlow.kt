/*
 * Turns upstream purchase lists into a Boolean stream that is true when a purchase matches a C365
 * SKU supplied by the repository.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class C365OwnedFlow(
    private val upstream: Flow<List<GooglePlayPurchase>>,
    private val repository: BillingRepository
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps the caller in a new collector and starts its own upstream collection.
        upstream.collect(C365OwnedFlowCollector(collector, repository))
    }

}
