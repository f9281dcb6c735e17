/*
 * Abstract account screen that shows the user's profile, an animated credit balance, animated
 * storage usage and a filtered list of product subscriptions, all fed by observers on an injected
 * view model. onCreate sets the layout, then initView shows default values, wires the buttons and
 * asks the view model to refresh member info; the observers are registered after that. Most button
 * actions go to abstract hooks that a concrete subclass supplies. An email change flows from the
 * input dialog callback to the view model, and the view model's events then drive the loading
 * message, dialog dismissal and toasts, with every handled event reported back through
 * onEventConsumed.
 */
package com.briribex.cloud.screen.accountInfo

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.briribex.cloud.KdanProductGroup
import com.briribex.cloud.R
import com.briribex.cloud.screen.KdanCloudBaseActivity
import com.briribex.cloud.screen.fragment.HintDialogFragment
import com.briribex.cloud.screen.fragment.InputDialogFragment
import com.briribex.cloud.screen.profileInfo.ProfileInfoActivity
import com.briribex.util.ConvertUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat

abstract class AccountInfoActivity : KdanCloudBaseActivity(), InputDialogFragment.InputDialogListener {

    /**
     * Views are found lazily, on first use, so nothing here may be read before setContentView has
     * run in onCreate.
     */
    private val tv_accountInfo_creditBalance: TextView by lazy { findViewById(R.id.tv_accountInfo_creditBalance) }
    private val tv_accountInfo_subscriptionEmptyStateDescription: TextView by lazy { findViewById(R.id.tv_accountInfo_subscriptionEmptyStateDescription) }
    private val tv_accountInfo_usedStorage: TextView by lazy { findViewById(R.id.tv_accountInfo_usedStorage) }
    private val tv_accountInfo_email: TextView by lazy { findViewById(R.id.tv_accountInfo_email) }
    private val tv_accountInfo_userName: TextView by lazy { findViewById(R.id.tv_accountInfo_userName) }
    private val tv_accountInfo_percentOfUsedStorage: TextView by lazy { findViewById(R.id.tv_accountInfo_percentOfUsedStorage) }
    private val iv_accountInfo_userIcon: ImageView by lazy { findViewById(R.id.iv_accountInfo_userIcon) }
    private val rv_accountInfo_product: RecyclerView by lazy { findViewById(R.id.rv_accountInfo_product) }
    private val btn_accountInfo_back: View by lazy { findViewById(R.id.btn_accountInfo_back) }
    private val btn_accountInfo_edit: View by lazy { findViewById(R.id.btn_accountInfo_edit) }
    private val btn_accountInfo_logout: View by lazy { findViewById(R.id.btn_accountInfo_logout) }
    private val btn_accountInfo_accountHelp: View by lazy { findViewById(R.id.btn_accountInfo_accountHelp) }
    private val btn_accountInfo_upgradeOption: View by lazy { findViewById(R.id.btn_accountInfo_upgradeOption) }
    private val btn_accountInfo_submitReport: View by lazy { findViewById(R.id.btn_accountInfo_submitReport) }
    private val btn_accountInfo_termsOfService: View by lazy { findViewById(R.id.btn_accountInfo_termsOfService) }
    private val btn_accountInfo_privacyPolicy: View by lazy { findViewById(R.id.btn_accountInfo_privacyPolicy) }
    private val pb_accountInfo_percentOfUsedStorage: ProgressBar by lazy { findViewById(R.id.pb_accountInfo_percentOfUsedStorage) }
    private val view_accountInfo_subscriptionEmptyState: View by lazy { findViewById(R.id.view_accountInfo_subscriptionEmptyState) }

    /**
     * Obtained through Koin's viewModel delegate, so it is tied to this activity and kept across
     * configuration changes.
     */
    private val accountInfoViewModel: AccountInfoViewModel by viewModel()

    /**
     * Created on first access with the application context; initView attaches it together with the
     * layout manager below.
     */
    private val rvAdapter: ProductDetailsAdapter by lazy {
        ProductDetailsAdapter(applicationContext)
    }
    private val layoutManager: CustomLayoutManager by lazy { CustomLayoutManager(applicationContext) }

