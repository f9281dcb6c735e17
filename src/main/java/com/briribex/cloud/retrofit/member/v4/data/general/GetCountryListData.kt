/*
 * Holds a country list parsed by Gson; unlike most of these responses it does not implement
 * ResponseInfo and has no "error_code" field.
 */
package com.briribex.cloud.retrofit.member.v4.data.general

import com.google.gson.annotations.SerializedName

data class GetCountryListData(
    @SerializedName("message")  val message : String?,
    @SerializedName("code")     val code    : Int?,
    @SerializedName("data")     val data    : List<Data>?,
) {
    /**
     * One entry per country; callingCode stays the string sent, not parsed to a number.
     */
    data class Data (
        @SerializedName("name")         val name        : String?,
        @SerializedName("alpha2")       val alpha2      : String?,
        @SerializedName("alpha3")       val alpha3      : String?,
        @SerializedName("calling_code") val callingCode : String?
    )
}
