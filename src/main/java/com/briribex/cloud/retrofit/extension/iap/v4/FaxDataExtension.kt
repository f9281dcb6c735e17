/*
 * Converts fax data between the network FaxData/FaxItem types and the FaxDataModel/FaxItemModel
 * types, in both directions. On the way to the model, the date is normalized to "yyyy-MM-dd
 * HH:mm:ss zzz" by parseTimeZoneIfNeed, which may strip fractional seconds first, and the nested
 * fax item is mapped too. The build functions copy fields back without touching the date. Every
 * converter returns null for a null input.
 */
package com.briribex.cloud.retrofit.extension.iap.v4

import com.briribex.cloud.model.converter.FaxDataModel
import com.briribex.cloud.model.converter.FaxItemModel
import com.briribex.cloud.retrofit.iap.v4.common.FaxData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Declares ParseException because the date normalization can throw when a reformatted string still
 * fails to match the ISO pattern.
 */
@Throws(ParseException::class)
fun FaxData?.toFaxDataModel(): FaxDataModel? {
    return this?.let {
        FaxDataModel(
            it.faxID,
            parseTimeZoneIfNeed(it.date),
            it.recipient?.toTypedArray(),
            it.filename,
            it.fileProjectID,
            it.faxItem.toFaxItemModel()
        ).apply {
            // pagesCount is set after construction and only when it is non-null. Otherwise the
            // model's default stays.
            it.pagesCount?.let { pagescount = it }
        }
    }
}

@Throws(ParseException::class)
private fun parseTimeZoneIfNeed(dateTime: String?): String? {
    if (dateTime == null) {
        return null
    }

    val customFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    val newFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.getDefault())

    // A string already in the target form is returned as is. Anything else is read as ISO-8601
    // with an XXX offset: "2020-01-02T03:04:05.123+08:00" loses ".123" and is then formatted in
    // the default time zone.
    return try {
        // parse needs only a matching prefix, so any string that starts with the target pattern
        // counts as already formatted.
        newFormat.parse(dateTime)
        dateTime
    } catch (e: ParseException) {
        val reformatString = dateTime.reformatTimeZoneString()
        // A mismatch here throws outside the try, so the ParseException reaches the caller.
        val date = customFormat.parse(reformatString) ?: return dateTime
        newFormat.format(date)
    }
}

// Strips the fractional-seconds part between the last '.' and the time zone offset
private fun String.reformatTimeZoneString(): String {
    // Both indices start at length, so with no '.' start is never below end and nothing is
    // removed.
    var start = length
    var end = length

    // A trailing Z is the offset. Otherwise the last '-' may be a date separator when there is no
    // offset, so end can fall before start and the string is then left whole.
    if (contains(".")) {
        start = lastIndexOf('.')
    }
    if (contains("+")) {
        end = lastIndexOf('+')
    } else if (endsWith("Z")) {
        end = lastIndex
    } else if (contains("-")) {
        end = lastIndexOf('-')
    }

    // For "...05.123Z", start is at '.' and end is at Z, so ".123" is removed. replace drops every
    // occurrence of that substring, not only this one.
    return if (start < end) {
        val removedString = substring(start, end)
        replace(removedString, "")
    } else {
        this
    }
}

private fun FaxData.FaxItem?.toFaxItemModel(): FaxItemModel? {
    return this?.let {
        FaxItemModel().apply {
            subject = it.subject
            transactionID = it.transactionID
            destinationFax = it.destinationFax
            postponeTime = it.postponeTime
            completionTime = it.completionTime
            pagesSubmitted = it.pagesSubmitted
            pagesSent = it.pagesSent
            sendfaxResult = it.sendFaxResult
            duration = it.duration
            remoteCSID = it.remoteCSID
            status = it.status
            submitTime = it.submitTime
        }
    }
}

fun buildFaxDataFromFaxDataModel(model: FaxDataModel?): FaxData? {
    return model?.let {
        FaxData(
            faxID = it.faxID,
            date = it.date,
            recipient = it.recipient?.toList(),
            filename = it.filename,
            fileProjectID = it.fileProjectID,
            pagesCount = it.pagescount,
            faxItem = buildFaxItemFromFaxItemModel(it.faxItem)
        )
    }
}

fun buildFaxItemFromFaxItemModel(model: FaxItemModel?): FaxData.FaxItem? {
    return model?.let {
        FaxData.FaxItem(
            subject = it.subject,
            transactionID = it.transactionID,
            destinationFax = it.destinationFax,
            postponeTime = it.postponeTime,
            completionTime = it.completionTime,
            pagesSubmitted = it.pagesSubmitted,
            pagesSent = it.pagesSent,
            sendFaxResult = it.sendfaxResult,
            duration = it.duration,
            remoteCSID = it.remoteCSID,
            status = it.status,
            submitTime = it.submitTime
        )
    }
}
