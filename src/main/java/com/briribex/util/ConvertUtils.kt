/*
 * Formats byte counts as readable sizes using 1024-based units.
 */
package com.briribex.util

import java.math.BigDecimal

object ConvertUtils {
    private const val KB: Long = 1024
    private const val MB = KB * 1024
    private const val GB = MB * 1024
    private const val TB = GB * 1024

    /**
     * @param size the size in bytes
     * @param precision decimal count
     */
    fun byteToMemorySize(size: Long, precision: Int = 2): String? {
        require(precision >= 0) { "precision shouldn't be less than zero!" }
        var flag = 1
        if (size < 0) {
            flag = -1
        }
        val value = Math.abs(size)
        // Picks the largest unit the magnitude reaches. For example, 1536 is below MB, so it is
        // divided by KB.
        val (unit, divisor) = when {
            value < KB -> "B" to 1L
            value < MB -> "KB" to KB
            value < GB -> "MB" to MB
            value < TB -> "GB" to GB
            else -> "TB" to TB
        }
        // The sign is put back after the division, rounding is half-even, and trailing zeros are
        // stripped. So 1536 gives 1.5KB, and 2048 gives 2KB rather than 2.00KB.
        return (BigDecimal(value.toDouble() / divisor * flag)
                .setScale(precision, BigDecimal.ROUND_HALF_EVEN)
                .stripTrailingZeros()
                .toPlainString() + unit)
    }
}
