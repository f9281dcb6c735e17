/*
 * Holds a product's start, current and end times in milliseconds. At construction it formats the
 * start and end with a fixed pattern, turning a null into "0". Calling calculateLeftDayAndPercent
 * later fills in whole days left and the elapsed percentage.
 */
package com.briribex.cloud.screen.accountInfo

import com.briribex.cloud.KdanProductGroup
import java.text.SimpleDateFormat
import java.util.Locale

data class SimpleProduct(
    val kdanProductGroup: KdanProductGroup,
    var startDate: Long?,
    var currentDate: Long?,
    var endDate: Long?,
    var leftDay: Long = 0L,
    var percentOfLeftDay: Int = 0
) {
    var isPermanent: Boolean = false
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    var strStartDate: String
    var strEndDate: String

    init {
        strStartDate = startDate?.let { sdf.format(it) } ?: "0"
        strEndDate = endDate?.let { sdf.format(it) } ?: "0"
    }

    /**
     * 計算剩餘時間及使用百分比
     */
    fun calculateLeftDayAndPercent() {
        // Only an end of exactly 0 marks the product permanent and skips the day math; a null end
        // does not.
        if (endDate == 0L) {
            isPermanent = true
            return
        }

        val duration = if (startDate != null && endDate != null) {
            endDate!!.minus(startDate!!)
        } else {
            null
        }

        val totalDay = duration?.div(1000 * 60 * 60 * 24)

        val durationLeft = if (startDate != null && currentDate != null) {
            currentDate!!.minus(startDate!!)
        } else {
            null
        }

        val dayLeft = durationLeft?.div(1000 * 60 * 60 * 24)

        // Example: start 0, end 30 days, current 12 days gives totalDay 30 and dayLeft 12, so
        // leftDay is 18 and percentOfLeftDay is 40. A null or zero total leaves both fields
        // unchanged.
        if (totalDay != null && dayLeft != null && totalDay != 0L) {
            leftDay = totalDay - dayLeft
            percentOfLeftDay = ((dayLeft * 100)/totalDay).toInt()
        }
    }
}