    /**
     * Subclass hooks. onClickLogout runs before the view model's own logout handling, and
     * onNeedToSyncReceipt is called when the view model emits the matching event.
     */
    protected abstract fun onClickLogout()
    protected abstract fun onClickUpgradeOption()
    protected abstract fun onClickSubmitReport()
    protected abstract fun onClickTermOfService(url: String)
    protected abstract fun onClickPrivacyPolicy(url: String)
    protected abstract fun onNeedToSyncReceipt()
    /**
     * The destination activity when user click edit button will direct to ProfileInfoActivity
     */
    protected abstract fun provideProfileInfoActivity(): Class<out ProfileInfoActivity>

    /**
     * Return to display the name of the application
     */
    protected abstract fun getAppName(): String

    /**
     * Return true if you want to display [KdanProductGroup] in recyclerview
     */
    protected abstract fun shouldDisplayProduct(kdanProductGroup: KdanProductGroup): Boolean

    /**
     * Default label for each product group, open so subclasses can rename them; refreshProductData
     * writes the result into each shown item. Because the when is used as a value with no else
     * branch, every new enum constant must get a branch here before the code compiles.
     */
    protected open fun getProductDisplayName(kdanProductGroup: KdanProductGroup): String {
        return when (kdanProductGroup) {
            KdanProductGroup.D365 -> "Document 365"
            KdanProductGroup.ALL_ACCESS_PACK -> "Creativity 365"
            KdanProductGroup.SIGNHERE_PRO -> "Signhere Pro"
            KdanProductGroup.WRITE_ON_VIDEO_PRO -> "Write-on Video Pro"
            KdanProductGroup.KDAN_CLOUD_STORAGE -> "Kdan Cloud"
            KdanProductGroup.SUBSCRIPTION_FOR_ANDROID -> "Subscription for Android"

            KdanProductGroup.AD_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE -> "Animation Desk Pro Android Permanent License"

            KdanProductGroup.NL_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE -> "NoteLedge Pro Android Permanent License"

            KdanProductGroup.WOV_PRO_PERMANENT_WITHOUT_CLOUD_STORAGE -> "Write-on Video Pro Android Permanent License"
        }
    }

    /**
     * Called back by the input dialog. An empty string is dropped and no request is made; any
     * non-empty text goes to the view model as given.
     */
    override fun inputListener(email: String) {
        if (email.isNotEmpty()) {
            accountInfoViewModel.modifyUserEmail(email)
        }
    }

    private fun setCreditBalance(value: Double) {
        // Counts the balance up from zero over 1.5 seconds. The Double is narrowed to Float first,
        // and each frame shows at most two decimals, so 3.456 ends as "3.46" and 12.0 as "12".
        val animation: ValueAnimator = ValueAnimator.ofFloat(0f, value.toFloat())
        animation.addUpdateListener { animation ->
            // set the creditBalance text
            val formatter = DecimalFormat("###.##")
            tv_accountInfo_creditBalance.text = formatter.format(animation.animatedValue)
        }
        animation.duration = 1500
        animation.start()
    }

    private fun loadUserAvatar(
        avatarUri: String?,
        lastUpdate: Long
    ) {
        // Nothing is loaded for a null or empty URI, so the image view keeps whatever it already
        // shows.
        if (avatarUri.isNullOrEmpty().not()) {

            val circularProgressDrawable = CircularProgressDrawable(applicationContext).apply {
                strokeWidth = 5f
                centerRadius = 30f
                setColorSchemeColors(ContextCompat.getColor(applicationContext, R.color.colorGreenLake))
                start()
            }
            // The lastUpdate timestamp is part of Glide's cache key, so a changed timestamp forces
            // a fresh load even when the URL stays the same; a spinner is shown until the
            // circle-cropped image arrives.
            Glide.with(this)
                .load(avatarUri)
                .signature(ObjectKey(lastUpdate))
                .apply(RequestOptions().circleCrop())
                .placeholder(circularProgressDrawable)
                .into(iv_accountInfo_userIcon)
        }
    }

