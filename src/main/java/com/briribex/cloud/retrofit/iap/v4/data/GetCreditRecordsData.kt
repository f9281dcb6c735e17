/*
 * Wraps a list of Record entries, which may itself be null.
 */
package com.briribex.cloud.retrofit.iap.v4.data

import com.briribex.cloud.retrofit.iap.v4.common.Record

data class GetCreditRecordsData(
        val records: List<Record>?
)
