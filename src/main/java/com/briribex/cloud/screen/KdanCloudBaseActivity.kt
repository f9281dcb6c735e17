/*
 * Lets subclasses show a single loading dialog, looked up by a fixed fragment tag. The show method
 * adds the dialog only when no fragment has that tag, and the dismiss method finds the dialog by
 * that same tag.
 */
package com.briribex.cloud.screen

import androidx.appcompat.app.AppCompatActivity
import com.briribex.cloud.screen.fragment.LoadingDialogFragment

/**
 * Base activity can:
 * - Support to show loading dialog
 */
abstract class KdanCloudBaseActivity : AppCompatActivity() {
    protected fun showLoadingMessage() {
        val loadingDialog = supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)

        if (loadingDialog != null) {
            return
        }

        val dialog = LoadingDialogFragment()
        // showNow commits at once, so a repeated call right away finds the tag and adds no second
        // dialog.
        dialog.showNow(supportFragmentManager, LOADING_DIALOG_TAG)
    }

    protected fun dismissLoadingMessage() {
        val loadingDialog = supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)

        if (loadingDialog != null) {
            val dialog = (loadingDialog as? LoadingDialogFragment)
            dialog?.dismiss()
        }
    }

    companion object {
        private const val LOADING_DIALOG_TAG = "kdanCloudLoadingDialogTAG"
    }
}
