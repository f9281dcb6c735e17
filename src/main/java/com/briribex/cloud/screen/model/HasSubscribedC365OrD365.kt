/*
 * Returns true when either flag is true, short-circuiting on v1.
 */
package com.briribex.cloud.screen.model

internal suspend fun hasSubscribedC365OrD365(v1: Boolean, v2: Boolean): Boolean = v1 || v2
