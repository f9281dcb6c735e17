/*
 * True only when first is true and second is false; for example, (true, false) gives true and
 * (true, true) gives false.
 */
package com.briribex.cloud.screen.model

internal suspend fun isFirstWithoutSecond(first: Boolean, second: Boolean): Boolean =
    first && !second
