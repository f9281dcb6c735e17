/*
 * Success callback that discards its boolean result and has no effect.
 */
package com.briribex.cloud.billing

internal object ManagedReceiptSuccessCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
