/*
 * Pairs a Credit with one Record; either field may be null.
 */
package com.briribex.cloud.retrofit.iap.v4.data

import com.briribex.cloud.retrofit.iap.v4.common.Credit
import com.briribex.cloud.retrofit.iap.v4.common.Record

data class CreditStatusData(
        val credit: Credit?,
        val record: Record?
)
