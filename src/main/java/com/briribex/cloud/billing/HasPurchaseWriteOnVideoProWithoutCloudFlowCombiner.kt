/*
 * Folds two boolean inputs into one result that is true when either input is true.
 */
package com.briribex.cloud.billing

class HasPurchaseWriteOnVideoProWithoutCloudFlowCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        hasPurchaseWriteOnVideoPro: Boolean,
        hasSubscribedC365: Boolean
    ): Boolean {
        return (hasPurchaseWriteOnVideoPro or hasSubscribedC365)
    }
}
