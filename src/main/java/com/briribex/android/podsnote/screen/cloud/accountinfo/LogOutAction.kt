/*
 * Callback object that forwards a click to the fragment's log-out handler.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

class LogOutAction(private val fragment: AccountInfoFragment2) : () -> Unit {
    override fun invoke() {
        fragment.onClickBtnLogOut()
    }
}
