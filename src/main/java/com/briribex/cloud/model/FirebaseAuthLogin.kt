/*
 * Lists the third-party sign-in options. Each pairs a drawable and a string resource for display
 * with a provider domain, which is stored in oauthUrl.
 */
package com.briribex.cloud.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briribex.cloud.R

enum class FirebaseAuthLogin (
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val oauthUrl: String
) {
    APPLE(R.drawable.ic_more_option_apple, R.string.kdan_cloud_module_apple, "apple.com"),
    MICROSOFT(R.drawable.ic_more_option_microsoft, R.string.kdan_cloud_module_microsoft, "microsoft.com"),
    TWITTER(R.drawable.ic_more_option_twitter, R.string.kdan_cloud_module_twitter, "twitter.com")
}
