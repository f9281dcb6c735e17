package com.briribex.cloud.billing

import io.reactivex.SingleEmitter

/**
 * Passes the result of starting the billing connection on to the [emitter].
 */
internal class StartConnectionCallback(
    private val emitter: SingleEmitter<Boolean>
) : (Boolean) -> Unit {
    /**
     * Reports a failed connection as a successful emission of false, so subscribers must check the
     * value rather than expect an error.
     */
    override fun invoke(success: Boolean) {
        emitter.onSuccess(success)
    }
}
