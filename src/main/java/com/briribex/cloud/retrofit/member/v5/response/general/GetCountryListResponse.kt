/*
 * Holds one country entry that Gson reads from JSON. Every field is nullable, so a missing key
 * leaves its field null.
 */
package com.briribex.cloud.retrofit.member.v5.response.general

import com.google.gson.annotations.SerializedName

data class GetCountryListResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("alpha2")
    val alpha2: String?,
    @SerializedName("alpha3")
    val alpha3: String?,
    @SerializedName("calling_code")
    val callingCode: String?
)
