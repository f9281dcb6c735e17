/*
 * Joins two product-detail lists into a new list, with the first list's items before the second's,
 * and leaves both inputs unchanged.
 */
package com.briribex.cloud.billing

import com.android.billingclient.api.ProductDetails

internal class ProductDetailsMerger{
    suspend operator fun invoke(
        list1: List<ProductDetails>,
        list2: List<ProductDetails>
    ): List<ProductDetails> {
        val newList = list1.toMutableList()
        newList.addAll(list2)
        return newList
    }
}
