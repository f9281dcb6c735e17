package com.briribex.cloud.screen.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.Auth
import com.briribex.cloud.R
import com.briribex.cloud.databinding.ActivityKdancloudLoginBinding
import com.briribex.cloud.model.FirebaseAuthLogin
import com.briribex.cloud.screen.KdanCloudBaseActivity
import com.briribex.cloud.screen.fragment.MoreOptionsDialogFragment
import com.briribex.cloud.screen.fragment.ResetPwdDialogFragment
import com.briribex.cloud.screen.signup.SignUpActivity
import com.briribex.cloud.screen.signup.SignUpWithThirdPtyActivity
import com.briribex.cloud.screen.util.SetTermsHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in screen: e-mail and password (with "remember me"), forgot password, Google and Facebook
 * sign-in and the link to sign-up. The subclass names the app's sign-up, third-party sign-up and
 * recovery screens and says what follows a successful sign-in.
 */
abstract class LoginActivity : KdanCloudBaseActivity(),
    ResetPwdDialogFragment.EmailInputListener,
    MoreOptionsDialogFragment.LoginMoreOptListener {

    companion object {
        // The request code under which LoginViewModel starts the Google sign-in intent.
        private const val RC_GOOGLE_SIGN_IN = 5566
        /**
         * Must differ from RC_GOOGLE_SIGN_IN, as onActivityResult tells the two results apart only
         * by this code.
         */
        private const val RC_BIND_ACCOUNT = 5567
    }

    private val viewModel: LoginViewModel by viewModel()
    private lateinit var binding: ActivityKdancloudLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKdancloudLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // "Remember me" keeps the e-mail of the last sign-in that asked for it.
        if (viewModel.kdanCloudUser.isRemember()) {
            binding.etLoginEmail?.setText(viewModel.kdanCloudUser.getRememberEmail())
            binding.cbLoginRememberMe?.isChecked = true
        }
        binding.tvLoginTerms?.let { SetTermsHelper.setupTerms(it, this) }

        binding.btnLoginBack.setOnClickListener { onBackPressed() }
        binding.btnLoginSignin?.setOnClickListener { onClickSignIn() }
        binding.btnLoginPasswordHelp?.setOnClickListener { ResetPwdDialogFragment().show(supportFragmentManager) }
        // The Google result comes back through onActivityResult, the Facebook one through
        // fbCallbackManager.
        binding.btnLoginGoogle?.setOnClickListener { viewModel.onClickGoogleLoginBtn(this) }
        binding.btnLoginFacebook?.setOnClickListener { viewModel.onClickFbLoginBtn(this) }
        binding.btnLoginCreateNewAccount?.setOnClickListener {
            startActivity(provideSignUpActivityIntent())
            // Sign-up's "already have an ID" does the same, so the two screens replace each other
            // instead of piling up on the back stack.
            finish()
        }
        // The more-options list leaves out excluded3rdPtyLogin(); with nothing left the button
        // is hidden.
        val excluded = excluded3rdPtyLogin()
        if (FirebaseAuthLogin.values().all { it in excluded }) {
            binding.btnLoginMoreOptions?.visibility = View.GONE
        }
        binding.btnLoginMoreOptions?.setOnClickListener {
            MoreOptionsDialogFragment.show(supportFragmentManager, excluded)
        }

        // A consumed event is set back to null, which reaches this observer as well and is
        // skipped.
        viewModel.eventLiveData.observe(this, Observer { event ->
            event ?: return@Observer
            when (event) {
                is LoginViewModel.Event.OnLoginStart -> showLoadingMessage()
                is LoginViewModel.Event.OnLoginFinish -> dismissLoadingMessage()
                is LoginViewModel.Event.OnLoginSuc -> onLoginSuc()
                is LoginViewModel.Event.OnLoginFailed -> toast(R.string.errorPwd)
                is LoginViewModel.Event.OnAccountDeactivated -> openRecoveryAccount()
                is LoginViewModel.Event.OnEmailNotAvailable -> SignUpWithThirdPtyActivity.startForResult(
                    this,
                    provideSignUpWithThirdPtyClass(),
                    event.thirdPty,
                    event.thirdPtyToken,
                    event.thirdPtySecret,
                    RC_BIND_ACCOUNT
                )
                // Apple sign-in (SignUpWithAppleDialogFragment) is not part of this build.
                is LoginViewModel.Event.OnNewAppleUser -> toast(R.string.error)
                is LoginViewModel.Event.OnResetPwdStart -> showLoadingMessage()
                is LoginViewModel.Event.OnResetPwdFinish -> dismissLoadingMessage()
                is LoginViewModel.Event.OnResetPwdSuc -> toast(R.string.email_link_send_success)
                is LoginViewModel.Event.OnResetPwdFailed -> toast(
                    if (event.errorCode == LoginViewModel.RESET_PWD_FAILED_EMAIL_NOT_EXIST) {
                        R.string.kdan_cloud_module_reset_pwd_email_not_existed
                    } else {
                        R.string.error
                    }
                )
                is LoginViewModel.Event.OnFbLoginFailed -> toast(R.string.kdan_cloud_module_facebook_login_failed)
            }
            // Clears the event; otherwise a recreated activity observing again would get it once
            // more, with a second toast or a second bind screen.
            viewModel.onEventConsumed(event)
        })
    }

    private fun onClickSignIn() {
        // The e-mail is trimmed before the check and the request; the password is taken as typed,
        // spaces included.
        val email = binding.etLoginEmail?.text?.toString()?.trim().orEmpty()
        val pwd = binding.etLoginPassword?.text?.toString().orEmpty()

        // An empty field fails this pattern too, so it needs no check of its own.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.viewGroupLoginEmail?.error = getString(R.string.invalid_email_address)
            return
        }
        // Clears an error left by an earlier attempt.
        binding.viewGroupLoginEmail?.error = null
        if (pwd.isEmpty()) {
            // An empty password gets the same toast as a failed sign-in and no field error.
            toast(R.string.errorPwd)
            return
        }
        viewModel.onClickLogin(email, pwd, binding.cbLoginRememberMe?.isChecked ?: false)
    }

    private fun toast(resId: Int) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * The Facebook callback manager gets the first look; a Google result hands its ID token to the
     * view model, and a successful bind from the third-party sign-up screen counts as signed in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (viewModel.fbCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code, such as a cancelled Google sign-in, shows nothing.
        if (requestCode == RC_GOOGLE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            val signInResult = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
            val idToken = signInResult?.signInAccount?.idToken
            // Success without an ID token counts as a failure.
            if (signInResult?.isSuccess == true && idToken != null) {
                viewModel.onGoogleLogin(idToken)
            } else {
                toast(R.string.kdan_cloud_module_google_login_failed)
            }
        } else if (requestCode == RC_BIND_ACCOUNT && resultCode == Activity.RESULT_OK) {
            // A bind that ended in RESULT_OK is treated as signed in; no request is made from
            // here.
            onLoginSuc()
        }
    }

    /**
     * The e-mail typed in the reset-password dialog.
     */
    override fun emailListener(email: String) {
        // No format check here, unlike sign-in; the address goes to the view model as the dialog
        // gave it.
        viewModel.forgetPwd(email)
    }

    /**
     * Apple, Microsoft and Twitter sign in through Firebase Auth's OAuth providers, which are not
     * part of this build.
     */
    override fun loginMoreOptListener(optSelected: FirebaseAuthLogin) {
        // Every option that reaches here only shows the unavailable message with its title;
        // nothing is started.
        Toast.makeText(
            this,
            getString(R.string.kdan_cloud_module_login_option_unavailable, getString(optSelected.titleRes)),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Called on every successful sign-in; the subclass goes on from here.
     */
    protected open fun onLoginSuc() {
        // An override should call super, or the screen that started this one does not get
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
    }

    /**
     * Called when the account is deactivated.
     */
    protected abstract fun openRecoveryAccount()

    /**
     * The sign-up screen that "create new account" opens.
     */
    protected abstract fun provideSinUpActivityClass(): Class<out SignUpActivity>

    /**
     * Open so a subclass can build its own intent; by default it carries no extras.
     */
    protected open fun provideSignUpActivityIntent(): Intent = Intent(this, provideSinUpActivityClass())

    /**
     * Opened when a third-party account has no usable e-mail.
     */
    protected abstract fun provideSignUpWithThirdPtyClass(): Class<out SignUpWithThirdPtyActivity>

    /**
     * Third-party options left out of the more-options list.
     */
    protected open fun excluded3rdPtyLogin(): List<FirebaseAuthLogin> = emptyList()
}
