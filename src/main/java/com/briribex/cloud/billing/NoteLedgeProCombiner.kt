/*
 * Merges two boolean flags into one, true when either flag is true.
 */
package com.briribex.cloud.billing

internal class NoteLedgeProCombiner{
    suspend operator fun invoke(v1: Boolean, v2: Boolean): Boolean {
        return v1 || v2
    }
}
