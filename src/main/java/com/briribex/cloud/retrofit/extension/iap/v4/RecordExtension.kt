/*
 * Converts a nullable Record into a FaxTaskModel, or null for null. Its fax data is nested through
 * toFaxDataModel, whose date normalization can throw a ParseException out of this call.
 */
package com.briribex.cloud.retrofit.extension.iap.v4

import com.briribex.cloud.model.converter.FaxTaskModel
import com.briribex.cloud.retrofit.iap.v4.common.Record
import java.text.ParseException

@Throws(ParseException::class)
fun Record?.toFaxTaskModel(): FaxTaskModel? {
    return this?.let {
        FaxTaskModel().apply {
            it.id?.let { id = it }
            it.usedCredit?.toInt()?.let { used_credit = it }
            status = it.status
            data = it.data.toFaxDataModel()
            updated_at = it.updatedAt
            kdan_product_id = it.kdanProductId
            app_agent = it.appAgent
            type = it.type
        }
    }
}
