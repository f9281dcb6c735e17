package com.briribex.cloud.screen.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.Auth
import com.briribex.cloud.R
import com.briribex.cloud.databinding.ActivityKdancloudSignupBinding
import com.briribex.cloud.model.FirebaseAuthLogin
import com.briribex.cloud.screen.KdanCloudBaseActivity
import com.briribex.cloud.screen.fragment.MoreOptionsDialogFragment
import com.briribex.cloud.screen.login.LoginActivity
import com.briribex.cloud.screen.util.SetTermsHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-up screen: name, e-mail and password, Google and Facebook sign-up and the link to sign-in.
 * The subclass names the app's sign-in and third-party sign-up screens and says what follows a
 * successful sign-up.
 */
abstract class SignUpActivity : KdanCloudBaseActivity(), MoreOptionsDialogFragment.LoginMoreOptListener {

    companion object {
        // The request code under which SignUpViewModel starts the Google sign-in intent.
        private const val RC_GOOGLE_SIGN_IN = 5566
        /**
         * Must differ from RC_GOOGLE_SIGN_IN, as onActivityResult tells the two results apart only
         * by this code.
         */
        private const val RC_BIND_ACCOUNT = 5567
    }

    private val viewModel: SignUpViewModel by viewModel()
    private lateinit var binding: ActivityKdancloudSignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKdancloudSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvSignUpTerms?.let { SetTermsHelper.setupTerms(it, this) }

        binding.btnSignUpBack.setOnClickListener { onBackPressed() }
        binding.btnSignUpSubmit?.setOnClickListener { onClickSubmit() }
        // The Google result comes back through onActivityResult, the Facebook one through
        // fbCallbackManager.
        binding.btnSignUpGoogle?.setOnClickListener { viewModel.onClickGoogleLoginBtn(this) }
        binding.btnSignUpFacebook?.setOnClickListener { viewModel.onClickFacebookLoginBtn(this) }
        binding.btnSignUpAlreadyHaveID?.setOnClickListener {
            startActivity(Intent(this, provideLoginActivityClass()))
            // Sign-in's "create new account" does the same, so the two screens replace each other
            // instead of piling up on the back stack.
            finish()
        }
        // The more-options list leaves out excluded3rdPtySignUp(); with nothing left the button
        // is hidden.
        val excluded = excluded3rdPtySignUp()
        if (FirebaseAuthLogin.values().all { it in excluded }) {
            binding.btnSignUpMoreOptions?.visibility = View.GONE
        }
        binding.btnSignUpMoreOptions?.setOnClickListener {
            MoreOptionsDialogFragment.show(supportFragmentManager, excluded)
        }

        // A consumed event is set back to null, which reaches this observer as well and is
        // skipped.
        viewModel.eventLiveData.observe(this, Observer { event ->
            event ?: return@Observer
            when (event) {
                is SignUpViewModel.RegisterResponse.OnStart -> showLoadingMessage()
                is SignUpViewModel.RegisterResponse.OnFinish -> dismissLoadingMessage()
                is SignUpViewModel.RegisterResponse.OnRegisterSuc -> onSignUpSuccess()
                is SignUpViewModel.RegisterResponse.OnRegisterFail -> toast(R.string.kdan_cloud_module_register_failed)
                is SignUpViewModel.RegisterResponse.OnEmailExisted -> toast(R.string.kdan_cloud_module_register_email_existed)
                is SignUpViewModel.RegisterResponse.OnEmailNotAvailable -> SignUpWithThirdPtyActivity.startForResult(
                    this,
                    provideSignUpWithThirdPtyClass(),
                    event.thirdPty,
                    event.thirdPtyToken,
                    event.thirdPtySecret,
                    RC_BIND_ACCOUNT
                )
                // Apple sign-in (SignUpWithAppleDialogFragment) is not part of this build.
                is SignUpViewModel.RegisterResponse.OnNewAppleUser -> toast(R.string.error)
                is SignUpViewModel.RegisterResponse.OnFbLoginFailed -> toast(R.string.kdan_cloud_module_facebook_login_failed)
            }
            // Clears the event; otherwise a recreated activity observing again would get it once
            // more, with a second toast or a second bind screen.
            viewModel.onEventConsumed(event)
        })
    }

    private fun onClickSubmit() {
        // The name is trimmed but never checked; an empty name is sent as it is.
        val name = binding.etSignUpName?.text?.toString()?.trim().orEmpty()
        val email = binding.etSignUpEmail?.text?.toString()?.trim().orEmpty()
        // The password is taken as typed, spaces included.
        val pwd = binding.etSignUpPassword?.text?.toString().orEmpty()

        // An empty field fails this pattern too, so it needs no check of its own.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.viewGroupSignupEmail?.error = getString(R.string.invalid_email_address)
            return
        }
        // Clears an error left by an earlier attempt.
        binding.viewGroupSignupEmail?.error = null
        if (pwd.isEmpty()) {
            binding.viewGroupSignupPassword?.error = getString(R.string.kdan_cloud_module_password_empty)
            return
        }
        // Cleared only once the e-mail has passed, so an earlier password error stays while the
        // e-mail is wrong.
        binding.viewGroupSignupPassword?.error = null
        viewModel.onClickSubmitBtn(name, email, pwd)
    }

    private fun toast(resId: Int) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * The Facebook callback manager gets the first look; a Google result hands its ID token to the
     * view model, and a successful bind from the third-party sign-up screen counts as signed up.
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
                viewModel.onGoogleLogIn(idToken)
            } else {
                toast(R.string.kdan_cloud_module_google_login_failed)
            }
        } else if (requestCode == RC_BIND_ACCOUNT && resultCode == Activity.RESULT_OK) {
            // A bind that ended in RESULT_OK is treated as signed up; no request is made from
            // here.
            onSignUpSuccess()
        }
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
     * Called on every successful sign-up (or third-party sign-in); the subclass goes on from here.
     */
    protected open fun onSignUpSuccess() {
        // An override should call super, or the screen that started this one does not get
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
    }

    /**
     * The sign-in screen that "already have an ID" opens.
     */
    protected abstract fun provideLoginActivityClass(): Class<out LoginActivity>

    /**
     * Opened when a third-party account has no usable e-mail.
     */
    protected abstract fun provideSignUpWithThirdPtyClass(): Class<out SignUpWithThirdPtyActivity>

    /**
     * Third-party options left out of the more-options list.
     */
    protected open fun excluded3rdPtySignUp(): List<FirebaseAuthLogin> = emptyList()
}
