/*
 * A callback for purchase lists that ignores every list it receives.
 */
package com.briribex.cloud.billing

internal object GooglePlayPurchasesObserver : (List<GooglePlayPurchase>) -> Unit {
    override fun invoke(list: List<GooglePlayPurchase>) {
        // Do nothing.
    }
}
