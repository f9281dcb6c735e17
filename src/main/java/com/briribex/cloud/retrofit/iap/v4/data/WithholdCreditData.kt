/*
 * Pairs a withheld credit with its record; either may be null.
 */
package com.briribex.cloud.retrofit.iap.v4.data

import com.briribex.cloud.retrofit.iap.v4.common.Credit
import com.briribex.cloud.retrofit.iap.v4.common.Record

data class WithholdCreditData(
    val credit: Credit?,
    val record: Record?,
)
