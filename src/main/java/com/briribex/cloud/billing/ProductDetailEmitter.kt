/*
 * Adapts a boolean callback to an RxJava Single by emitting the value as success.
 */
package com.briribex.cloud.billing

import io.reactivex.SingleEmitter

internal class ProductDetailEmitter(private val emitter: SingleEmitter<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        emitter.onSuccess(p1)
    }
}
