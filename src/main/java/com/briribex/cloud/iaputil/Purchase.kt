package com.briribex.cloud.iaputil

/**
 * A purchase as the store reports it: the receipt JSON and its signature, which are posted to the
 * receipt center.
 */
class Purchase(
    val originalJson: String,
    val signature: String,
)
