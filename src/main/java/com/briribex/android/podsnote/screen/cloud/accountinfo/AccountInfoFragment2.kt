/*
 * Draws an account screen entirely in Compose and sends its buttons and links to handler methods
 * on the same fragment. The composition collects the view model's userInfo LiveData as a
 * Flow-backed State. It fills the header, name and e-mail texts from that state and passes the
 * state on to ProfileIconContent. Each click either starts an activity through an Intent (edit
 * profile, onboarding, mail, share, web pages) or calls the view model (logout). inputListener is
 * the only path that feeds data back: a non-empty e-mail from the input dialog goes to
 * modifyUserEmail, and the screen updates only if userInfo later emits a new value.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.cloud.profileinfo.ProfileInfoActivity
import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import com.briribex.cloud.screen.accountInfo.AccountInfoViewModel
import com.briribex.cloud.screen.accountInfo.UserInfo
import com.briribex.cloud.screen.fragment.InputDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Account screen drawn fully in Compose inside a ComposeView. As InputDialogListener it takes the
 * new e-mail from the input dialog.
 */
class AccountInfoFragment2 : Fragment(), InputDialogFragment.InputDialogListener {
    /**
     * Koin's viewModel() delegate is lazy and scoped to this fragment, so the first access happens
     * inside setContent or a click handler. After that, the same instance is reused for this
     * fragment's lifetime.
     */
    private val accountInfoViewModel: AccountInfoViewModel by viewModel()

    /**
     * The whole UI is built here as a ComposeView, so no XML layout is inflated and onViewCreated
     * has nothing to bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposing when viewLifecycleOwner is destroyed ends the composition and its userInfo
        // collection together with the fragment's view. This holds even while the fragment itself
        // stays alive on the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        // Everything in this lambda recomposes when currentUser changes. The pieces that read it
        // are the name and e-mail texts and ProfileIconContent through the passed State.
        setContent {
            // asFlow turns the LiveData into a Flow, and collectAsState collects it for as long as
            // this composition lives. The initial UserInfo is what gets rendered until the
            // LiveData delivers its first value.
            val currentUserState = accountInfoViewModel.userInfo
                .asFlow()
                .collectAsState(initial = UserInfo(",","","",0))
            // Reading through the by delegate reads currentUserState.value, so each Text that uses
            // currentUser subscribes to new UserInfo emissions.
            val currentUser by currentUserState

            // The top content and the footer are both children of this full-size Box, not stacked
            // in a Column. The footer is therefore placed on its own at BottomStart, independently
            // of how tall the upper Column grows.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(0xFFFCFBFC)),
                contentAlignment = Alignment.TopStart,
                ) {
                //-#- profile decor img
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Children of this Box are drawn in order, so the decor image is painted first
                    // and the back arrow, title and avatar card are layered on top of it.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,

                        ) {
                        // With fillMaxWidth and ContentScale.Crop, the image is scaled to cover
                        // the full width, and any part that overflows the bounds is cut off
                        // instead of letterboxed.
                        Image(
                            painter = painterResource(R.drawable.ic_img_member_deocr),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                        // The back arrow has no screen of its own to close, so it delegates to the
                        // hosting activity's onBackPressed. A 12dp padding offsets it from the
                        // top-left corner.
                        Image(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 12.dp, top = 12.dp)
                                .clickable { requireActivity().onBackPressed() },
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        // The title is placed with align(TopCenter) within the same Box and shares
                        // the arrow's 12dp top padding, so the two sit on one line.
                        Text(
                            text = stringResource(R.string.profile_info_account),
                            modifier = Modifier
                                .align(alignment = Alignment.TopCenter)
                                .padding(top = 12.dp),
                            color = Color(0xFFFFFFFF),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        //-#- user thumbnail
                        Card(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(alignment = Alignment.TopCenter)
                                .padding(top = 85.dp),
                            shape = CircleShape,
                            backgroundColor = Color(0xFFFFFFFF),
                            border = BorderStroke(4.dp, Color(0xFFFCFBFC)),
                            elevation = 0.dp
                        ) {
                            // ProfileIconContent receives the State object, not the unwrapped
                            // UserInfo, so it can read the value itself. The value it returns is
                            // invoked immediately inside the circular Card's content.
                            ProfileIconContent(currentUserState)()
                        }
                    }
                    //-#- user name
                    Text(
                        text = currentUser.userName ?: "",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .padding(top = 16.dp),
                        color = Color(0xFF002143),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    //-#- user email
                    Text(
                        text = currentUser.userEmail ?: "",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .padding(top = 8.dp),
                        color = Color(0xFF989BA3),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    //-#- button - edit profile
                    Card(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .padding(top = 16.dp),
                        shape = RoundedCornerShape(100.dp),
                        backgroundColor = Color(0xFFFFFFFF),
                        border = BorderStroke(1.dp, Color(0xFFF4F4F4)),
                        elevation = 8.dp,
                    ) {
                        // EditProfileContent receives this fragment instance, which gives it
                        // access to the fragment's internal handlers. The value it returns is
                        // invoked inside the rounded Card.
                        EditProfileContent(this@AccountInfoFragment2)()
                    }
                    //-#- button - contact us
                    Row(
                        modifier = Modifier
                            .padding(start = 18.dp, top = 45.dp)
                            .clickable { onClickBtnContactUs() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(R.drawable.ic_headset), contentDescription = "")
                        // The 20dp spacer sets the gap between icon and label, and the share and
                        // log-out rows repeat the same spacing.
                        Spacer(Modifier.width(20.dp))
                        Text(
                            text = stringResource(R.string.profile_info_contact_us),
                            color = Color(0xFF002143),
                            fontSize = 16.sp,
                        )
                    }
                    //-#- button - share with friend
                    Row(
                        modifier = Modifier
                            .padding(start = 18.dp, top = 24.dp)
                            .clickable { onClickBtnShareWithFriend() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(R.drawable.ic_member_share), contentDescription = "")
                        Spacer(Modifier.width(20.dp))
                        Text(
                            text = stringResource(R.string.profile_info_share_with_friend),
                            color = Color(0xFF002143),
                            fontSize = 16.sp,
                        )
                    }
                    //-#- button - log out
                    Row(
                        modifier = Modifier
                            .padding(start = 18.dp, top = 24.dp)
                            .clickable { onClickBtnLogOut() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(painter = painterResource(R.drawable.ic_logout), contentDescription = "")
                        Spacer(Modifier.width(20.dp))
                        // Kotlin's String.uppercase() is locale-independent, so the log-out label
                        // is capitalised the same way whatever the device language.
                        Text(
                            text = stringResource(R.string.profile_info_log_out).uppercase(),
                            color = Color(0xFFFF795B),
                            fontSize = 16.sp,
                        )
                    }
                }
                //-#- footer
                Column(
                    modifier = Modifier.align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //-#- app version
                    val appName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    // appName holds the package's versionName, read from PackageManager on every
                    // composition of this footer. With a versionName of 1.4.0, this Text shows
                    // Inspod v1.4.0.
                    Text(
                        text = "Inspod v${appName}",
                        modifier = Modifier.padding(start = 18.dp),
                        color = Color(0x99002143),
                        fontSize = 11.sp,
                    )
                    //-#- year
                    Text(
                        text = "©2009-2022 Acme Widgets Inc.",
                        modifier = Modifier.padding(start = 18.dp),
                        color = Color(0x99002143),
                        fontSize = 11.sp,
                    )
                    // The "and" separators set no fontSize, so they use the default text size,
                    // while the three underlined links are 11sp.
                    Row(
                        modifier = Modifier.padding(start = 18.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        //-#- text - terms of service
                        Text(
                            text = stringResource(R.string.profile_info_terms_of_service),
                            modifier = Modifier.clickable { onClickTextTermsOfService() },
                            color = Color(0xFFFF795B),
                            fontSize = 11.sp,
                            style = TextStyle(textDecoration = TextDecoration.Underline)
                        )
                        //-#- text - "and"
                        Text(
                            text = stringResource(R.string.profile_info_and),
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                            color = Color(0x99002143),
                        )
                        //-#- text - privacy policy
                        Text(
                            text = stringResource(R.string.profile_info_privacy_policy),
                            modifier = Modifier.clickable { onClickTextPrivacyPolicy() },
                            color = Color(0xFFFF795B),
                            fontSize = 11.sp,
                            style = TextStyle(textDecoration = TextDecoration.Underline)
                        )
                        //-#- text - "and"
                        Text(
                            text = stringResource(R.string.profile_info_and),
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                            color = Color(0x99002143),
                        )
                        //-#- text - google api disclosure
                        Text(
                            text = stringResource(R.string.profile_info_google_api_disclosure),
                            modifier = Modifier.clickable { onClickTextGoogleApiDisclosure() },
                            color = Color(0xFFFF795B),
                            fontSize = 11.sp,
                            style = TextStyle(textDecoration = TextDecoration.Underline)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the superclass call runs here because all views are created as Compose content in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This uses an explicit Intent to ProfileInfoActivity without finishing the current activity,
     * so Back returns to this screen.
     */
    internal fun onClickBtnEditProfile() {
        startActivity(Intent(requireContext(), ProfileInfoActivity::class.java))
    }

