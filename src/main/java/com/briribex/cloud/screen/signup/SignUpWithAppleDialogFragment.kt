/*
 * Completes an Apple sign-up in a full-screen dialog, either by binding the Apple token to an
 * existing account through an emailed one-time code, or by registering a new user. The token
 * arrives in the fragment arguments and goes into the view model. The radio group decides what
 * submit does. The view model answers through an event stream, with each event reported back once
 * handled, and through live data for the target email and the visibility of the code panel. A
 * successful bind notifies the attached context's callback and then closes the dialog.
 */
package com.briribex.cloud.screen.signup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.briribex.cloud.R
import com.briribex.cloud.screen.fragment.LoadingDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpWithAppleDialogFragment : DialogFragment() {

    /**
     * The Apple token stored by show() is handed to the view model as its parameter, and an empty
     * string is passed when the argument is absent.
     */
    val viewModel: SignUpWithAppleViewModel by viewModel {
        parametersOf(arguments?.getString(KEY_APPLE_TOKEN) ?: "")
    }

    /**
     * Each lazy lookup caches its first result, including null. These views must therefore be read
     * only after onCreateView has produced a view, because a later view is never looked up again.
     */
    private val btnRegisterAppleBack by lazy { view?.findViewById<View>(R.id.btn_registerApple_back) }
    private val radioGroupRegisterApple by lazy { view?.findViewById<RadioGroup>(R.id.radioGroup_registerApple) }
    private val radioButtonRegisterAppleHaveId by lazy { view?.findViewById<RadioButton>(R.id.radioButton_registerApple_haveId) }
    private val editTextRegisterAppleBindEmailInput by lazy { view?.findViewById<EditText>(R.id.editText_registerApple_bindEmailInput) }
    private val btnRegisterAppleSubmit by lazy { view?.findViewById<View>(R.id.btn_registerApple_submit) }
    private val radioButtonRegisterAppleNewUser by lazy { view?.findViewById<View>(R.id.radioButton_registerApple_newUser) }
    private val containerRegisterAppleOtpVerify by lazy { view?.findViewById<View>(R.id.container_registerApple_otpVerify) }

    private var signUpAppleCallback: SignUpWithAppleCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attaching context must implement SignUpWithAppleCallback, or this cast throws
        // ClassCastException.
        signUpAppleCallback = context as SignUpWithAppleCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_kdancloud_register_apple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnRegisterAppleBack?.setOnClickListener {
            dismiss()
        }

        // Leaving the existing-account option empties and unfocuses the email field, so an earlier
        // address is not kept for a later bind.
        radioGroupRegisterApple?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != radioButtonRegisterAppleHaveId?.id) {
                editTextRegisterAppleBindEmailInput?.text = SpannableStringBuilder("")
                editTextRegisterAppleBindEmailInput?.clearFocus()
            }
        }
        
        // Touching the email field selects the "existing account" option
        editTextRegisterAppleBindEmailInput?.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            // The touch is forwarded to the field by hand and then consumed with true. The field
            // still handles focus and cursor placement, and the radio selection moves to the
            // existing-account option.
            radioGroupRegisterApple?.check(R.id.radioButton_registerApple_haveId)
            true
        }

        btnRegisterAppleSubmit?.setOnClickListener {
            // If neither option matches, for example when nothing is checked (-1), submit does
            // nothing.
            when (radioGroupRegisterApple?.checkedRadioButtonId) {
                radioButtonRegisterAppleHaveId?.id -> {
                    val email = editTextRegisterAppleBindEmailInput?.text.toString()
                    // Empty or malformed addresses stop here with a toast, and no code is
                    // requested.
                    if (!isValidEmail(email)) {
                        Toast.makeText(context, R.string.invalid_email_address, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    viewModel.sendOtpToUser(email)
                }
                radioButtonRegisterAppleNewUser?.id -> viewModel.registerNewUser()
            }
        }

        containerRegisterAppleOtpVerify?.findViewById<ImageView?>(R.id.btn_otpVerify_back)?.setOnClickListener {
            viewModel.setVerifyOtpViewVisible(false)
        }

        containerRegisterAppleOtpVerify?.findViewById<TextView?>(R.id.tv_otpVerify_done)?.setOnClickListener {
            val otpCode = containerRegisterAppleOtpVerify?.findViewById<TextView?>(R.id.et_otpVerify_otpInput)?.text.toString()
            if (otpCode.isEmpty()) {
                // An empty code shows an error in the panel and skips bindAccount.
                containerRegisterAppleOtpVerify?.findViewById<TextView>(R.id.tv_otpVerify_error)?.setText(R.string.errorPwd)
                return@setOnClickListener
            }

            viewModel.bindAccount(otpCode)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // The observer is bound to viewLifecycleOwner, so it stops with the view. Every event is
        // passed to onEventConsumed after its branch runs, including event types not matched here.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SignUpWithAppleViewModel.Event.OnLoadingStart -> {
                    // A loading dialog is added only if none with this tag exists, so repeated
                    // start events do not stack dialogs. showNow commits at once, so the next
                    // lookup finds it.
                    childFragmentManager.findFragmentByTag(TAG_SIGN_UP_APPLE_LOADING_FRAGMENT) ?: LoadingDialogFragment().showNow(childFragmentManager, TAG_SIGN_UP_APPLE_LOADING_FRAGMENT)
                }
                is SignUpWithAppleViewModel.Event.OnLoadingFinish -> {
                    (childFragmentManager.findFragmentByTag(TAG_SIGN_UP_APPLE_LOADING_FRAGMENT) as? LoadingDialogFragment)?.dismiss()
                }
                is SignUpWithAppleViewModel.Event.OnBindSuc -> {
                    // The callback runs before dismiss, while the fragment is still attached.
                    signUpAppleCallback?.signUpAppleSuccess()
                    dismiss()
                }
                is SignUpWithAppleViewModel.Event.OnBindFailed -> Toast.makeText(context, R.string.kdan_cloud_module_bind_fail, Toast.LENGTH_SHORT).show()
                is SignUpWithAppleViewModel.Event.OnSendOtpSuc -> {
                    // The code input is cleared before the panel is shown, so a previously typed
                    // code does not carry over to the new one.
                    containerRegisterAppleOtpVerify?.findViewById<TextView>(R.id.et_otpVerify_otpInput)?.text = ""
                    viewModel.setVerifyOtpViewVisible(true)
                }
            }
            viewModel.onEventConsumed(it)
        })

        viewModel.bindAccountEmailLiveData.observe(viewLifecycleOwner, Observer {
            // The message uses viewModel.bindAccountEmail rather than the value passed to the
            // observer.
            containerRegisterAppleOtpVerify?.findViewById<TextView?>(R.id.tv_otpVerify_message)?.text =
                    getString(R.string.kdan_cloud_module_otp_code_sent_to, viewModel.bindAccountEmail)
        })

        viewModel.verifyOtpViewVisibleLiveData.observe(viewLifecycleOwner, Observer {
            // GONE hides the panel without keeping its space, and the form beneath it is shown
            // again.
            containerRegisterAppleOtpVerify?.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog content is set, which is why
        // it happens here, right after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Empty text is rejected before the address pattern is tried.
     */
    private fun isValidEmail(email: String) = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    interface SignUpWithAppleCallback {
        fun signUpAppleSuccess()
    }

    companion object {
        private const val TAG_SIGN_UP_APPLE_LOADING_FRAGMENT = "tagSignUpAppleLoadingFragment"
        private const val TAG_SIGN_UP_WITH_APPLE_FRAGMENT = "tagSignUpWithAppleFragment"
        private const val KEY_APPLE_TOKEN = "keyAppleToken"

        /**
         * The token is placed in the arguments before show, so the view model parameter can read
         * it once the fragment is created.
         */
        fun show(fragmentManager: FragmentManager, token: String) {
            SignUpWithAppleDialogFragment().run {
                arguments = Bundle().apply {
                    putString(KEY_APPLE_TOKEN, token)
                }
                show(fragmentManager, TAG_SIGN_UP_WITH_APPLE_FRAGMENT)
            }
        }
    }
}
