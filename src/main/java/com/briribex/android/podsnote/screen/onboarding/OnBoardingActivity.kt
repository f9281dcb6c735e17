/*
 * Builds the onboarding screen in Compose and routes the user into account creation, sign-in, or
 * Google and Facebook sign-up. The screen has a three-page pager, two buttons that open other
 * activities, two icon buttons that hand off to SignUpViewModel, and a terms text. Each click
 * first logs the pager's current page through the logger and then acts. Outcomes of the
 * third-party flow come back through eventLiveData, which toggles the isShowProgress overlay,
 * shows toasts or navigates. onActivityResult offers each result to fbCallbackManager first, then
 * handles Google sign-in and bind-account results itself.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.auth.api.Auth
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.log.InspodLogger
import com.briribex.android.podsnote.screen.cloud.login.LoginActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterWithThirdPtyActivity
import com.briribex.cloud.screen.signup.SignUpViewModel
import com.briribex.cloud.screen.signup.SignUpWithThirdPtyActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject

class OnBoardingActivity : ComponentActivity() {

    companion object {
        /**
         * Request code that onActivityResult compares with requestCode to recognise a Google
         * sign-in result. fbCallbackManager is asked first, so a result it reports as handled
         * never reaches this check.
         */
        private const val RC_GOOGLE_SIGN_IN = 5566
        /**
         * Passed to SignUpWithThirdPtyActivity.startForResult in the OnEmailNotAvailable branch.
         * An OK result carrying this code finishes this activity.
         */
        private const val RC_BIND_ACCOUNT = 5567
    }

    /**
     * Resolved lazily through Koin on first access. The same instance receives the button clicks
     * and activity results, and is observed for events.
     */
    private val signUpViewModel: SignUpViewModel by inject()
    private val logger: InspodLogger by inject()

    /**
     * Only source of the loading overlay's visibility. It is set only by showLoadingMessage and
     * dismissLoadingMessage, which the event observer calls, and read in setContent through
     * collectAsState, so each change recomposes the screen.
     */
    private val isShowProgress = MutableStateFlow(false)

    @ExperimentalPagerApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val progressVisible by isShowProgress.collectAsState()
            // Starts on page 0 and is shared by the pager, the dots indicator and every click
            // handler, which read currentPage so the logged event names the page being shown.
            val pagerState = rememberPagerState(0)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color(getColor(R.color.background))),
            ) {
                // weight(1f) gives the pager all height left over after the buttons, divider row
                // and terms text are measured, so a longer text shrinks the pager rather than
                // pushing content off screen.
                OnBoardingViewPager(
                    modifier = Modifier
                        .weight(1f),
                    pagerState = pagerState,
                )
                OnBoardingButton(
                    getString(R.string.onboarding_create_account),
                    Color.White,
                    Color(getColor(R.color.primary_new)),
                    {
                        // Logging happens before startActivity, so the page recorded is the one
                        // visible when the button was tapped.
                        sentCreateAccountEvent(pagerState.currentPage)
                        startActivity(
                            Intent(
                                this@OnBoardingActivity,
                                RegisterActivity::class.java
                            )
                        )
                    },
                )
                Spacer(modifier = Modifier.size(12.dp))
                OnBoardingButton(
                    getString(R.string.onboarding_sign_in),
                    Color(getColor(R.color.primary_new)),
                    Color.White,
                    {
                        sentSignInEvent(pagerState.currentPage)
                        startActivity(
                            Intent(
                                this@OnBoardingActivity,
                                LoginActivity::class.java
                            )
                        )
                    },
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Two 60 by 0.5 dp boxes drawn as lines on either side of the label, centred
                // vertically so they line up with the middle of the text.
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Box(
                        modifier = Modifier
                            .size(60.dp, 0.5.dp)
                            .background(Color(getColor(R.color.gray_2)))
                            .align(Alignment.CenterVertically)
                    )
                    Text(
                        text = stringResource(R.string.onboarding_or_continue_with),
                        modifier = Modifier.padding(start = 48.dp, end = 48.dp),
                        color = Color(getColor(R.color.gray_2)),
                        fontSize = 11.sp,
                    )
                    Box(
                        modifier = Modifier
                            .size(60.dp, 0.5.dp)
                            .background(Color(getColor(R.color.gray_2)))
                            .align(Alignment.CenterVertically)
                    )

                }
                Spacer(modifier = Modifier.size(16.dp))
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    OnBoardingThirdPartyLogInButton(
                        R.drawable.ic_google,
                        {
                            sentSignInGoogleEvent(pagerState.currentPage)
                            // Hands this activity to the view model. The outcome arrives later
                            // through eventLiveData and, for results returned by other activities,
                            // through onActivityResult.
                            signUpViewModel.onClickGoogleLoginBtn(activity = this@OnBoardingActivity)
                        },
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    OnBoardingThirdPartyLogInButton(
                        R.drawable.ic_facebook,
                        {
                            sentSignInFacebookEvent(pagerState.currentPage)
                            signUpViewModel.onClickFacebookLoginBtn(activity = this@OnBoardingActivity)
                        },
                    )
                }

                Spacer(modifier = Modifier.size(16.dp))
                TermsOfServiceAndPrivacyPolicyText()
            }

            // Declared after the Column at the root of setContent, so when visible it is drawn on
            // top of every control.
            if (progressVisible) {
                // The clickable with no indication consumes taps on the tinted area, so buttons
                // underneath cannot be pressed while a request is running, and no ripple shows.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color(getColor(R.color.dark_blue_60)))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Block click event
                        },
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(getColor(R.color.primary_new)),
                    )
                }
            }
        }

        // Tied to this activity's lifecycle, so events are delivered only while the activity is at
        // least started.
        signUpViewModel.eventLiveData.observe(this) {

            // A null value carries no event and is returned early, so onEventConsumed is not
            // called for it.
            if (it == null) {
                return@observe
            }

            when (it) {
                is SignUpViewModel.RegisterResponse.OnStart -> {
                    // OnStart and OnFinish bracket the view model's work, and only these two
                    // branches and the else branch touch the overlay. A failure toast therefore
                    // leaves the overlay as OnFinish set it.
                    showLoadingMessage()
                }
                is SignUpViewModel.RegisterResponse.OnFinish -> {
                    dismissLoadingMessage()
                }
                is SignUpViewModel.RegisterResponse.OnRegisterSuc -> {
                    // Successful registration replaces onboarding with MainActivity, and finish()
                    // keeps back navigation from returning here.
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                is SignUpViewModel.RegisterResponse.OnRegisterFail -> {
                    Toast.makeText(
                        this,
                        R.string.kdan_cloud_module_register_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is SignUpViewModel.RegisterResponse.OnEmailNotAvailable -> {
                    // The third-party account has no usable email, so the token and secret are
                    // forwarded to RegisterWithThirdPtyActivity. Its result comes back in
                    // onActivityResult under RC_BIND_ACCOUNT.
                    SignUpWithThirdPtyActivity.startForResult(
                        this,
                        RegisterWithThirdPtyActivity::class.java,
                        it.thirdPty,
                        it.thirdPtyToken,
                        it.thirdPtySecret,
                        RC_BIND_ACCOUNT
                    )
                }
                is SignUpViewModel.RegisterResponse.OnEmailExisted -> {
                    Toast.makeText(
                        this,
                        R.string.kdan_cloud_module_register_email_existed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is SignUpViewModel.RegisterResponse.OnFbLoginFailed -> {
                    Toast.makeText(
                        this,
                        R.string.kdan_cloud_module_facebook_login_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> dismissLoadingMessage()
            }

            // Runs after every non-null event's branch, including OnRegisterSuc after finish() has
            // been called.
            signUpViewModel.onEventConsumed(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When fbCallbackManager reports the result as its own, nothing below runs and
        // super.onActivityResult is not called.
        if (signUpViewModel.fbCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }

        // Only an OK result with the Google code enters here. A cancelled Google result, for
        // example RC_GOOGLE_SIGN_IN with RESULT_CANCELED, falls to the else branch, shows no toast
        // and just goes to super.
        if (requestCode == RC_GOOGLE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            // An OK result without data is dropped silently.
            data ?: return
            val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // Comparing with true and false handles a null signInResult: null matches neither
            // branch, so no token is sent and no toast appears.
            if (signInResult?.isSuccess == true) {
                // A successful result whose account or idToken is null also sends nothing.
                signInResult.signInAccount?.idToken?.let {
                    signUpViewModel.onGoogleLogIn(token = it)
                }
            } else if (signInResult?.isSuccess == false) {
                Toast.makeText(
                    this,
                    R.string.kdan_cloud_module_google_login_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // After RegisterWithThirdPtyActivity returns OK the binding has finished elsewhere, so
            // onboarding closes. A cancelled bind leaves the user here.
            if (requestCode == RC_BIND_ACCOUNT && resultCode == Activity.RESULT_OK) {
                finish()
            }
            // Reached for every result in this branch, including the bind-account case after
            // finish().
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Writing the flow's value recomposes the content through collectAsState, which shows the
     * overlay.
     */
    private fun showLoadingMessage() {
        isShowProgress.value = true
    }

    private fun dismissLoadingMessage() {
        isShowProgress.value = false
    }

    @ExperimentalPagerApi
    @Composable
    fun OnBoardingViewPager(modifier: Modifier, pagerState: PagerState) {
        Box(
            modifier = modifier
                .padding(bottom = 24.dp)
        ) {
            // count must stay in step with the page branches below, the dots when, and the
            // three-way page mapping in each sent*Event method. A fourth page would render empty
            // and log as page 1.
            HorizontalPager(
                count = 3,
                modifier = Modifier
                    .fillMaxWidth(),
                state = pagerState,
            ) { page ->
                when (page) {
                    // Pages 0 and 1 crop the image to fill the pager. Page 2 uses FillWidth
                    // instead, so its image keeps its aspect ratio across the full width.
                    0 -> Box {
                        val painter = painterResource(id = R.drawable.ic_img_onboarding_page_1)
                        Image(
                            painter = painter,
                            contentScale = ContentScale.Crop,
                            contentDescription = null
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(48.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.onboarding_page1_title),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = Color(getColor(R.color.primary)),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.size(12.dp))

                            Text(
                                text = stringResource(id = R.string.onboarding_page1_subtitle),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = Color(getColor(R.color.primary)),
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    1 -> Box {
                        val painter = painterResource(id = R.drawable.ic_img_onboarding_page_2)
                        Image(
                            painter = painter,
                            contentScale = ContentScale.Crop,
                            contentDescription = null
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(50.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.onboarding_page2_title),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = Color(getColor(R.color.primary)),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    2 -> Box {
                        val painter = painterResource(id = R.drawable.ic_img_onboarding_page_3)
                        Image(
                            painter = painter,
                            contentScale = ContentScale.FillWidth,
                            contentDescription = null
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(50.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.onboarding_page3_title),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = Color(getColor(R.color.primary)),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

            // The indicator is one of three whole images rather than separate dots, chosen by
            // currentPage. It changes only once the pager settles on a new current page.
            when (pagerState.currentPage) {
                0 -> Image(
                    painter = painterResource(id = R.drawable.ic_onboarding_page_dots_1),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 17.dp),
                    contentDescription = null
                )
                1 -> Image(
                    painter = painterResource(id = R.drawable.ic_onboarding_page_dots_2),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 17.dp),
                    contentDescription = null
                )
                2 -> Image(
                    painter = painterResource(id = R.drawable.ic_onboarding_page_dots_3),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 17.dp),
                    contentDescription = null
                )
            }
        }
    }

    @Composable
    fun OnBoardingButton(
        text: String,
        textColor: Color,
        backgroundColor: Color,
        onClick: Runnable
    ) {
        // Material's Button takes its default shape from MaterialTheme.shapes.small, so overriding
        // small only inside this nested theme rounds these buttons to 15 dp without changing other
        // components.
        val shape = MaterialTheme.shapes.copy(small = RoundedCornerShape(15.dp))
        MaterialTheme(shapes = shape) {
            // onClick is a Runnable, so the lambdas passed from setContent are converted to it and
            // wrapped back into a Kotlin lambda here.
            Button(
                onClick = { onClick.run() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp)
                    .defaultMinSize(minHeight = 45.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
                content = {
                    Text(
                        text = text,
                        fontSize = 14.sp,
                        color = textColor
                    )
                }
            )
        }
    }

    @Composable
    fun OnBoardingThirdPartyLogInButton(
        drawableId: Int,
        onClick: Runnable
    ) {
        // A 44 dp card with 12 dp padding on each side leaves a 20 dp square (44 − 24) for the
        // icon. The clickable sits on the card's own modifier, so the whole rounded tile responds.
        Card(
            shape = RoundedCornerShape(16.dp),
            elevation = 2.dp,
            modifier = Modifier
                .size(44.dp)
                .clickable {
                    onClick.run()
                }
        ) {
            Image(
                painter = painterResource(drawableId),
                modifier = Modifier
                    .padding(12.dp),
                contentDescription = null,
            )
        }
    }

    @Composable
    fun TermsOfServiceAndPrivacyPolicyText() {
        // Only annotations with these tags react to a tap. Any other annotation at the same offset
        // is ignored.
        val tags = listOf("TermsOfService", "PrivacyPolicy")
        val text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color(getColor(R.color.dark_blue_70)),
                    fontSize = 11.sp,
                )
            ) {
                append(getString(R.string.onboarding_term_of_service_and_privacy_policy_part_1))
            }
            // The annotation covers only the text appended between this push and the matching
            // pop(), so its start and end span exactly the underlined terms label.
            pushStringAnnotation(tag = "TermsOfService", annotation = "https://app.example/terms_of_service")
            withStyle(
                style = SpanStyle(
                    color = Color(getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(getString(R.string.onboarding_term_of_service))
            }
            pop()
            withStyle(
                style = SpanStyle(
                    color = Color(getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp,
                )
            ) {
                append(getString(R.string.onboarding_term_of_service_and_privacy_policy_part_2))
            }
            pushStringAnnotation(tag = "PrivacyPolicy", annotation = "https://app.example/privacy_policy")
            withStyle(
                style = SpanStyle(
                    color = Color(getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(getString(R.string.onboarding_privacy_policy))
            }
            pop()
            withStyle(
                style = SpanStyle(
                    color = Color(getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp,
                )
            ) {
                append(getString(R.string.onboarding_term_of_service_and_privacy_policy_part_3))
            }
        }

        // The offset is the character index under the tap. getStringAnnotations(offset, offset)
        // returns the annotations whose range contains it, so taps on the plain parts find none
        // and do nothing.
        ClickableText(
            text = text,
            modifier = Modifier.padding(start = 60.dp, top = 11.dp, end = 60.dp, bottom = 24.dp),
            style = TextStyle(textAlign = TextAlign.Center),
            onClick = { offset ->
                text.getStringAnnotations(offset, offset)
                    .firstOrNull { tags.contains(it.tag) }
                    ?.let {
                        try {
                            // The toast shows the annotated text itself, for example the
                            // privacy-policy label when that span is tapped, not the annotation's
                            // stored value.
                            Toast.makeText(
                                this@OnBoardingActivity,
                                text.substring(it.start, it.end),
                                Toast.LENGTH_SHORT,
                            ).show()
                        } catch (exception: Exception) {
                            Toast.makeText(
                                this@OnBoardingActivity,
                                text.substring(it.start, it.end),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
            }
        )
    }

    /**
     * Maps the pager page to one of three string values. Any other page falls back to the first,
     * for example page 2 gives epv_Account_Banner3 and page 5 gives epv_Account_Banner1. The three
     * sent*Event methods below follow the same pattern with their own value strings.
     */
    private fun sentCreateAccountEvent(page: Int) {
        val value = when (page) {
            0 -> getString(R.string.epv_Account_Banner1)
            1 -> getString(R.string.epv_Account_Banner2)
            2 -> getString(R.string.epv_Account_Banner3)
            else -> getString(R.string.epv_Account_Banner1)
        }
        // Every onboarding click uses the same ep_Btn_Click key and e_Type_Onboarding type, so the
        // events differ only in the value string.
        val key = getString(R.string.ep_Btn_Click)
        val type = getString(R.string.e_Type_Onboarding)
        sentEventToFirebase(key, value, type)
    }

    private fun sentSignInEvent(page: Int) {
        val value = when (page) {
            0 -> getString(R.string.epv_SignIn_Banner1)
            1 -> getString(R.string.epv_SignIn_Banner2)
            2 -> getString(R.string.epv_SignIn_Banner3)
            else -> getString(R.string.epv_SignIn_Banner1)
        }
        val key = getString(R.string.ep_Btn_Click)
        val type = getString(R.string.e_Type_Onboarding)
        sentEventToFirebase(key, value, type)
    }

    private fun sentSignInGoogleEvent(page: Int) {
        val value = when (page) {
            0 -> getString(R.string.epv_Google_Banner1)
            1 -> getString(R.string.epv_Google_Banner2)
            2 -> getString(R.string.epv_Google_Banner3)
            else -> getString(R.string.epv_Google_Banner1)
        }
        val key = getString(R.string.ep_Btn_Click)
        val type = getString(R.string.e_Type_Onboarding)
        sentEventToFirebase(key, value, type)
    }

    private fun sentSignInFacebookEvent(page: Int) {
        val value = when (page) {
            0 -> getString(R.string.epv_Facebook_Banner1)
            1 -> getString(R.string.epv_Facebook_Banner2)
            2 -> getString(R.string.epv_Facebook_Banner3)
            else -> getString(R.string.epv_Facebook_Banner1)
        }
        val key = getString(R.string.ep_Btn_Click)
        val type = getString(R.string.e_Type_Onboarding)
        sentEventToFirebase(key, value, type)
    }

    /**
     * Wraps the single key and value in a new Bundle and passes it to logger.log under the given
     * type. Each call creates its own bundle, so no state is shared between events.
     */
    private fun sentEventToFirebase(key: String, value: String, type: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        logger.log(type, bundle)
    }
}