    /**
     * Shows start values (balance 0, storage 1 of 1 bytes, which reads 100%) until the observers
     * deliver real data, wires every click handler, and starts the member info refresh.
     */
    private fun initView() {
        // default value for credit balance
        setCreditBalance(0.0)

        // default value for Percentage UsedStorage
        setPercentageOfUsedStorage(1, 1)

        rv_accountInfo_product.adapter = rvAdapter
        rv_accountInfo_product.layoutManager = layoutManager
        rv_accountInfo_product.isNestedScrollingEnabled = false

        btn_accountInfo_edit.setOnClickListener { startActivity(Intent(this, provideProfileInfoActivity())) }

        // click to edit profile
        iv_accountInfo_userIcon.setOnClickListener { startActivity(Intent(this, provideProfileInfoActivity())) }

        btn_accountInfo_edit.setOnClickListener { startActivity(Intent(this, provideProfileInfoActivity())) }
        btn_accountInfo_back.setOnClickListener { onBackPressed() }
        // logout
        btn_accountInfo_logout.setOnClickListener {
            // The subclass hook runs first, then the view model; the screen closes only when the
            // view model later emits OnLogout.
            onClickLogout()
            accountInfoViewModel.onClickLogout()
        }
        btn_accountInfo_accountHelp.setOnClickListener {
            val hintDialogFragment = HintDialogFragment()
            hintDialogFragment.show(supportFragmentManager)
        }
        // upgrade option
        btn_accountInfo_upgradeOption.setOnClickListener { onClickUpgradeOption() }
        // submit report
        btn_accountInfo_submitReport.setOnClickListener { onClickSubmitReport() }
        // Each legal link passes a URL from string resources to its hook, so the address can be
        // changed without touching the code.
        btn_accountInfo_termsOfService.setOnClickListener {
            val url = getString(R.string.termsOfServiceURL)
            onClickTermOfService(url)
        }
        btn_accountInfo_privacyPolicy.setOnClickListener {
            val url = getString(R.string.privacyPolicyURL)
            onClickPrivacyPolicy(url)
        }
        // Only starts the refresh; results come through the LiveData observers that onCreate
        // registers right after this method returns.
        accountInfoViewModel.refreshMemberPrivateInfo()
        // The no-subscription message is built from a format string with the subclass's app name
        // filled in.
        tv_accountInfo_subscriptionEmptyStateDescription.text = getString(
            R.string.kdan_cloud_module_account_info_no_subscription_description,
            getAppName()
        )
    }

    /**
     * Sizes are formatted by ConvertUtils, and the percentage uses float division and then
     * truncates, so 750 of 1000 bytes gives 75 and 999 of 1000 gives 99 rather than 100. A
     * fullStorage of zero must not reach this method; the storage observer swaps it for 1.
     */
    private fun setPercentageOfUsedStorage(usedStorage: Long = 1L, fullStorage: Long = 1L) {
        val usedStorageSize = ConvertUtils.byteToMemorySize(usedStorage)
        val fullStorageSize = ConvertUtils.byteToMemorySize(fullStorage)
        val usedStorageText = getString(
            R.string.kdan_cloud_module_account_info_space_used_condition,
            usedStorageSize,
            fullStorageSize
        )
        val percentage = ((usedStorage.toFloat() / fullStorage) * 100).toInt()
        tv_accountInfo_usedStorage.text = usedStorageText

        // The label uses ValueAnimator's default interpolator and the bar below uses
        // FastOutSlowIn, so the two reach the same final value after 1.5 seconds but can differ
        // along the way.
        val animator = ValueAnimator.ofInt(0, percentage).apply {
            addUpdateListener {
                tv_accountInfo_percentOfUsedStorage.text = "${it.animatedValue}%"
            }
            duration = 1500
        }

        animator.start()

        // set the percentage of progressBar
        val percentageProgressbarAnimator =
            ObjectAnimator.ofInt(pb_accountInfo_percentOfUsedStorage, PROGRESS_VALUE, percentage)
        // ObjectAnimator drives the bar through its "progress" property, meaning setProgress is
        // called on every frame.
        percentageProgressbarAnimator.duration = 1500
        percentageProgressbarAnimator.interpolator = FastOutSlowInInterpolator()
        percentageProgressbarAnimator.start()
    }

