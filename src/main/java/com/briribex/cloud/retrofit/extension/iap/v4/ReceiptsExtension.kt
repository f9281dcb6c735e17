/*
 * Maps one IAP Receipt into either a ReceiptsModel or an ExpiredReceiptsModel. Both copy the same
 * dates, source and product ids, but each builds its own arguments bean through the
 * ArgumentsExtension mappers. Only the expired form maps the service block and its options, and
 * each mapper returns null for a null receiver.
 */
package com.briribex.cloud.retrofit.extension.iap.v4

import com.briribex.cloud.model.converter.ExpiredReceiptsModel
import com.briribex.cloud.model.converter.ReceiptsModel
import com.briribex.cloud.retrofit.iap.v4.data.GetIapServiceData

fun GetIapServiceData.Receipt?.toReceiptsModel(): ReceiptsModel? {
    return this?.run {
        ReceiptsModel().apply {
            // receipt_id and the _s date values are written only when present, so nulls keep the
            // bean defaults, while the plain date fields are copied even when null.
            receiptId?.let { this.receipt_id = it }
            start_from_date = startFromDate
            end_of_date = endOfDate
            origin_end_of_date = originEndOfDate
            current_date = currentDate
            startFromDateS?.let { this.start_from_date_s = it }
            endOfDateS?.let { this.end_of_date_s = it }
            originEndOfDateS?.let { this.origin_end_of_date_s = it }
            currentDateS?.let { this.current_date_s = it }
            // source and arguments are read through this@run because the bean has properties with
            // the same names.
            source = this@run.source
            product_id = productId
            kdan_product_id = kdanProductId
            arguments = this@run.arguments.toReceiptArgumentsBean()
        }
    }
}

fun GetIapServiceData.Receipt?.toExpiredReceiptsModel(): ExpiredReceiptsModel? {
    return this?.run {
        ExpiredReceiptsModel().apply {
            receiptId?.let { this.receipt_id = it }
            start_from_date = startFromDate
            end_of_date = endOfDate
            origin_end_of_date = originEndOfDate
            current_date = currentDate
            startFromDateS?.let { this.start_from_date_s = it }
            endOfDateS?.let { this.end_of_date_s = it }
            originEndOfDateS?.let { this.origin_end_of_date_s = it }
            currentDateS?.let { this.current_date_s = it }
            source = this@run.source
            product_id = productId
            kdan_product_id = kdanProductId
            arguments = this@run.arguments.toExpiredReceiptArgumentsBean()
            // Only the expired model has a service; a null service or null options leaves the
            // matching field null.
            service = this@run.service.toExpiredReceiptServiceBean()
        }
    }
}

private fun GetIapServiceData.Receipt.Service?.toExpiredReceiptServiceBean(): ExpiredReceiptsModel.ServiceBean? {
    return this?.run {
        ExpiredReceiptsModel.ServiceBean().apply {
            this@run.id?.let { this.id = it }
            name = this@run.name
            options = this@run.options?.toExpiredReceiptServiceOptionsBean()
        }
    }
}

private fun GetIapServiceData.Receipt.Service.Options?.toExpiredReceiptServiceOptionsBean(): ExpiredReceiptsModel.ServiceBean.OptionsBean? {
    return this?.run {
        ExpiredReceiptsModel.ServiceBean.OptionsBean().apply {
            full_storage = this@run.fullStorage
        }
    }
}
