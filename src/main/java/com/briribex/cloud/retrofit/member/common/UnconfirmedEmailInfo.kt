/*
 * Email address and its bounced flag, both nullable; with no key annotations, any JSON mapping
 * uses the property names.
 */
package com.briribex.cloud.retrofit.member.common

data class UnconfirmedEmailInfo(
    val email: String?,
    val bounced: Boolean?,
)
