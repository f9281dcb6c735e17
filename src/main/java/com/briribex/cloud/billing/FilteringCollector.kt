/*
 * Decorator collector that FilteredFlow places between the upstream flow and the real collector.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the pairs whose flag is true.
class FilteringCollector<T>(private val collector: FlowCollector<Pair<Boolean, List<GooglePlayPurchase>>>) : FlowCollector<Pair<Boolean, List<GooglePlayPurchase>>> {
    override suspend fun emit(value: Pair<Boolean, List<GooglePlayPurchase>>) {
        // Pairs flagged false are dropped without notice, even when their purchase list is
        // non-empty.
        if (value.first) {
            collector.emit(value)
        }
    }
}
