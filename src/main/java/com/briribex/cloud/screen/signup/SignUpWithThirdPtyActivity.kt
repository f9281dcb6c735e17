/*
 * Lets a user who signed in through a third-party provider either register a new account with an
 * email or link that provider to an existing account with email and password. Callers launch a
 * concrete subclass through startForResult, which packs the provider id, token and optional secret
 * into intent extras. Lazy properties read those extras back on first use. Button taps pass them,
 * with the form fields, to the view model, whose event stream drives the loading indicator,
 * toasts, account recovery and the RESULT_OK finish.
 */
package com.briribex.cloud.screen.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.briribex.cloud.R
import com.briribex.cloud.model.ThirdPty
import com.briribex.cloud.screen.KdanCloudBaseActivity
import com.briribex.cloud.screen.util.EditTextHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Abstract because deactivated accounts are handed to openRecoveryAccount, which each subclass
 * provides.
 */
abstract class SignUpWithThirdPtyActivity : KdanCloudBaseActivity() {

    companion object {
        fun startForResult(
            activity: Activity,
            signUpWithThirdPtyActivityClass: Class<out SignUpWithThirdPtyActivity>,
            thirdPty: ThirdPty,
            thirdPtyToken: String,
            thirdPtySecret: String? = null,
            requestCode: Int
        ) {
            Intent(activity, signUpWithThirdPtyActivityClass).also {
                it.putExtra("thirdPty", thirdPty.provider)
                it.putExtra("thirdPtyToken", thirdPtyToken)
                // The secret extra is written only when non-null; the reader below turns its
                // absence into an empty string.
                thirdPtySecret?.let { thirdPtySecret ->
                    it.putExtra("thirdPtySecret", thirdPtySecret)
                }
                activity.startActivityForResult(it, requestCode)
            }
        }
    }

    private val viewModel by viewModel<SignUpWithThirdPtyViewModel>()
    private val thirdPty by lazy {
        // Compares the extra with each enum value's provider string, using "" when the extra is
        // missing. A missing or unknown provider gives null, which onCreate treats as an error.
        intent.getStringExtra("thirdPty").let {
            ThirdPty.values().firstOrNull { value ->
                value.provider == (it ?: "")
            }
        }
    }
    /**
     * Defaults to "" so the click handlers can reject a missing token with TextUtils.isEmpty
     * instead of a null check.
     */
    private val thirdPtyToken by lazy { intent.getStringExtra("thirdPtyToken") ?: "" }
    private val thirdPtySecret by lazy { intent.getStringExtra("thirdPtySecret") ?: "" }

    private val tv_registerThirdPty_title: TextView by lazy { findViewById<TextView>(R.id.tv_registerThirdPty_title) }
    private val tv_registerThirdPty_connectTitle: TextView by lazy { findViewById<TextView>(R.id.tv_registerThirdPty_connectTitle) }
    private val btn_registerThirdPty_back: ImageView by lazy { findViewById<ImageView>(R.id.btn_registerThirdPty_back) }
    private val btn_registerThirdPty_submit: Button by lazy { findViewById<Button>(R.id.btn_registerThirdPty_submit) }
    private val btn_registerThirdPty_connect: Button by lazy { findViewById<Button>(R.id.btn_registerThirdPty_connect) }

    private val et_registerThirdPty_newEmail: EditText by lazy { findViewById<EditText>(R.id.et_registerThirdPty_newEmail) }
    private val et_registerThirdPty_oldEmail: EditText by lazy { findViewById<EditText>(R.id.et_registerThirdPty_oldEmail) }
    private val et_registerThirdPty_password: EditText by lazy { findViewById<EditText>(R.id.et_registerThirdPty_password) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kdancloud_register_thirdpty)

        // Leaves before any listener or observer is attached, so a screen with no valid provider
        // never sends a request.
        if (thirdPty == null) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
            onBackPressed()
            return
        }
        // A lazy-delegated property cannot be smart-cast, so a non-null local is taken here for
        // the click lambdas to capture.
        val thirdPty = thirdPty ?: return
        val providerName = getString(thirdPty.appNameRes)
        // Both titles use the same string resource, filled with the provider's display name.
        tv_registerThirdPty_title.text = getString(R.string.kdan_cloud_module_bind_already_have_title, providerName)
        tv_registerThirdPty_connectTitle.text = getString(R.string.kdan_cloud_module_bind_already_have_title, providerName)

        btn_registerThirdPty_back.setOnClickListener { onBackPressed() }
        // Both actions start disabled. The next calls give EditTextHelper each button along with
        // the fields that button depends on.
        btn_registerThirdPty_submit.isClickable = false
        btn_registerThirdPty_submit.isEnabled = false
        btn_registerThirdPty_connect.isClickable = false
        btn_registerThirdPty_connect.isEnabled = false

        EditTextHelper.checkNullableAndEnableBtn(arrayOf(et_registerThirdPty_newEmail), btn_registerThirdPty_submit, applicationContext)
        EditTextHelper.checkNullableAndEnableBtn(arrayOf(et_registerThirdPty_oldEmail, et_registerThirdPty_password), btn_registerThirdPty_connect, applicationContext)

        btn_registerThirdPty_submit.setOnClickListener {
            val email = et_registerThirdPty_newEmail.text.toString()

            // The token is checked at tap time, so an empty token only shows a toast and the
            // screen stays open.
            if (TextUtils.isEmpty(thirdPtyToken)) {
                Toast.makeText(applicationContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // thirdPtySecret is "" here when the caller passed no secret.
            viewModel.signUpWith3rdPtyAndEmail(thirdPty, thirdPtyToken, thirdPtySecret, email)
        }

        btn_registerThirdPty_connect.setOnClickListener {
            val account = et_registerThirdPty_oldEmail.text.toString()
            val password = et_registerThirdPty_password.text.toString()

            if (TextUtils.isEmpty(thirdPtyToken)) {
                Toast.makeText(applicationContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            viewModel.bind3rdPtyToExistingAccount(thirdPty, thirdPtyToken, thirdPtySecret, account, password)
        }

        // Bound to this activity's lifecycle. A null event is skipped, and every handled event is
        // passed to onEventConsumed after its branch runs.
        viewModel.eventLiveData.observe(
            this,
            Observer { event ->
                when (event ?: return@Observer) {
                    SignUpWithThirdPtyViewModel.Event.OnBindStart -> showLoadingMessage()
                    SignUpWithThirdPtyViewModel.Event.OnBindFinish -> dismissLoadingMessage()
                    // Returns RESULT_OK with no data intent to the activity that called
                    // startForResult.
                    SignUpWithThirdPtyViewModel.Event.OnBindSuc -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    SignUpWithThirdPtyViewModel.Event.OnBindFailed -> {
                        Toast.makeText(this, getString(R.string.kdan_cloud_module_bind_fail), Toast.LENGTH_SHORT).show()
                    }
                    SignUpWithThirdPtyViewModel.Event.OnEmailExisted -> {
                        Toast.makeText(this, getString(R.string.kdan_cloud_module_register_email_existed), Toast.LENGTH_SHORT).show()
                    }
                    // The screen stays open while the subclass's recovery flow runs.
                    SignUpWithThirdPtyViewModel.Event.OnAccountDeactivated -> {
                        openRecoveryAccount()
                    }
                }.also { viewModel.onEventConsumed(event) }
            }
        )
    }

    protected abstract fun openRecoveryAccount()
}
