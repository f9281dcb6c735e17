/*
 * Display values for one product row. ProductDetailsAdapter matches rows by productName and hides
 * the date views when isPermanent is true.
 */
package com.briribex.cloud.screen.accountInfo

import com.briribex.cloud.KdanProductGroup

data class ProductDetails(
    val kdanProductGroup: KdanProductGroup,
    val startDay: String = "",
    val endDay: String = "",
    var productName: String,
    var productDisplayName: String = "",
    var leftDay: Long = 0L,
    var percentOfUsedDay: Int = 0,
    var isPermanent: Boolean = false
)
