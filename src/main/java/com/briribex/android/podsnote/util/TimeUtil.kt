/*
 * Turns millisecond values into display text: a clock-style duration, an age measured against the
 * system clock, and the epoch time of a UTC timestamp string. Durations are split by integer
 * division into hours, minutes and seconds. Ages are rounded to the largest unit whose count
 * reaches one and then filled into localized string resources.
 */
package com.briribex.android.podsnote.util

import android.content.Context
import com.briribex.android.podsnote.R
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.roundToLong

object TimeUtil {

    private const val PER_DAY_IN_SECOND = 24 * 60 * 60
    private const val PER_HOUR_IN_SECOND = 60 * 60
    private const val PER_MINUTE_IN_SECOND = 60

    fun formatTime(
        timeInMillis: Long,
        showHourIfZero: Boolean = false,
        showMinuteIfZero: Boolean = true,
        showSecondIfZero: Boolean = true,
    ): String {
        // Fractional seconds are dropped, so 1,999 ms counts as 1 second.
        val timeInSecond = (timeInMillis / 1000.0).toLong()
        var timeString = ""

        // Hours are not wrapped into days, so 90,000,000 ms yields 25. Example: 3,725,000 ms is
        // 3,725 s, which splits into 1 h, 2 min and 5 s and renders with the defaults as 01:02:05;
        // 65,000 ms has 0 hours and renders as 01:05.
        val hours = timeInSecond / PER_HOUR_IN_SECOND
        if (showHourIfZero || hours > 0) {
            timeString += String.format("%02d:", hours)
        }

        val minutes = timeInSecond % PER_HOUR_IN_SECOND / PER_MINUTE_IN_SECOND
        if (showMinuteIfZero || minutes > 0) {
            timeString += String.format("%02d:", minutes)
        }

        val seconds = timeInSecond % PER_HOUR_IN_SECOND % PER_MINUTE_IN_SECOND
        if (showSecondIfZero || seconds > 0) {
            timeString += String.format("%02d", seconds)
        }

        return timeString
    }

    fun formatLastModified(context: Context, timeInMillis: Long): String {
        val now = System.currentTimeMillis()
        val timeInSecond = (now - timeInMillis) / 1000.0
        var timeString = ""
        // Each unit is rounded, not floored, and the first unit whose count reaches 1 is the one
        // used. So 36 hours rounds to 2 days, 12 hours (0.5 day) already rounds up to 1 day, and
        // 11 hours gives 0 days and falls through to the hour branch.
        val days = (timeInSecond / PER_DAY_IN_SECOND).roundToLong()
        when {
            days == 1L -> {
                timeString = context.getString(R.string.time_day_ago, days)
            }
            days > 1 -> {
                timeString = context.getString(R.string.time_days_ago, days)
            }
            else -> {
                val hours = (timeInSecond / PER_HOUR_IN_SECOND).roundToLong()
                when {
                    hours == 1L -> {
                        timeString = context.getString(R.string.time_hour_ago, hours)
                    }
                    hours > 1 -> {
                        timeString = context.getString(R.string.time_hours_ago, hours)
                    }
                    else -> {
                        val minutes = (timeInSecond / PER_MINUTE_IN_SECOND).roundToLong()
                        when {
                            minutes == 1L -> {
                                timeString = context.getString(R.string.time_minute_ago, minutes)
                            }
                            minutes > 1 -> {
                                timeString = context.getString(R.string.time_minutes_ago, minutes)
                            }
                            else -> {
                                // A time in the future gives a negative difference, so every unit
                                // rounds to zero or below and the method ends up here.
                                val seconds = timeInSecond.roundToLong()
                                timeString = if (seconds > 1) {
                                    context.getString(R.string.time_second_ago, seconds)
                                } else {
                                    context.getString(R.string.time_seconds_ago, seconds)
                                }
                            }
                        }
                    }
                }
            }
        }
        return timeString
    }

    fun formatDateStringToLong(timeIString: String): Long {
        // 'Z' is a quoted literal, so the time zone is set to UTC explicitly rather than taken from
        // the text.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Example: "1970-01-01T00:00:10Z" parses to 10,000 ms; text that does not match the
        // pattern makes parse throw ParseException.
        val date = simpleDateFormat.parse(timeIString)
        return date?.time ?: 0
    }
}
