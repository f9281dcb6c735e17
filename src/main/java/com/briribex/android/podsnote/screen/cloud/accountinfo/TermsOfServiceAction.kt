/*
 * Callback object that forwards a click to the fragment's terms-of-service handler.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

class TermsOfServiceAction(private val fragment: AccountInfoFragment2) : () -> Unit {

    override fun invoke() {
        fragment.onClickTextTermsOfService()
    }
}
