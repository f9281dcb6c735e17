/*
 * Builds the arguments beans of the receipt and expired-receipt models from one shared IAP
 * Arguments source, with nested options mapped by private helpers, and a null source gives null.
 * The two option beans take different fields: receipt options get payable, asset URL and asset
 * type, and expired-receipt options get payable and type.
 */
package com.briribex.cloud.retrofit.extension.iap.v4

import com.briribex.cloud.model.converter.ExpiredReceiptsModel
import com.briribex.cloud.model.converter.ReceiptsModel
import com.briribex.cloud.retrofit.iap.v4.common.Arguments

fun Arguments?.toReceiptArgumentsBean(): ReceiptsModel.ArgumentsBean? {
    return this?.run {
        ReceiptsModel.ArgumentsBean().apply {
            resource_url = this@run.resourceUrl
            resource_type = this@run.resourceType
            // Options has its own null-safe mapper, so a missing options object leaves this field
            // null.
            options = this@run.options.toReceiptArgumentsOptionsBean()
        }
    }
}

private fun Arguments.Options?.toReceiptArgumentsOptionsBean(): ReceiptsModel.ArgumentsBean.OptionsBean? {
    return this?.run {
        ReceiptsModel.ArgumentsBean.OptionsBean().apply {
            payable = this@run.payable
            asset_url = this@run.assetUrl
            asset_type = this@run.assetType
        }
    }
}

fun Arguments?.toExpiredReceiptArgumentsBean(): ExpiredReceiptsModel.ArgumentsBean? {
    return this?.run {
        ExpiredReceiptsModel.ArgumentsBean().apply {
            resource_url = this@run.resourceUrl
            resource_type = this@run.resourceType
            options = this@run.options.toExpiredReceiptArgumentsOptionsBean()
        }
    }
}

private fun Arguments.Options?.toExpiredReceiptArgumentsOptionsBean(): ExpiredReceiptsModel.ArgumentsBean.OptionsBean? {
    return this?.run {
        ExpiredReceiptsModel.ArgumentsBean.OptionsBean().apply {
            payable = this@run.payable
            type = this@run.type
        }
    }
}
