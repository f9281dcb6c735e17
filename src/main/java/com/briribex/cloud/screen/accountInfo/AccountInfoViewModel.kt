/*
 * Turns a cloud user's data streams into LiveData for an account screen. IAP receipts become one
 * product entry per subscribed group, available credits are summed into a balance, and member
 * private info becomes a name, email and avatar, falling back to login data and Facebook or Google
 * profiles. On creation it posts a receipt-sync event and asks the user object to fetch its data.
 * One-shot events go through the event manager until onEventConsumed is called. Email changes run
 * on an IO thread, report their events on the main thread, and are disposed when the view model is
 * cleared.
 */
package com.briribex.cloud.screen.accountInfo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.briribex.cloud.KdanProductGroup
import com.briribex.cloud.KdanProductHelper
import com.briribex.cloud.retrofit.datacenter.v3.user.data.UserInfoData
import com.briribex.cloud.retrofit.rx.ApiException
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.event.EventBroadcaster
import com.briribex.util.event.EventManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat

class AccountInfoViewModel(
    context: Context,
    private val kdanCloudUser: KdanCloudUser,
    private val eventManager: EventManager<Event> = EventManager()
) : ViewModel(), EventBroadcaster<AccountInfoViewModel.Event> {

    /**
     * Read once at construction, so a Google sign-in made later is not seen by this instance.
     */
    private val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)

    /**
     * Filled from the current Facebook profile each time user info is rebuilt, and can also be
     * replaced through setProfile.
     */
    private var profile: Profile? = null
    private var modifyEmailDisposable: Disposable? = null

    // One entry per subscribed product group, derived from the IAP receipts
    private val productListFlowImp: Flow<List<ProductDetails?>> = kdanCloudUser.iapDataFlow.map { getIapServiceData ->
        val productList: MutableList<ProductDetails> = mutableListOf()
        // Receipts without a product id are dropped, and distinct keeps one entry per group even
        // when a group has several receipts.
        val subscribedProductGroupList: List<KdanProductGroup> =
            getIapServiceData?.receipts?.mapNotNull { getIapServiceReceiptData ->
                getIapServiceReceiptData.kdanProductId?.let {
                    KdanProductHelper.getKdanProductGroup(
                        it
                    )
                }
            }?.distinct() ?: emptyList()

        subscribedProductGroupList.forEach { subscribedProductGroup ->
            val sameProductGroupReceipt = getIapServiceData?.receipts?.filter {
                subscribedProductGroup == it.kdanProductId?.let { id ->
                    KdanProductHelper.getKdanProductGroup(
                        id
                    )
                }
            } ?: emptyList()
            // Missing or unparseable start dates count as 0 in the comparison, so such a receipt
            // is chosen as the earliest and the start date becomes 0.
            val minStartDate: Long =
                sameProductGroupReceipt.minByOrNull {
                    it.startFromDate?.parseDatetime() ?: 0
                }?.startFromDate?.parseDatetime() ?: 0
            // The end date comes from the receipt with the latest start date, not from the receipt
            // with the latest end date.
            val maxEndDate: Long =
                sameProductGroupReceipt.maxByOrNull {
                    it.startFromDate?.parseDatetime() ?: 0
                }?.endOfDate?.parseDatetime() ?: 0
            // Takes the smallest server-reported current date among the group's receipts, treating
            // missing values as 0.
            val currentDate: Long =
                sameProductGroupReceipt.minByOrNull {
                    it.currentDate?.parseDatetime() ?: 0
                }?.currentDate?.parseDatetime() ?: 0
            val simpleProduct = SimpleProduct(
                kdanProductGroup = subscribedProductGroup,
                startDate = minStartDate,
                currentDate = currentDate,
                endDate = maxEndDate
            )
            // Must run before toProductDetails, which reads the day count and percentage this call
            // fills in.
            simpleProduct.calculateLeftDayAndPercent()
            simpleProduct.toProductDetails()?.let {
                productList.add(it)
            }
        }
        productList
    }

    /**
     * Null credit amounts are skipped, so 5.0, null and 2.5 sum to 7.5. Missing IAP data or
     * credits gives 0.0.
     */
    private val creditBalanceImp = kdanCloudUser.getIapDataLiveData().map {
        it?.credits?.mapNotNull { credit ->
            credit.available
        }?.sum() ?: 0.0
    }

    private val confirmedInfoImp = kdanCloudUser.memberPrivateInfoFlow.map {
        it?.confirmed
    }.asLiveData()

    private val userInfoImp = kdanCloudUser.memberPrivateInfoFlow.map {
        // Name and email prefer the member private info and fall back to the login data when the
        // private info lacks them.
        var userName = it?.profileData?.displayName
        if (userName == null) {
            userName = kdanCloudUser.loginData?.name
        }
        var email = it?.email
        if (email == null) {
            email = kdanCloudUser.loginData?.email
        }
        var avatarUrl = kdanCloudUser.avatarUrl
        // A Facebook profile is cached whenever one exists, even if a stored avatar URL is already
        // set. The Google photo is used only when there is no Facebook profile and no stored URL.
        if (Profile.getCurrentProfile() != null) {
            profile = Profile.getCurrentProfile()
            if (avatarUrl == null) {
                avatarUrl = profile?.getProfilePictureUri(300, 300).toString()
            }
        } else if (account != null && avatarUrl == null) {
            avatarUrl = account.photoUrl.toString()
        }
        if (avatarUrl != null) {
            // Storing the chosen URL means later rebuilds start from it rather than from a social
            // profile.
            kdanCloudUser.setUserAvatarUrl(avatarUrl)
        }
        UserInfo(
            userName = userName,
            userEmail = email,
            userIconUrl = avatarUrl,
            lastUpdateMills = kdanCloudUser.lastSetPrivateInfoMills
        )
    }.asLiveData()

    private val productList = productListFlowImp.asLiveData()
    private val creditBalance = creditBalanceImp
    var userStorageInfoData: LiveData<UserInfoData?> = kdanCloudUser.getUserInfoDataLiveData()
    var userInfo: LiveData<UserInfo> = userInfoImp
    var confirmedInfoData: LiveData<Boolean?> = confirmedInfoImp

    /**
     * Runs after the property initializers above, so the flows are already wired when the fetch is
     * requested.
     */
    init {
        send(Event.OnNeedToSyncReceipt())
        kdanCloudUser.requestUserDataAsync()
    }

    /**
     * Any parse failure is swallowed and yields 0, the same value used for missing dates above.
     */
    private fun String.parseDatetime(): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var milliseconds: Long = 0
        try {
            milliseconds = simpleDateFormat.parse(this).time
        } catch (e: Exception) {
        }
        return milliseconds
    }

    fun getProductList(): LiveData<List<ProductDetails?>> = productList

    fun getCreditBalance(): LiveData<Double> = creditBalance

    fun getProfile() = profile

    fun setProfile(profile: Profile?) {
        this.profile = profile
    }

    override fun onCleared() {
        modifyEmailDisposable?.dispose()
        super.onCleared()
    }

    private fun send(event: Event) {
        eventManager.send(event)
    }

    /**
     * Fire-and-forget call whose result and errors are both ignored. The logout event is sent
     * right away, without waiting for the request.
     */
    fun onClickLogout() {
        kdanCloudUser.logoutRx()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        send(Event.OnLogout())
    }

    fun modifyUserEmail(email: String) {
        // Disposing the previous request first means only the latest email change reports events.
        modifyEmailDisposable?.dispose()
        modifyEmailDisposable = kdanCloudUser.modifyUserInfoRx(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                send(Event.OnModifyEmailStart())
            }.doFinally {
                send(Event.OnModifyEmailFinish())
                // Clears the reference so onCleared does not dispose a request that has already
                // finished.
                modifyEmailDisposable = null
            }
            .subscribe({ isSuccess ->
                if (isSuccess) send(Event.OnModifyEmailResponseSuc()) else send(Event.OnModifyEmailResponseFail())
            }, {
                // The API error is looked for in the throwable's cause. Code 402 is reported as an
                // email that already exists, and any other error as a plain failure.
                if (it.cause is ApiException && (it.cause as ApiException).code == 402) {
                    send(Event.OnModifyEmailResponseAlreadyExisted())
                } else {
                    send(Event.OnModifyEmailResponseFail())
                }
            })
    }

    /**
     * Slices fixed positions from a yyyy-MM-dd prefix, so it needs at least ten characters, or
     * substring throws.
     */
    private fun String.dateFormat(): String {
        val year = this.substring(0, 4)
        val month = this.substring(5, 7)
        val day = this.substring(8, 10)
        return "$year/$month/$day"
    }

    private fun SimpleProduct.toProductDetails(): ProductDetails? {
        // Permanent products always pass this check. Other products need a non-negative day count
        // and a percentage no greater than 100. A missing start or end string makes the whole
        // result null, so that group is left out of the list.
        if (this.isPermanent || (this.leftDay >= 0 && this.percentOfLeftDay <= 100)) {
            return ProductDetails(
                kdanProductGroup = this.kdanProductGroup,
                startDay = this.strStartDate?.dateFormat() ?: return null,
                endDay = this.strEndDate?.dateFormat() ?: return null,
                productName = this.kdanProductGroup.name,
                leftDay = this.leftDay,
                percentOfUsedDay = this.percentOfLeftDay,
                isPermanent = this.isPermanent
            )
        }
        return null
    }

    fun refreshMemberPrivateInfo() {
        kdanCloudUser.refreshMemberPrivateInfo()
    }

    /**
     * Exposes the manager's stream of pending events, and consumption is reported back to the same
     * manager.
     */
    override fun getEventLiveData(): LiveData<Event> = eventManager.eventLiveData
    override fun onEventConsumed(event: Event) = eventManager.onEventConsumed(event)

    sealed class Event {
        class OnLogout : Event()
        class OnModifyEmailStart : Event()
        class OnModifyEmailFinish : Event()
        class OnModifyEmailResponseSuc : Event()
        class OnModifyEmailResponseFail : Event()
        class OnModifyEmailResponseAlreadyExisted : Event()
        class OnNeedToSyncReceipt : Event()
    }
}
