/*
 * Appends the second purchase list after the first in a new list and keeps duplicates.
 */
package com.briribex.cloud.billing

internal class PurchaseListMerger{
    suspend operator fun invoke(
        list1: List<GooglePlayPurchase>,
        list2: List<GooglePlayPurchase>
    ): List<GooglePlayPurchase> {
        val newList = list1.toMutableList()
        newList.addAll(list2)
        return newList
    }
}
