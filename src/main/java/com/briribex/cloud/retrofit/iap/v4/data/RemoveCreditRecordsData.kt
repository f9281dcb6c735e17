/*
 * Carries the record list of a credit-removal response, null when absent.
 */
package com.briribex.cloud.retrofit.iap.v4.data

import com.briribex.cloud.retrofit.iap.v4.common.Record

data class RemoveCreditRecordsData(
    val records: List<Record>?,
)
