/*
 * Does the same hand-off as ConsumeCallbackOne, but wakes waiters on the query-purchase condition
 * instead of the service-connected one.
 */
package com.briribex.cloud.billing

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Stores the consume result under the lock and signals the waiting thread.
 */
internal class ConsumeCallbackTwo(
    private val lock: ReentrantLock,
    private val onConsumeFinishedCallbackValue: Ref.BooleanRef,
    private val onQueryPurchaseFinishedCallbackLockCondition: Condition
) : (Boolean) -> Unit {

    override fun invoke(element: Boolean) {
        lock.withLock {
            onConsumeFinishedCallbackValue.element = element
            // The value is set before signal(), which wakes at most one thread waiting on this
            // condition, so that thread sees the new result.
            onQueryPurchaseFinishedCallbackLockCondition.signal()
        }
    }
}