    internal fun onClickBtnContactUs() {
        // ACTION_SENDTO with a mailto URI restricts the chooser to email apps. If no app handles
        // it, startActivity throws ActivityNotFoundException, caught here so nothing opens.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:support@app.example")
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * ACTION_SEND with type text/plain and EXTRA_TEXT lets the system offer apps that accept
     * shared text. The extra carries the store listing URL for this package.
     */
    internal fun onClickBtnShareWithFriend() {
        var sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.briribex.android.podsnote")
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    /**
     * logout runs on the view model before the onboarding activity is launched. No intent flags
     * are set and the current activity is not finished here, so it remains on the back stack.
     */
    internal fun onClickBtnLogOut() {
        accountInfoViewModel.onClickLogout()
        startActivity(Intent(requireContext(), OnBoardingActivity::class.java))
    }

    /**
     * ACTION_VIEW with an https URI is resolved to an app that can show web pages. The
     * privacy-policy and API-disclosure handlers below follow the same pattern and differ only in
     * the path.
     */
    internal fun onClickTextTermsOfService() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://app.example/terms_of_service")
        startActivity(intent)
    }

    /**
     * This is the same ACTION_VIEW pattern as the terms handler, with only the path changed.
     */
    internal fun onClickTextPrivacyPolicy() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://app.example/privacy_policy")
        startActivity(intent)
    }

    /**
     * This is also the same ACTION_VIEW pattern, and the only difference is the path.
     */
    internal fun onClickTextGoogleApiDisclosure() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://app.example/google_api_disclosure")
        startActivity(intent)
    }

    /**
     * The new e-mail typed into the input dialog (opened from the account help dialog) is sent as
     * an e-mail change; empty input is ignored.
     */
    override fun inputListener(email: String) {
        // Only the exact empty string is rejected. A whitespace-only input such as " " passes the
        // check and reaches modifyUserEmail unchanged.
        if (email.isNotEmpty()) {
            // No result is read back here. The new address appears on screen only if the view
            // model updates userInfo, which the composition is collecting.
            accountInfoViewModel.modifyUserEmail(email)
        }
    }
}
