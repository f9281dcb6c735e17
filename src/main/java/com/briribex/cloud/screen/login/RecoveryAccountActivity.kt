/*
 * Shows the recovery layout. Its close button finishes the activity, and its contact-us button
 * defers to the subclass through onContactUsClick.
 */
package com.briribex.cloud.screen.login

import android.os.Bundle
import android.view.View

import com.briribex.cloud.R
import com.briribex.cloud.screen.KdanCloudBaseActivity

abstract class RecoveryAccountActivity : KdanCloudBaseActivity() {

    /**
     * These lazy lookups resolve on first access, which must come after setContentView, as it does
     * in onCreate.
     */
    private val iv_recovery_close: View by lazy { findViewById(R.id.iv_recovery_close) }
    private val btn_recovery_contactUs: View by lazy { findViewById(R.id.btn_recovery_contactUs) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kdancloud_recovery)

        iv_recovery_close.setOnClickListener {
            finish()
        }

        btn_recovery_contactUs.setOnClickListener {
            onContactUsClick()
        }
    }

    abstract fun onContactUsClick()
}
