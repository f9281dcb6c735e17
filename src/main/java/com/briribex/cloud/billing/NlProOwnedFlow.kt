/*
 * Maps each purchase list from upstream to one Boolean telling whether any receipt carries the
 * NL_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE product ID.
 */
package com.briribex.cloud.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NlProOwnedFlow(
    private val upstream: Flow<List<GooglePlayPurchase>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NlProOwnedFlowCollector(collector))
    }

}
