/*
 * Returns true if either flag is true, using the non-short-circuiting or operator.
 */
package com.briribex.cloud.screen.model

internal suspend fun hasSubscribedC365OrD365Alt(v1: Boolean, v2: Boolean): Boolean =
    v1 or v2
