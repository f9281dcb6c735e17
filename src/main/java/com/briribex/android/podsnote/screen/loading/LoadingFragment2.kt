/*
 * Shows a logo splash screen and, one second after the login state is known, sends the user to
 * onboarding, home, a YouTube note editor or a no-network page. The Compose content collects the
 * view model's login flow and schedules switchToNextPage on the main looper. setNextStep picks the
 * route from network status, login state and whether the launching intent's shared text starts
 * with the youtu.be prefix. The YouTube route is asynchronous: searchYouTubeInfo starts a lookup,
 * and view model events handled in onEvent chain that lookup into note creation and then
 * navigation to the editor.
 */
package com.briribex.android.podsnote.screen.loading

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import com.briribex.android.podsnote.util.NetworkUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadingFragment2 : Fragment() {

    enum class NextStep {
        ON_BOARDING,
        HOME,
        EDIT_YOUTUBE_NOTE,
        WITHOUT_NETWORK
    }

    private val viewModel: LoadingViewModel by viewModel()
    /**
     * Only a starting value; setNextStep overwrites it before switchToNextPage reads it.
     */
    private var nextStep: NextStep = NextStep.ON_BOARDING

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Tying disposal to the view lifecycle lets the DisposableEffect below run onDispose
            // when the view is destroyed, which cancels a pending navigation.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val isUserLogInState by viewModel.isUserLogIn().collectAsState()
                Box(
                    modifier = Modifier
                        .background(Color(0xFFFFFAF4)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_loading_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(154.dp, 208.dp)
                            .align(Alignment.Center)
                    )
                }
                // This runs once per login state value; a new value or the end of the view
                // removes the pending step, which navigates after one second with its state.
                DisposableEffect(isUserLogInState) {
                    val handler = Handler(Looper.getMainLooper())
                    val step = Runnable { switchToNextPage(isUserLogInState) }
                    handler.postDelayed(step, 1000)
                    onDispose { handler.removeCallbacks(step) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.refreshMemberPrivateInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops event delivery once the view is gone, matching
        // the lifetime of the Compose content.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer { onEvent(it) })
    }

    /**
     * The step is recomputed at the moment the delayed runnable fires, so network status is
     * checked then, not when the login value arrived.
     */
    private fun switchToNextPage(isUserInLogin: Boolean) {
        setNextStep(isUserInLogin)
        when (nextStep) {
            NextStep.ON_BOARDING -> {
                switchToOnBoarding()
            }
            NextStep.HOME -> {
                switchToHome()
            }
            NextStep.EDIT_YOUTUBE_NOTE -> {
                searchYouTubeInfo()
            }
            NextStep.WITHOUT_NETWORK -> {
                switchToWithoutNetworkPage()
            }
        }
    }

    private fun switchToHome() {
        val action =
            LoadingFragment2Directions.actionLoadingFragmentToHomeFragment()
        findNavController().navigate(action)
    }

    private fun switchToOnBoarding() {
        // Finishing the host activity makes onboarding replace it rather than sit above it in the
        // back stack.
        startActivity(Intent(context, OnBoardingActivity::class.java))
        activity?.finish()
    }

    private fun searchYouTubeInfo() {
        // Drop the youtu.be prefix to keep the video id
        activity?.intent?.getStringExtra(Intent.EXTRA_TEXT)?.substring(17)?.let {
            viewModel.searchYouTubeVideo(it)
        }
    }

    /**
     * isFirstAdd is false because this editor is opened from a shared link, not from the add-note
     * screen.
     */
    private fun switchToEditYouTube(projectId: Long) {
        val action = LoadingFragment2Directions
            .actionLoadingFragmentToYoutubeEditFragment(projectId = projectId, isFirstAdd = false)
        findNavController().navigate(action)
    }

    private fun switchToWithoutNetworkPage() {
        val action = LoadingFragment2Directions
            .actionLoadingFragmentToNetworkConnectionFragment()
        findNavController().navigate(action)
    }

    private fun setNextStep(isUserInLogin: Boolean) {
        // The network check comes first, so an offline device always goes to WITHOUT_NETWORK,
        // whatever the login state or shared link.
        if (NetworkUtil.isNetworkConnected(context)) {
            nextStep = if (isUserInLogin) {
                if (isOpenFromYouTube()) {
                    NextStep.EDIT_YOUTUBE_NOTE
                } else {
                    NextStep.HOME
                }
            } else {
                NextStep.ON_BOARDING
            }
        } else {
            nextStep = NextStep.WITHOUT_NETWORK
        }
    }

    private fun isOpenFromYouTube(): Boolean {
        // take(17) returns the whole string when it is shorter, so short text never matches; a
        // missing activity, intent or extra yields null, which also fails the comparison.
        return activity?.intent?.getStringExtra(Intent.EXTRA_TEXT)?.take(17) == YOUTUBE_VIDEO_URL
    }

    private fun onEvent(event: LoadingViewModel.Event?) {
        // A null event returns early and is not reported as consumed.
        if (event == null) {
            return
        }
        when (event) {
            is LoadingViewModel.Event.OnYoutubeVideoSearchFinish -> {
                // Adding the note is the second stage of the shared-link route; its finish event,
                // handled below, opens the editor.
                viewModel.addYoutubeNote(
                    event.videoId,
                    event.title,
                    event.author,
                    event.thumbnail
                )
            }
            is LoadingViewModel.Event.OnAddYoutubeNoteFinish -> {
                switchToEditYouTube(event.projectId)
            }
            is LoadingViewModel.Event.OnYoutubeNoteSearchFailed -> {
                switchToOnBoarding()
            }
            else -> {
                // Any other event type falls back to onboarding, the same as a failed lookup.
                switchToOnBoarding()
            }
        }
        // Every non-null event is marked consumed after its branch runs, including branches that
        // have already started navigation.
        viewModel.onEventConsumed(event)
    }

    companion object {
        /**
         * The prefix is 17 characters long, the count used by take(17) and substring(17) above.
         */
        const val YOUTUBE_VIDEO_URL = "https://youtu.be/"
    }
}
