/*
 * Callback that triggers the host activity's back press, and does nothing when the fragment has no
 * activity.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

class BackPressAction(private val fragment: AccountInfoFragment2) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
