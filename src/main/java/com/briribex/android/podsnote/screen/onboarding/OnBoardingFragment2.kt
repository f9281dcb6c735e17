/*
 * Builds an onboarding screen entirely in Jetpack Compose inside a ComposeView that the fragment
 * returns as its root view. onCreateView stacks a three-page swipeable intro, two full-width
 * account buttons, an "or continue with" divider, a row of icon buttons and a terms notice, top to
 * bottom. The helper composables are member functions, so they can read colors through
 * requireContext(), which works only while the fragment is attached. Click handlers are passed as
 * Runnables and run inside Compose click callbacks, and the terms text maps a tap offset back to
 * tagged spans to open a link.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.cloud.login.LoginActivity
import com.briribex.android.podsnote.screen.cloud.register.RegisterActivity

/**
 * Holds no fields or arguments, so every composition rebuilds the UI from resources and the
 * fragment's context alone.
 */
class OnBoardingFragment2 : Fragment() {
    /**
     * The expression body returns the ComposeView itself as the root view, so no layout is
     * inflated and inflater and container are not needed; a new ComposeView is made each time the
     * view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner
        // is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        // The content lambda captures the fragment, so its getString, getColor and startActivity
        // calls go through this fragment instance.
        setContent {
            // Start alignment means children hug the left edge unless they align themselves, which
            // is why the two Rows below use CenterHorizontally.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                OnBoardingViewPager()
                // Labels are read with getString and colors with getColor, then wrapped as Compose
                // Color from the packed ARGB int.
                OnBoardingButton(text = requireContext().getString(R.string.onboarding_join_page_create_account), textColor = Color.White, backgroundColor = Color(requireContext().getColor(R.color.primary_new))) {
                    startActivity(Intent(context, RegisterActivity::class.java))
                }
                // Inside a Column only the height of this square spacer matters, giving an 11dp
                // vertical gap.
                Spacer(Modifier.size(11.dp))
                // Colors are inverted from the button above: white fill with primary_new text. It
                // is labelled for logging in and starts
                // LoginActivity.
                OnBoardingButton(text = requireContext().getString(R.string.onboarding_sign_in), textColor = Color(requireContext().getColor(R.color.primary_new)), backgroundColor = Color.White) {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
                Spacer(Modifier.size(11.dp))
                Row(modifier = Modifier.align(alignment = Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // A 60 by 0.5 dp filled Box draws a hairline, centered on the text's vertical
                    // middle; the row is 60 + 48 + text + 48 + 60 dp wide.
                    Box(Modifier.size(60.dp, 0.5.dp).background(color = Color(requireContext().getColor(R.color.gray_2))).align(alignment = Alignment.CenterVertically))
                    Text(
                        text = "or continue with",
                        modifier = Modifier.padding(start = 48.dp, end = 48.dp), color = Color(requireContext().getColor(R.color.gray_2)), fontSize = 11.sp,
                    )
                    Box(Modifier.size(60.dp, 0.5.dp).background(color = Color(requireContext().getColor(R.color.gray_2))).align(alignment = Alignment.CenterVertically))
                }
                Spacer(Modifier.size(11.dp))
                Row(modifier = Modifier.align(alignment = Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Three 44dp cards with two 16dp spacers make the row 3 × 44 + 2 × 16 = 164dp
                    // wide before centering.
                    OnBoardingThirdPartyLogInButton(R.drawable.ic_google) {
                        startActivity(Intent(context, OnBoardingActivity::class.java))
                    }
                    Spacer(Modifier.size(16.dp))
                    OnBoardingThirdPartyLogInButton(R.drawable.ic_facebook) {}
                    Spacer(Modifier.size(16.dp))
                    OnBoardingThirdPartyLogInButton(R.drawable.ic_google) {}
                }
                // Placed last, so the legal notice sits below the icon row with its own 11dp top
                // padding.
                TermsOfServiceAndPrivacyPolicyText()
            }
        }
    }

    /**
     * The opt-in is needed because the accompanist HorizontalPager is marked with
     * ExperimentalPagerApi.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun OnBoardingViewPager() {
        // count = 3 gives page indexes 0 to 2, each passed to the lambda to pick a layout through
        // the when below.
        HorizontalPager(
            count = 3,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        ) { page ->
            when (page % 3) {
                0 -> {
                    // Box stacks children in order, so the image is drawn first and the text
                    // Column on top of it.
                    Box(Modifier, contentAlignment = Alignment.TopStart) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_img_onboarding_page_1),
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth
                        )
                        // The 48dp padding applies on every side, keeping the overlaid text inside
                        // the image area.
                        Column(
                            modifier = Modifier
                                .align(alignment = Alignment.TopCenter)
                                .padding(48.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.onboarding_join_page_title),
                                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                                color = Color(requireContext().getColor(R.color.primary)),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.size(12.dp))
                            Text(
                                text = stringResource(id = R.string.join_inspod_dialog_subtitle),
                                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                                color = Color(requireContext().getColor(R.color.primary)),
                                fontSize = 15.sp
                            )
                        }
                    }
                }
                // Pages 1 and 2 render the same composition: the second image with one bold 20sp
                // line instead of a title and subtitle.
                1, 2 -> {
                    Box(Modifier, contentAlignment = Alignment.TopStart) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_img_onboarding_page_2),
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth,
                        )
                        Column(
                            modifier = Modifier
                                .align(alignment = Alignment.TopCenter)
                                .padding(50.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.onboarding_join_page_subtitle),
                                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                                color = Color(requireContext().getColor(R.color.primary)),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The local MaterialTheme replaces only the small shape, which Button uses by default, giving
     * 15dp corners while colors and typography carry over from the enclosing theme.
     */
    @Composable
    fun OnBoardingButton(text: String, textColor: Color, backgroundColor: Color, onClick: Runnable) {
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(small = RoundedCornerShape(15.dp)),
        ) {
            // Because padding comes after fillMaxWidth and height, the slot spans the full width
            // but the drawn button is inset 50dp from each edge.
            Button(
                onClick = { onClick.run() }, modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(start = 50.dp, end = 50.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            ) {
                // 13sp label text; textColor is what makes the two callers' buttons look inverted.
                Text(text = text, color = textColor, fontSize = 13.sp)
            }
        }
    }

