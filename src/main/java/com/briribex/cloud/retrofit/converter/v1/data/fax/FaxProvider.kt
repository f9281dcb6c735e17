/*
 * Maps lowercase provider names; unrecognised names deserialize to null.
 */
package com.briribex.cloud.retrofit.converter.v1.data.fax

import com.google.gson.annotations.SerializedName

enum class FaxProvider {
    @SerializedName("interfax")
    INTERFAX,

    @SerializedName("ifax")
    IFAX
}
