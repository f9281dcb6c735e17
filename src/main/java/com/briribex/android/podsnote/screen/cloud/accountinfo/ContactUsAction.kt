/*
 * Callback object that forwards a click to the fragment's contact-us handler.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

class ContactUsAction(private val fragment: AccountInfoFragment2) : () -> Unit {

    override fun invoke() {
        fragment.onClickBtnContactUs()
    }
}
