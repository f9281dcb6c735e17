/*
 * Holds two optional default icon entries, each wrapping a nullable icon URL.
 */
package com.briribex.cloud.retrofit.member.v2.data.icon

import com.briribex.cloud.retrofit.member.common.IconUrl

/**
 * Get default icon info data.
 */
data class GetDefaultIconInfoData(
    val icon1: IconInfo?,
    val icon2: IconInfo?
) {

    data class IconInfo(
        val url: IconUrl?
    )

}
