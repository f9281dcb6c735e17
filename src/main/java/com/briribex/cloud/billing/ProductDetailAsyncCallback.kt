/*
 * Passes a result ANDed with a fixed flag to an optional callback.
 */
package com.briribex.cloud.billing

internal class ProductDetailAsyncCallback(
    private val onFinish: ((Boolean) -> Unit)?,
    private val b: Boolean
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onFinish?.invoke(p1 and b)
    }
}
