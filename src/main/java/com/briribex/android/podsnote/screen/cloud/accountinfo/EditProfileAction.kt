/*
 * Callback object that forwards a click to the fragment's edit-profile handler.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

class EditProfileAction(private val fragment: AccountInfoFragment2) : () -> Unit {

    override fun invoke() {
        fragment.onClickBtnEditProfile()
    }
}
