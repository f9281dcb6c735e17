/*
 * Models a response holding a member's public profile: Gson maps code, message and error_code onto
 * the overridden ResponseInfo fields, and data into the nested Data.
 */
package com.briribex.cloud.retrofit.member.v4.data.info

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.ProfileData
import com.briribex.cloud.retrofit.rx.ResponseInfo

data class MemberPublicInfoData(
    @SerializedName("code")
    override val status: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("error_code")
    override val messageCode: Int?,
    @SerializedName("data")
    val data: Data?,
) : ResponseInfo {
    /**
     * Profile fields arrive as one object; any absent key leaves its nullable property null.
     */
    data class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("icon_info")
        val iconInfo: ProfileData.IconInfo?,
        @SerializedName("display_name")
        val displayName: String?,
    )
}
