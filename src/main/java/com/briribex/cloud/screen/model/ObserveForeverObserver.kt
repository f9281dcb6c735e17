/*
 * An observer that accepts any value, including null, and does nothing with it.
 */
package com.briribex.cloud.screen.model

internal object ObserveForeverObserver : (Any?) -> Unit {
    override fun invoke(p1: Any?) { }
}
