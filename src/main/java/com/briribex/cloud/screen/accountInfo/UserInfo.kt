/*
 * Holds a signed-in user's name, email, icon URL and last-update time.
 */
package com.briribex.cloud.screen.accountInfo

data class UserInfo(
    val userName: String?,
    val userEmail: String?,
    val userIconUrl: String?,
    val lastUpdateMills: Long,
)