    @Composable
    fun OnBoardingThirdPartyLogInButton(drawableId: Int, onClick: Runnable) {
        // The 16dp corner radius on a 44dp card leaves a short straight edge of 44 − 2 × 16 = 12dp
        // per side.
        val cardShape = RoundedCornerShape(16.dp)
        // clickable sits on the Card's modifier, so the whole 44dp square responds to taps.
        Card(
            modifier = Modifier
                .size(44.dp)
                .clickable { onClick.run() },
            shape = cardShape,
        ) {
            // 13dp padding on each side leaves 44 − 26 = 18dp for the icon itself.
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.padding(13.dp),
            )
        }
    }

    @Composable
    fun TermsOfServiceAndPrivacyPolicyText() {
        // The same tag strings label the spans when built and select them on tap, so they must
        // stay in sync.
        val tag1 = "TermsOfService"
        val tag2 = "PrivacyPolicy"
        // Segments are appended in reading order; the plain and bold styles differ only in weight
        // and underline.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color(requireContext().getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp
                )
            ) {
                append("By signing up, you agree to our ")
            }
            // pushStringAnnotation starts a range that covers all text appended until the matching
            // pop(), here exactly "Terms of Service " including its trailing space.
            pushStringAnnotation(
                tag = tag1,
                annotation = "https://www.vendor.example/zh-tw/terms_of_service"
            )
            withStyle(
                style = SpanStyle(
                    color = Color(requireContext().getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("Terms of Service ")
            }
            // Closing the range here keeps the following plain text from also matching the first
            // tag.
            pop()
            withStyle(
                style = SpanStyle(
                    color = Color(requireContext().getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp
                )
            ) {
                append("and that you have read our ")
            }
            // Opens the second range, which covers only "Privacy Policy." up to the pop below.
            pushStringAnnotation(
                tag = tag2,
                annotation = "https://www.vendor.example/zh-tw/privacy_policy"
            )
            withStyle(
                style = SpanStyle(
                    color = Color(requireContext().getColor(R.color.dark_blue_60)),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("Privacy Policy.")
            }
            // Every push is matched by a pop before the builder finishes, so the two ranges never
            // overlap.
            pop()
        }
        val tags = listOf(tag1, tag2)
        // The callback gets the character offset of the tap; querying with start and end both
        // equal to that offset returns the annotations whose range covers it.
        ClickableText(
            modifier = Modifier.padding(start = 60.dp, top = 11.dp, end = 60.dp),
            text = annotatedString, onClick = { offset ->
                tags.forEach { tag ->
                    annotatedString.getStringAnnotations(tag = tag, start = offset, end = offset)
                        .firstOrNull()?.let { annotation ->
                        val intent = Intent()
                        // ACTION_VIEW with the annotation's string as data lets the system pick a
                        // handler for the address; if none exists, startActivity throws
                        // ActivityNotFoundException.
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(annotation.item)
                        startActivity(intent)
                    }
                }
            })
    }
}
