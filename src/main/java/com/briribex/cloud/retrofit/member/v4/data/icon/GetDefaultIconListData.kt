/*
 * Parses a default icon list: a message plus entries, each holding an icon id and two URLs read
 * from the JSON keys "100" and "280".
 */
package com.briribex.cloud.retrofit.member.v4.data.icon

import com.google.gson.annotations.SerializedName

data class GetDefaultIconListData(
    @SerializedName("message")  val message : String?,
    @SerializedName("data")     val data    : List<Data>?
){
    data class Data (
        @SerializedName("100")     val iconUrl_100: String?,
        @SerializedName("280")     val iconUrl_280: String?,
        @SerializedName("icon_id") val iconId     : String?
    )
}
