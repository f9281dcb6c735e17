/*
 * Holds a parsed user-profile response: account fields under "data", a nested profile with
 * language and display name, and icon details down to URLs at two sizes.
 */
package com.briribex.android.podsnote.service.notecenter.member.data

import com.google.gson.annotations.SerializedName

data class GetUserInfoData(
    @SerializedName("data")
    val data: Data?,
) {
    /**
     * Account record; created_at and updated_at stay as unparsed strings, and every field is
     * nullable.
     */
    data class Data(
        @SerializedName("email")
        val email: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("profile_data")
        val profileData: ProfileData?,
        @SerializedName("id")
        val id: Long?,
        @SerializedName("kdan_id")
        val kdanId: Long?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updateAt: String?,
        @SerializedName("transcribe_quota")
        val transcribeQuota: Int?,
    ) {
        /**
         * Settings read from "profile_data"; iconInfo is null when that key is absent.
         */
        data class ProfileData(
            @SerializedName("lang")
            val lang: String?,
            @SerializedName("display_name")
            val displayName: String?,
            @SerializedName("icon_info")
            val iconInfo: IconInfo?,
        ) {
            /**
             * Groups the icon URLs with a default icon id; either may be null independently.
             */
            data class IconInfo(
                @SerializedName("icon_url")
                val iconUrl: IconUrl?,
                @SerializedName("icon_default_id")
                val icon_default_id: String?,
            ) {
                /**
                 * Maps the JSON keys "100" and "280", which cannot be Kotlin property names, onto
                 * two URL strings.
                 */
                data class IconUrl(
                    @SerializedName("100")
                    val iconUrl_100: String?,
                    @SerializedName("280")
                    val iconUrl_280: String?,
                )
            }
        }
    }
}
