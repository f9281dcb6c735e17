package com.briribex.cloud.model.member

import com.google.gson.annotations.SerializedName
import com.briribex.cloud.retrofit.member.common.ProfileData

/**
 * The private information of a member.
 *
 * @property provider The login provider which the member used.
 * @property account The account name.
 * @property name The member name.
 * @property email The email of account.
 * @property isDeveloper The member is developer.
 * @property isEmployee The member is employee.
 * @property confirmed The account email is confirmed.
 * @property profileData The member additional information.
 * @property bindingThirdParties The list of third-party account names which are bound with account.
 */
data class MemberPrivateInfo(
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
    val bindingThirdParties: List<String>?
)
