package com.briribex.cloud.retrofit.extension.iap.v4

import com.briribex.cloud.model.converter.PurchasedModel
import com.briribex.cloud.retrofit.iap.v4.data.GetIapServiceData

/**
 * Builds a PurchasedModel from the IAP service response by mapping receipts, expired receipts and
 * credits element by element. A null list leaves the model's default in place instead of setting
 * null, and a null response gives null.
 */
fun GetIapServiceData?.toPurchasedModel(): PurchasedModel? {
    return this?.run {
        PurchasedModel().apply {
            this@run.receipts?.let { receipts ->
                this.receipts = receipts.map { it.toReceiptsModel() }
            }
            expiredReceipts?.let { expiredReceipts ->
                this.expired_receipts = expiredReceipts.map { it.toExpiredReceiptsModel() }
            }
            this@run.credits?.let { credits ->
                this.credits = credits.map { it.toCreditsModel() }
            }
        }
    }
}
