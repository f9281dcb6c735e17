/*
 * Shows the signed-in account's email, name and avatar, and offers account actions: a help hint,
 * contact by email, sharing the app, logout, profile editing and three external policy pages. User
 * data comes from the userInfo LiveData of AccountInfoViewModel, observed with the view lifecycle
 * so updates stop once the view is destroyed. The fragment also serves as the InputDialogFragment
 * listener and passes any non-empty email entered there to the view model. The binding is created
 * in onCreateView and must exist before any view is touched.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.databinding.ActivityProfileInfoBinding
import com.briribex.android.podsnote.screen.cloud.profileinfo.ProfileInfoActivity
import com.briribex.android.podsnote.screen.onboarding.OnBoardingActivity
import com.briribex.cloud.screen.accountInfo.AccountInfoViewModel
import com.briribex.cloud.screen.accountInfo.UserInfo
import com.briribex.cloud.screen.fragment.HintDialogFragment
import com.briribex.cloud.screen.fragment.InputDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountInfoFragment : Fragment(), InputDialogFragment.InputDialogListener {

    /**
     * The Koin view model is created on first access and scoped to this fragment.
     */
    private val accountInfoViewModel by lazy {
        getViewModel<AccountInfoViewModel>()
    }

    private var _binding: ActivityProfileInfoBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        binding.layoutProfileInfoAccountHelp.setOnClickListener {
            val hintDialogFragment = HintDialogFragment()
            hintDialogFragment.show(parentFragmentManager)
        }
        binding.layoutProfileInfoContactUs.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; with none
            // installed startActivity throws, caught here so nothing opens.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:support@notes.example")
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        // Sends the store listing as plain text through ACTION_SEND, so the user picks which app
        // receives it.
        binding.layoutProfileInfoShareWithFriend.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.example.notes"
                )
                type = "text/plain"
            }
            startActivity(sendIntent)
        }

        // The view model handles logout first. Then onboarding starts and the host activity
        // finishes, so pressing back does not return to this screen.
        binding.layoutProfileInfoLogout.setOnClickListener {
            accountInfoViewModel.onClickLogout()
            val intent = Intent(requireContext(), OnBoardingActivity::class.java)
            startActivity(intent)
            activity?.finish()
        }
        binding.cvProfileInfoEdit.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileInfoActivity::class.java))
        }
        // Each policy page opens in whichever app handles ACTION_VIEW for its web address.
        binding.tvProfileInfoTermsOfService.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://notes.example/terms_of_service")
            startActivity(intent)
        }
        binding.tvProfileInfoPrivacyPolicy.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://notes.example/privacy_policy")
            startActivity(intent)
        }
        binding.tvProfileInfoGoogleApiDisclosure.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://notes.example/google_api_disclosure")
            startActivity(intent)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        accountInfoViewModel.userInfo.observe(viewLifecycleOwner) {
            // Null values are skipped, so the fields keep whatever they last showed.
            if (it != null) {
                setUpUserInfo(it)
            }
        }
    }

    private fun setUpUserInfo(userInfo: UserInfo) {
        binding.tvProfileInfoUserEmail.text = userInfo.userEmail
        binding.tvProfileInfoUserName.text = userInfo.userName
        loadUserAvatar(userInfo.userIconUrl, userInfo.lastUpdateMills)
    }

    /**
     * A null or empty url leaves the current image untouched. The signature adds lastUpdate to
     * Glide's cache key, so a new avatar at the same URL is fetched again. For example, timestamps
     * 1000 and then 2000 give two separate cache entries.
     */
    private fun loadUserAvatar(url: String?, lastUpdate: Long) {
        if (!url.isNullOrEmpty()) {
            Glide.with(this)
                .load(url)
                .signature(ObjectKey(lastUpdate))
                .apply(RequestOptions().circleCrop())
                .into(binding.ivProfileInfoAvatar)
        }
    }

    private fun initToolBar() {
        // Assumes the host is MainActivity. The toolbar becomes its action bar, with the title
        // hidden and the up arrow shown.
        val mainActivity = activity as MainActivity
        mainActivity.setSupportActionBar(binding.toolBarProfileInfo)
        mainActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun inputListener(email: String) {
        // Empty input is ignored, and no update reaches the view model.
        if (email.isNotEmpty()) {
            accountInfoViewModel.modifyUserEmail(email)
        }
    }
}
