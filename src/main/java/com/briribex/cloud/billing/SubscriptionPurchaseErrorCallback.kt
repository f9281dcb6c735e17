/*
 * Error callback that ignores the throwable it receives and does nothing.
 */
package com.briribex.cloud.billing

internal object SubscriptionPurchaseErrorCallback : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
