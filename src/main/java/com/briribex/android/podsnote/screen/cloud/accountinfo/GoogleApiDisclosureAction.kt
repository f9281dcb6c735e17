/*
 * Callback object that forwards a click to the fragment's Google API disclosure handler.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

class GoogleApiDisclosureAction(private val fragment: AccountInfoFragment2) : () -> Unit {

    override fun invoke() {
        fragment.onClickTextGoogleApiDisclosure()
    }
}
