/*
 * Wraps a flow of flag-and-purchases pairs so that collectors receive only the pairs whose flag is
 * true, by inserting a filtering collector.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<Pair<Boolean, List<GooglePlayPurchase>>>) : Flow<Pair<Boolean, List<GooglePlayPurchase>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, List<GooglePlayPurchase>>>) {
        flow.collect(FilteringCollector<Pair<Boolean, List<GooglePlayPurchase>>>(collector))
    }
}
