/*
 * Parses a member's private account record with Gson. The status envelope ("code", "message",
 * "error_code") fills the ResponseInfo properties, and the "data" object becomes the nested Data
 * class, which in turn nests ProfileData and UnconfirmedEmailInfo. Every property is nullable, so
 * callers must null-check each value before use, including the whole data object.
 */
package com.briribex.cloud.retrofit.member.v4.data.info

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.ProfileData
import com.briribex.cloud.retrofit.member.common.UnconfirmedEmailInfo
import com.briribex.cloud.retrofit.rx.ResponseInfo

/**
 * The JSON keys differ from the Kotlin names: "code" is read through status and "error_code"
 * through messageCode.
 */
data class MemberPrivateInfoData(
    @SerializedName("code")
    override val status: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("error_code")
    override val messageCode: Int?,
    @SerializedName("data")
    val data: Data?
) : ResponseInfo
{

        // Timestamps such as created_at, bounced_at, freeze_at and current_time stay raw strings
        // with no date parsing here, and binding_third_parties is kept as a plain list of strings.
        data class Data(
            @SerializedName("provider")
            val provider: String?,
            @SerializedName("current_time")
            val currentTime: String?,
            @SerializedName("account")
            val account: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("uid")
            val uid: Int?,
            @SerializedName("uuid")
            val uuid: String?,
            @SerializedName("unconfirmed_email")
            val unconfirmedEmail: String?,
            @SerializedName("is_developer")
            val isDeveloper: Boolean?,
            @SerializedName("is_employee")
            val isEmployee: Boolean?,
            @SerializedName("confirmed")
            val confirmed: Boolean?,
            @SerializedName("bounced")
            val bounced: Boolean?,
            @SerializedName("complainted")
            val complainted: Boolean?,
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("bounced_at")
            val bouncedAt: String?,
            @SerializedName("profile_data")
            val profileData: ProfileData?,
            @SerializedName("alive")
            val alive: Boolean?,
            @SerializedName("freeze_at")
            val freezeAt: String?,
            @SerializedName("binding_third_parties")
            val bindingThirdParties: List<String>?,
            @SerializedName("unconfirmed_email_info")
            val unconfirmedEmailInfo: UnconfirmedEmailInfo?
        )
    }
