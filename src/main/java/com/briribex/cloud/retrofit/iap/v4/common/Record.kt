/*
 * Holds one credit usage record mapped from JSON through Gson field names, and doubles as a
 * Comparator that orders records newest first by the date inside its data.
 */
package com.briribex.cloud.retrofit.iap.v4.common

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

data class Record(
        val id: Int?,
        @SerializedName("kdan_product_id")
        val kdanProductId: String?,
        @SerializedName("used_credit")
        val usedCredit: Double?,
        val status: String?,
        val type: String?,
        val data: FaxData?,
        @SerializedName("app_agent")
        val appAgent: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
) : Comparator<Record> {

    companion object {
        const val TYPE_FAX = "fax"
        const val TYPE_ONLINE_CONVERT = "online_convert"

        const val STATUS_CTRATED = "created"
        const val STATUS_PROCESSING = "processing"
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILED = "failed"
        const val STATUS_REFUND = "refund"
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss zzz"
    }

    /**
     * Uses only its two arguments, never the receiver, so any Record instance can serve as the
     * comparator.
     */
    override fun compare(o1: Record, o2: Record): Int {
        val d1 = formatString(o1.data?.date, DATE_PATTERN)
        val d2 = formatString(o2.data?.date, DATE_PATTERN)
        // Arguments are swapped to sort descending; records with no or unreadable dates fall back
        // to epoch zero and end up last.
        return d2.compareTo(d1)
    }

    private fun formatString(string: String?, pattern: String): Date {
        val default = Date(0)
        if (TextUtils.isEmpty(string)) return default
        // A fresh formatter is built per call, since SimpleDateFormat keeps mutable parse state.
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        return try {
            dateFormat.parse(string)
        } catch (ex: Exception) {
            ex.printStackTrace()
            default
        }
    }
}
