/*
 * Gson fills this model from a JSON response: the "code", "message" and "error_code" keys become
 * the ResponseInfo fields, and "data" becomes a list of contact entries.
 */
package com.briribex.cloud.retrofit.member.v4.data.contact

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class SetupContactData(
    @SerializedName("code")     override val status      : Int?,
    @SerializedName("message")  override val message     : String?,
    @SerializedName("error_code")override val messageCode: Int?,
    @SerializedName("data")             val data        : List<Data>?
): ResponseInfo {

    /**
     * Every field is nullable, so a key missing from the JSON leaves it null.
     */
    data class Data (
        @SerializedName("email") val email: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?
    )

}
