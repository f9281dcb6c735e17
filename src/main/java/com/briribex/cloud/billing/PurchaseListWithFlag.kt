/*
 * Pairs a purchase list with a boolean flag, flag first, for FilteredFlow.
 */
package com.briribex.cloud.billing

internal class PurchaseListWithFlag{
    suspend operator fun invoke(
        value: List<GooglePlayPurchase>,
        b: Boolean
    ): Pair<Boolean, List<GooglePlayPurchase>> {
        return Pair(b, value)
    }
}
