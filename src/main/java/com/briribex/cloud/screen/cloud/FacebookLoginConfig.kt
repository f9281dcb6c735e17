/*
 * Holds the read permissions requested from Facebook at login.
 */
package com.briribex.cloud.screen.cloud

object FacebookLoginConfig {
    private val PERMISSION = listOf("email", "public_profile")
    val READ_PERMISSIONS = PERMISSION
}
