/*
 * Gson model of one fax record, with top-level fields for the sent file and recipients plus a
 * nested FaxItem holding transmission details. Fields without @SerializedName use their Kotlin
 * names as JSON keys, so names such as faxID must match the JSON exactly.
 */
package com.briribex.cloud.retrofit.iap.v4.common

import com.google.gson.annotations.SerializedName

data class FaxData(
    val faxID: String?,
    val date: String?,
    val recipient: List<String>?,
    val filename: String?,
    val fileProjectID: String?,

    @SerializedName("pagescount")
    val pagesCount: Int?,

    val faxItem: FaxItem?
) {
    /**
     * Transmission details arrive under capitalized JSON keys. Every value here, including page
     * counts and times, is kept as a nullable String, unlike the outer pagesCount, which is an
     * Int.
     */
    data class FaxItem(
        @SerializedName("Subject")
        val subject: String?,

        @SerializedName("TransactionID")
        val transactionID: String?,

        @SerializedName("DestinationFax")
        val destinationFax: String?,

        @SerializedName("PostponeTime")
        val postponeTime: String?,

        @SerializedName("CompletionTime")
        val completionTime: String?,

        @SerializedName("PagesSubmitted")
        val pagesSubmitted: String?,

        @SerializedName("PagesSent")
        val pagesSent: String?,

        @SerializedName("SendfaxResult")
        val sendFaxResult: String?,

        @SerializedName("Duration")
        val duration: String?,

        @SerializedName("RemoteCSID")
        val remoteCSID: String?,

        @SerializedName("Status")
        val status: String?,

        @SerializedName("SubmitTime")
        val submitTime: String?
    )
}