    /**
     * Keeps only the groups the subclass accepts and sets each kept item's display name. That name
     * is written into the ProductDetails objects themselves, so it also shows up on the same
     * objects held by the caller's list.
     */
    private fun refreshProductData(products: List<ProductDetails>) {
        val filteredProducts =
            products.filter { product -> shouldDisplayProduct(product.kdanProductGroup) }
                .toMutableList()
                .apply {
                    onEach { productDetails ->
                        productDetails.productDisplayName =
                            getProductDisplayName(productDetails.kdanProductGroup)
                    }
                }
        rvAdapter.submitList(filteredProducts)
        // The empty state is chosen from the incoming list before filtering: it shows only when no
        // products arrived at all.
        if (products.isEmpty()) {
            view_accountInfo_subscriptionEmptyState.isVisible = true
            rv_accountInfo_product.isVisible = false
        } else {
            view_accountInfo_subscriptionEmptyState.isVisible = false
            rv_accountInfo_product.isVisible = true
        }
    }

    /**
     * Email and name are shown as given; the avatar is handed on with its timestamp so a changed
     * picture is fetched again.
     */
    private fun setUpUserInfo(userInfo: UserInfo) {
        tv_accountInfo_email.text = userInfo.userEmail
        tv_accountInfo_userName.text = userInfo.userName
        loadUserAvatar(userInfo.userIconUrl, userInfo.lastUpdateMills)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because every lazy view lookup depends on it.
        setContentView(R.layout.activity_kdancloud_accountinfo)
        initView()
        // Null emissions are skipped and null entries are dropped before the list is filtered and
        // shown.
        accountInfoViewModel.getProductList().observe(this@AccountInfoActivity) { products ->
            if (products == null) return@observe
            refreshProductData(products.filterNotNull())
        }
        accountInfoViewModel.userInfo.observe(this) { user ->
            if (user == null) return@observe
            setUpUserInfo(user)
        }
        accountInfoViewModel.userStorageInfoData.observe(this) { result ->
            if (result == null) return@observe
            // set the percentage and progress of used storage
            val data = result.data
            // A full size of zero is replaced by 1 so the percentage never divides by zero; for
            // example, 0 used of 0 full shows 0%.
            setPercentageOfUsedStorage(
                data.usedStorage,
                if (data.fullStorage == 0L) 1 else data.fullStorage
            )
        }
        // Each new balance restarts the count-up from zero, so a later update animates again from
        // 0.
        accountInfoViewModel.getCreditBalance().observe(this) { result ->
            if (result == null) return@observe
            setCreditBalance(result)
        }
        // Null events are ignored. Each of the others is handled once and then passed back through
        // onEventConsumed.
        accountInfoViewModel.getEventLiveData().observe(this) { event ->
            if (event == null) return@observe
            when (event) {
                is AccountInfoViewModel.Event.OnModifyEmailStart -> {
                    showLoadingMessage()
                }
                is AccountInfoViewModel.Event.OnModifyEmailFinish -> {
                    dismissLoadingMessage()
                }
                is AccountInfoViewModel.Event.OnModifyEmailResponseSuc -> {
                    // A success, a failure and an already-existing email each run this same
                    // dismiss call and differ only in the toast they show.
                    InputDialogFragment().run {
                        dismiss(supportFragmentManager)
                    }
                    Toast.makeText(this, getString(R.string.email_link_send_success), Toast.LENGTH_SHORT).show()
                }
                is AccountInfoViewModel.Event.OnModifyEmailResponseFail -> {
                    InputDialogFragment().run {
                        dismiss(supportFragmentManager)
                    }
                    Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
                is AccountInfoViewModel.Event.OnModifyEmailResponseAlreadyExisted -> {
                    InputDialogFragment().run {
                        dismiss(supportFragmentManager)
                    }
                    Toast.makeText(
                        this,
                        getString(R.string.kdan_cloud_module_accountInfo_change_email_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is AccountInfoViewModel.Event.OnLogout -> {
                    // Logout ends this screen; onClickLogout has already run when the button was
                    // pressed.
                    finish()
                }
                is AccountInfoViewModel.Event.OnNeedToSyncReceipt -> {
                    onNeedToSyncReceipt()
                }
            }
            // Reached for every non-null event, since each branch of the when falls through to
            // here.
            accountInfoViewModel.onEventConsumed(event)
        }
    }

    companion object {
        /**
         * Property name used by ObjectAnimator, resolved to ProgressBar.setProgress.
         */
        private const val PROGRESS_VALUE = "progress"
    }
}
