/*
 * Closes the profile screen both after a successful save and on Back.
 */
package com.briribex.android.podsnote.screen.cloud.profileinfo

class ProfileInfoActivity : com.briribex.cloud.screen.profileInfo.ProfileInfoActivity() {

    override fun onSaveSuc() {
        finish()
    }

    override fun onBackPressed() {
        finish()
    }
}
