/*
 * Wraps the Google Play Billing client for a subclass that supplies product ID lists, and merges
 * purchase state from Google Play with receipt state from a cloud receipt store into one Boolean
 * StateFlow per plan. Product details are queried into two MutableStateFlows, and their
 * concatenation drives purchase launching and price lookups, so fetchProductDetail must succeed
 * after startConnection before startPurchasingFlow can find a product. Purchases fetched from
 * Google Play are written into the purchase store. A collector started in init watches that store
 * and uploads each receipt to the cloud once posting is allowed. Derived flows start eagerly in
 * unconfined scopes, and each LiveData copy is kept active by an empty forever-observer.
 */
package com.briribex.cloud.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.gson.Gson
import com.briribex.cloud.KdanProductGroup
import com.briribex.cloud.screen.model.UserDataStore
import com.briribex.util.LogUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * 使用方法
 *
 * 1. 實作 [BillingRepository].
 * 2. 在 Activity 的 onStart() 呼叫 [BillingRepository.startConnection] 連接到 Google Play，
 * 再呼叫 [BillingRepository.fetchProductDetail] 取得目前 App 所銷售商品項目的資訊，
 * 例如：商品名稱、價格。
 * 3. 確保 [BillingRepository.fetchProductDetail] 取得資訊成功後，再呼叫
 * [BillingRepository.startPurchasingFlow] 開啟結帳流程。
 */
abstract class BillingRepository(
    context: Context,
    private val googlePlayPurchaseStore: GooglePlayPurchaseStore,
    private val cloudReceiptStore: CloudReceiptStore,
    private val userDataStore: UserDataStore
) {

    // Flow
    private val subscriptionProductDetailsListFlowImp = MutableStateFlow<List<ProductDetails>>(emptyList())
    /**
     * Read-only view of the subscription details. Only fetchSubsProductDetailAsync writes the
     * backing flow, and only with a non-empty result, so an empty query result keeps the previous
     * list.
     */
    private val subscriptionProductDetailsListFlow: StateFlow<List<ProductDetails>> = subscriptionProductDetailsListFlowImp

    /**
     * Holds in-app product details. Only fetchInAppProductDetailAsync writes it, under the same
     * rule that an empty result changes nothing.
     */
    private val managedProductDetailsListFlowImp = MutableStateFlow<List<ProductDetails>>(emptyList())
    private val managedProductDetailsListFlow: StateFlow<List<ProductDetails>> = managedProductDetailsListFlowImp

    /**
     * Has no replay and no buffer, so a purchase list emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val onPurchaseSucFlowImp = MutableSharedFlow<List<Purchase>>()
    private val onPurchaseSucFlow: SharedFlow<List<Purchase>> = onPurchaseSucFlowImp

    /**
     * Carries the original JSON of each receipt the cloud accepted. Like the purchase flow, it
     * replays nothing to collectors that start late.
     */
    private val onSendReceiptSucFlowImp = MutableSharedFlow<String>()
    private val onSendReceiptSucFlow = onSendReceiptSucFlowImp.asSharedFlow()

    /**
     * Subscriptions come first in the merged list, so a product ID found in both queries resolves
     * to its subscription details in firstOrNull lookups. Eager start lets the purchase and price
     * helpers read .value synchronously. Both sources are StateFlows, so combine gets a first
     * value at once, starting as an empty list.
     */
    private val allProductDetailsListFlow: StateFlow<List<ProductDetails>> = combine(
        subscriptionProductDetailsListFlow,
        managedProductDetailsListFlow
    ) { subscriptionProductDetailsList, managedProductDetailsList ->
        subscriptionProductDetailsList + managedProductDetailsList
    }.stateIn(
        CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, emptyList()
    )

    // StateFlow
    fun getSubscriptionProductDetailsListFlow(): StateFlow<List<ProductDetails>> = subscriptionProductDetailsListFlow

    fun getManagedProductDetailsListFlow(): StateFlow<List<ProductDetails>> = managedProductDetailsListFlow

    /**
     * Collect this to learn of purchases completed through launchBillingFlow. It sees only
     * emissions made after collection starts.
     */
    fun getOnPurchaseSucFlow(): SharedFlow<List<Purchase>> = onPurchaseSucFlow

    fun getOnSendReceiptSucFlow(): SharedFlow<String> = onSendReceiptSucFlow

    fun getAllProductDetailsListFlow(): StateFlow<List<ProductDetails>> = allProductDetailsListFlow

    // Callbacks
    private val purchasesUpdatedListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            CoroutineScope(Dispatchers.IO).launch {
                // Canceled or failed updates are ignored; only an OK result with a non-null list
                // reaches collectors. The launch on the IO dispatcher runs the suspending emit
                // outside the billing callback.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    onPurchaseSucFlowImp.emit(purchases)
                }
            }
        }

    // BillingClient
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(purchasesUpdatedListener)
        .build()

    // Callbacks
    private val onConnected: MutableList<() -> Unit> = CopyOnWriteArrayList()

    /**
     * These callbacks run in list order from the setup callback, each time a connection finishes
     * with an OK response.
     */
    fun getOnConnected(): List<() -> Unit> = onConnected

    private val onDisconnected: MutableList<() -> Unit> = CopyOnWriteArrayList()

    /**
     * These callbacks run from onBillingServiceDisconnected. This class starts no new connection
     * after that callback.
     */
    fun getOnDisconnected(): List<() -> Unit> = onDisconnected

    private val onPurchased: MutableList<(String) -> Unit> = CopyOnWriteArrayList()

    /**
     * Deprecated at ERROR level, so any call site fails to compile; collect getOnPurchaseSucFlow
     * instead.
     */
    @Deprecated(message = "Use onPurchaseSucFlow", level = DeprecationLevel.ERROR)
    fun getOnPurchased(): List<(String) -> Unit> = onPurchased

    // StateFlow from GooglePlay.
    private val googlePlaySubscriptionPurchasesFlow: StateFlow<List<GooglePlayPurchase>> =
        googlePlayPurchaseStore.subscriptionPurchasesFlow
    /**
     * Managed-product purchases from the store. Together with the subscription purchases, this
     * list feeds the upload collector in init and the without-cloud flags below.
     */
    private val googlePlayManagedProductPurchasesFlow: StateFlow<List<GooglePlayPurchase>> =
        googlePlayPurchaseStore.managedProductPurchasesFlow

    // StateFlow from Cloud.
    private val subscribedItemGroupInKdanCloudFlow: StateFlow<List<KdanProductGroup>> =
        cloudReceiptStore.subscribedItemGroupFlow

    fun getSubscribedItemGroupInKdanCloudFlow(): StateFlow<List<KdanProductGroup>> = subscribedItemGroupInKdanCloudFlow

    // LiveData 皆以 observeForever 保持 active
    private val subscribedItemGroupInKdanCloudLiveData: LiveData<List<KdanProductGroup>> =
        subscribedItemGroupInKdanCloudFlow.asLiveData().apply { observeForever { } }

    /**
     * The forever-observer attached above keeps this LiveData collecting, so its value stays
     * current even when no lifecycle owner observes it.
     */
    @Deprecated("Please use flow.")
    fun getSubscribedItemGroupInKdanCloudLiveData(): LiveData<List<KdanProductGroup>> =
        subscribedItemGroupInKdanCloudLiveData

    /**
     * The same store flow as the subscription purchases above, exposed under a second name.
     */
    private val subscribedItemGroupInGooglePlayFlow: StateFlow<List<GooglePlayPurchase>> =
        googlePlayPurchaseStore.subscriptionPurchasesFlow

    fun getSubscribedItemGroupInGooglePlayFlow(): StateFlow<List<GooglePlayPurchase>> =
        subscribedItemGroupInGooglePlayFlow

    private val subscribedItemGroupInGooglePlayLiveData: LiveData<List<GooglePlayPurchase>> =
        subscribedItemGroupInGooglePlayFlow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getSubscribedItemGroupInGooglePlayLiveData(): LiveData<List<GooglePlayPurchase>> =
        subscribedItemGroupInGooglePlayLiveData

    private val hasSubscribedCloudStorageInKdanCloudFlow: StateFlow<Boolean> =
        cloudReceiptStore.hasSubscribedCloudStorageFlow

    fun getHasSubscribedCloudStorageInKdanCloudFlow(): StateFlow<Boolean> = hasSubscribedCloudStorageInKdanCloudFlow

    private val hasSubscribedCloudStorageInKdanCloudLiveData: LiveData<Boolean> =
        hasSubscribedCloudStorageInKdanCloudFlow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getHasSubscribedCloudStorageInKdanCloudLiveData(): LiveData<Boolean> =
        hasSubscribedCloudStorageInKdanCloudLiveData

    /**
     * True when the productId of any stored subscription receipt is in the cloud-storage SKU list.
     * A purchase with a null receipt gives a null productId, which a List of Strings never
     * contains, so it counts as not subscribed. The SKU list is read again on every emission.
     */
    private val hasSubscribedCloudStorageInGooglePlayFlow: StateFlow<Boolean> = googlePlaySubscriptionPurchasesFlow
        .map { purchases -> purchases.any { it.receipt?.productId in provideCloudStorageItemSkuList() } }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasSubscribedCloudStorageInGooglePlayFlow(): StateFlow<Boolean> = hasSubscribedCloudStorageInGooglePlayFlow

    private val hasSubscribedCloudStorageInGooglePlayLiveData: LiveData<Boolean> =
        hasSubscribedCloudStorageInGooglePlayFlow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getHasSubscribedCloudStorageInGooglePlayLiveData(): LiveData<Boolean> =
        hasSubscribedCloudStorageInGooglePlayLiveData

    // StateFlow from KdanCloud or GooglePlay.
    // Cloud Storage
    private val hasSubscribedCloudStorageFlow: StateFlow<Boolean> = combine(
        hasSubscribedCloudStorageInGooglePlayFlow,
        hasSubscribedCloudStorageInKdanCloudFlow
    ) { isInGooglePlay, isInKdanCloud -> isInGooglePlay || isInKdanCloud }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    /**
     * Either source is enough. For example, false from Google Play and true from the cloud gives
     * true.
     */
    fun getHasSubscribedCloudStorageFlow(): StateFlow<Boolean> = hasSubscribedCloudStorageFlow

    private val hasSubscribedCloudStorageLiveData: LiveData<Boolean> =
        hasSubscribedCloudStorageFlow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getHasSubscribedCloudStorageLiveData(): LiveData<Boolean> = hasSubscribedCloudStorageLiveData

    /**
     * A snapshot read, not a subscription. It is false until either source reports true.
     */
    val hasSubscribedCloudStorage: Boolean
        get() = hasSubscribedCloudStorageFlow.value

    // D365
    private val hasSubscribedD365InKdanCloudFlow: StateFlow<Boolean> = cloudReceiptStore.hasSubscribedD365Flow

    /**
     * Unlike the other per-source flags, this is a cold Flow without stateIn. It has no value
     * property, and its map runs once for each collector.
     */
    private val hasSubscribedD365InGooglePlayFlow: Flow<Boolean> = googlePlaySubscriptionPurchasesFlow
        .map { purchases -> purchases.any { it.receipt?.productId in provideD365ItemSkuList() } }

    fun getHasSubscribedD365InKdanCloudFlow(): StateFlow<Boolean> = hasSubscribedD365InKdanCloudFlow

    /**
     * Returns the cold flow, so each collector starts its own mapping of the subscription
     * purchases.
     */
    fun getHasSubscribedD365InGooglePlayFlow(): Flow<Boolean> = hasSubscribedD365InGooglePlayFlow

    /**
     * ORs the Google Play and cloud D365 flags. The stateIn here gives the cold Google Play side a
     * held value, starting at false.
     */
    private val hasSubscribedD365Flow: StateFlow<Boolean> = combine(
        hasSubscribedD365InGooglePlayFlow,
        hasSubscribedD365InKdanCloudFlow
    ) { isInGooglePlay, isInKdanCloud -> isInGooglePlay || isInKdanCloud }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasSubscribedD365Flow(): StateFlow<Boolean> = hasSubscribedD365Flow

    private val hasSubscribedD365LiveData: LiveData<Boolean> =
        hasSubscribedD365Flow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getHasSubscribedD365LiveData(): LiveData<Boolean> = hasSubscribedD365LiveData

    // C365
    private val hasSubscribedC365InKdanCloudFlow: StateFlow<Boolean> = cloudReceiptStore.hasSubscribedC365Flow

    fun getHasSubscribedC365InKdanCloudFlow(): StateFlow<Boolean> = hasSubscribedC365InKdanCloudFlow

    /**
     * Matches subscription receipts against the C365 SKU list, with the same null-receipt rule as
     * the cloud-storage flag.
     */
    private val hasSubscribedC365InGooglePlayFlow: StateFlow<Boolean> = googlePlaySubscriptionPurchasesFlow
        .map { purchases -> purchases.any { it.receipt?.productId in provideC365ItemSkuList() } }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasSubscribedC365InGooglePlayFlow(): StateFlow<Boolean> = hasSubscribedC365InGooglePlayFlow

    private val hasSubscribedC365Flow: StateFlow<Boolean> = combine(
        hasSubscribedC365InGooglePlayFlow,
        hasSubscribedC365InKdanCloudFlow
    ) { isInGooglePlay, isInKdanCloud -> isInGooglePlay || isInKdanCloud }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasSubscribedC365Flow(): StateFlow<Boolean> = hasSubscribedC365Flow

    private val hasSubscribedC365LiveData: LiveData<Boolean> =
        hasSubscribedC365Flow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getHasSubscribedC365LiveData(): LiveData<Boolean> = hasSubscribedC365LiveData

    // C365 or D365
    private val hasSubscribedC365OrD365Flow: StateFlow<Boolean> = combine(
        hasSubscribedC365Flow,
        hasSubscribedD365Flow
    ) { isC365, isD365 -> isC365 || isD365 }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    /**
     * True if either plan is active in either source. For example, a cloud-side D365 receipt alone
     * makes this true.
     */
    fun getHasSubscribedC365OrD365Flow(): StateFlow<Boolean> = hasSubscribedC365OrD365Flow

    private val hasSubscribedC365OrD365LiveData: LiveData<Boolean> =
        hasSubscribedC365OrD365Flow.asLiveData().apply { observeForever { } }

    @Deprecated("Please use flow.")
    fun getHasSubscribedC365OrD365LiveData(): LiveData<Boolean> = hasSubscribedC365OrD365LiveData

    /**
     * Synchronous snapshot of the combined C365 or D365 flag.
     */
    @Suppress("unused")
    val hasSubscribedC365OrD365: Boolean
        get() = hasSubscribedC365OrD365Flow.value

    /**
     * Cloud-side flag for a one-time product group bought without cloud storage.
     */
    private val hasPurchaseAnimationDeskProWithoutCloudInKdanCloudFlow: StateFlow<Boolean> =
        cloudReceiptStore.hasPurchasedAnimationDeskProWithoutCloudStorageFlow
    /**
     * Reads managed-product purchases, not subscriptions, because this group is bought once. A
     * match against any ID in the group's productIdList is enough.
     */
    private val hasPurchaseAnimationDeskProWithoutCloudInGooglePlayFlow: StateFlow<Boolean> =
        googlePlayManagedProductPurchasesFlow
            .map { purchases ->
                purchases.any {
                    it.receipt?.productId in KdanProductGroup.ANIMATION_DESK_PRO_WITHOUT_CLOUD.productIdList
                }
            }
            .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)
    /**
     * ORs the Google Play and cloud sides, as the plan flags do.
     */
    private val hasPurchaseAnimationDeskProWithoutCloudFlow: StateFlow<Boolean> = combine(
        hasPurchaseAnimationDeskProWithoutCloudInGooglePlayFlow,
        hasPurchaseAnimationDeskProWithoutCloudInKdanCloudFlow
    ) { isInGooglePlay, isInKdanCloud -> isInGooglePlay || isInKdanCloud }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasPurchaseAnimationDeskProWithoutCloudFlow(): StateFlow<Boolean> =
        hasPurchaseAnimationDeskProWithoutCloudFlow

    private val hasPurchaseNoteLedgeProWithoutCloudInKdanCloudFlow: StateFlow<Boolean> =
        cloudReceiptStore.hasPurchasedNoteLedgeProWithoutCloudStorageFlow
    /**
     * Same pattern as the group above, checked against another group's productIdList.
     */
    private val hasPurchaseNoteLedgeProWithoutCloudInGooglePlayFlow: StateFlow<Boolean> =
        googlePlayManagedProductPurchasesFlow
            .map { purchases ->
                purchases.any {
                    it.receipt?.productId in KdanProductGroup.NOTE_LEDGE_PRO_WITHOUT_CLOUD.productIdList
                }
            }
            .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)
    private val hasPurchaseNoteLedgeProWithoutCloudFlow: StateFlow<Boolean> = combine(
        hasPurchaseNoteLedgeProWithoutCloudInGooglePlayFlow,
        hasPurchaseNoteLedgeProWithoutCloudInKdanCloudFlow
    ) { isInGooglePlay, isInKdanCloud -> isInGooglePlay || isInKdanCloud }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasPurchaseNoteLedgeProWithoutCloudFlow(): StateFlow<Boolean> =
        hasPurchaseNoteLedgeProWithoutCloudFlow

    private val hasPurchaseWriteOnVideoProWithoutCloudInKdanCloudFlow: StateFlow<Boolean> =
        cloudReceiptStore.hasPurchasedWriteOnVideoProWithoutCloudStorageFlow
    /**
     * Same pattern again: managed purchases matched against the group's productIdList, then ORed
     * with the cloud flag below.
     */
    private val hasPurchaseWriteOnVideoProWithoutCloudInGooglePlayFlow: StateFlow<Boolean> =
        googlePlayManagedProductPurchasesFlow
            .map { purchases ->
                purchases.any {
                    it.receipt?.productId in KdanProductGroup.WRITE_ON_VIDEO_PRO_WITHOUT_CLOUD.productIdList
                }
            }
            .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)
    private val hasPurchaseWriteOnVideoProWithoutCloudFlow: StateFlow<Boolean> = combine(
        hasPurchaseWriteOnVideoProWithoutCloudInGooglePlayFlow,
        hasPurchaseWriteOnVideoProWithoutCloudInKdanCloudFlow
    ) { isInGooglePlay, isInKdanCloud -> isInGooglePlay || isInKdanCloud }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, false)

    fun getHasPurchaseWriteOnVideoProWithoutCloudFlow(): StateFlow<Boolean> =
        hasPurchaseWriteOnVideoProWithoutCloudFlow

    /**
     * Mirrors the store's flag for a receipt upload in progress.
     */
    private val isSendingReceiptToKdanCloud: StateFlow<Boolean> = cloudReceiptStore.isSendingReceiptToKdanCloudFlow

    fun isSendingReceiptToKdanCloud(): StateFlow<Boolean> = isSendingReceiptToKdanCloud

    /**
     * The collector runs in its own IO scope. That scope is never stored or cancelled here, so
     * collection is not tied to any lifecycle of this object.
     */
    init {
        // Google Play 收據有變動且可上傳時，將收據傳至 KdanCloud
        CoroutineScope(Dispatchers.IO).launch {
            // Emits again whenever either purchase list or the posting flag changes. The filter
            // drops pairs while posting is unavailable. Debounce then waits for 1000 ms with no
            // new value, so lists updated 200 ms apart lead to a single upload pass that holds
            // both.
            combine(
                combine(
                    googlePlaySubscriptionPurchasesFlow,
                    googlePlayManagedProductPurchasesFlow
                ) { subscriptionPurchases, managedProductPurchases ->
                    subscriptionPurchases + managedProductPurchases
                },
                cloudReceiptStore.isAvailableToPostReceiptFlow
            ) { purchases, isAvailableToPost ->
                purchases to isAvailableToPost
            }
                .filter { (_, isAvailableToPost) -> isAvailableToPost }
                .debounce(1000L)
                .collect { (purchases, _) ->
                    for (googlePlayPurchase in purchases) {
                        // Purchases without a signature are skipped, because the cloud post needs
                        // both the signature and the receipt JSON.
                        val receiptSignature: String = googlePlayPurchase.signature ?: continue
                        val receiptJson: String = Gson().toJson(googlePlayPurchase.receipt) ?: continue
                        // blockingGet waits for each post to finish before the next one starts, so
                        // receipts upload one at a time. The collector does not receive the next
                        // value until this pass ends.
                        sendReceiptToKdanCloud(receiptSignature, receiptJson).blockingGet()
                    }
                }
        }
    }

    // region For Implementing
    // Start
    /**
     * 請在 [Activity.onStart] 呼叫 [startConnection]，成功連接上 Google Play，即可在
     *  [BillingClientStateListener] 收到結果。
     */
    fun startConnection(): Single<Boolean> = Single.create { emitter ->
        startConnectionAsync { emitter.onSuccess(it) }
    }

    /**
     * onFinish is called only from onBillingSetupFinished: true after the connected callbacks have
     * run, or false. A disconnect never calls it, so the Single from startConnection completes
     * only when setup finishes.
     */
    private fun startConnectionAsync(onFinish: ((Boolean) -> Unit)? = null) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Connected callbacks run before onFinish, so whatever they set up is in place
                    // when a caller waiting on startConnection resumes.
                    onConnected.forEach { it.invoke() }
                    onFinish?.invoke(true)
                } else {
                    onFinish?.invoke(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only the disconnected callbacks run here. Nothing in this class tries to
                // reconnect.
                onDisconnected.forEach { it.invoke() }
            }
        })
    }

    // Stop
    fun endConnection() {
        // After this call isReady is false, so preparePurchasing would start a new connection.
        billingClient.endConnection()
    }
    // endregion

    // region Fetch Product Detail
    /** 取得目前 App 所銷售的商品原始資訊 */
    fun fetchProductDetail(): Single<Boolean> = Single.create { emitter ->
        fetchProductDetailAsync { isSuc ->
            emitter.onSuccess(isSuc)
        }
    }

    /**
     * Queries consumable and non-consumable IDs together as INAPP. distinct removes an ID listed
     * in both; for example, lists [a, b] and [b] give [a, b].
     */
    private fun fetchInAppProductDetailAsync(onFinish: ((Boolean) -> Unit)? = null) {
        val distinctItemList = mutableListOf<String>().apply {
            addAll(provideConsumableManagedProductItemSkuList())
            addAll(provideNonConsumableManagedProductItemSkuList())
        }.distinct()

        val queryProductDetailsParams = distinctItemList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }.let {
            QueryProductDetailsParams.newBuilder().setProductList(it)
        }.build()

        // A non-empty list replaces the held details even when the response code is not OK, and an
        // empty list leaves them untouched. The success value passed to onFinish depends only on
        // the response code.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                managedProductDetailsListFlowImp.value = productDetailsList
            }
            onFinish?.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }

    /**
     * Merges the four subscription SKU lists. An ID returned by more than one provider is queried
     * only once.
     */
    private fun fetchSubsProductDetailAsync(onFinish: ((Boolean) -> Unit)? = null) {
        val distinctItemList = mutableListOf<String>().apply {
            addAll(provideD365ItemSkuList())
            addAll(provideC365ItemSkuList())
            addAll(provideCloudStorageItemSkuList())
            addAll(provideAllSubscriptionItemSkuList())
        }.distinct()

        val queryProductDetailsParams = distinctItemList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }.let {
            QueryProductDetailsParams.newBuilder().setProductList(it)
        }.build()

        // Same rule as the in-app query: replace only when the list is non-empty. This one writes
        // the subscription flow.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                subscriptionProductDetailsListFlowImp.value = productDetailsList
            }
            onFinish?.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }

    /**
     * Runs the subscription query first, then the in-app query from its callback, so the two run
     * in sequence. The result is true only if both returned OK; for example, subscriptions OK and
     * in-app failed gives false.
     */
    private fun fetchProductDetailAsync(onFinish: ((Boolean) -> Unit)? = null) {
        fetchSubsProductDetailAsync { isSubsSuc ->
            fetchInAppProductDetailAsync { isInAppSuc ->
                onFinish?.invoke(isSubsSuc && isInAppSuc)
            }
        }
    }

    /**
     * [startPurchasingFlow]開啟結帳流程之前呼叫此函式來判別
     *
     * 1. [BillingClient] 是否已連線.
     * 2. [ProductDetails] 是否已取得資訊.
     *
     * 有任何一項狀態不符合則不進行購買，直接回傳 false.
     */
    protected fun isReadyForPurchasing(productId: String): Boolean {
        // Unlike preparePurchasing, this never connects or fetches; it only reports the current
        // state.
        if (!billingClient.isReady) return false
        if (!isProductDetailsFetched(productId)) return false

        return true
    }

    /**
     * [startPurchasingFlow]開啟結帳流程之前呼叫此函式來判別
     *
     * 1. [BillingClient] 是否已連線.
     * 2. [ProductDetails] 是否已取得資訊.
     *
     * 若狀態不符合，則 call [startConnection] or [fetchProductDetail]，確定狀態符合
     * [isReadyForPurchasing] 才回傳 true，否則回傳 false.
     */
    protected fun preparePurchasing(productId: String): Boolean {
        // 確認 GooglePlay 是否連線
        if (!billingClient.isReady && startConnection().blockingGet().not()) {
            // startConnection is called only when the client is not ready. blockingGet then holds
            // the calling thread until setup finishes.
            return false
        }
        // 確認商品資訊是否已取得
        if (!isProductDetailsFetched(productId)) {
            // Fetches both product types again, not just the one needed, and waits for both
            // queries.
            if (fetchProductDetail().blockingGet().not()) {
                return false
            }
            // A fetch can succeed and still not return this ID, for example an ID absent from
            // every provider list, so presence is checked again.
            if (!isProductDetailsFetched(productId)) return false
        }

        return true
    }

    /**
     * Looks in the combined list, so both subscription and in-app IDs are found.
     */
    private fun isProductDetailsFetched(productId: String): Boolean =
        allProductDetailsListFlow.value.any { it.productId == productId }

    /**
     * Returns the first match. Subscription details come before in-app ones in the combined list.
     */
    private fun getProductDetails(productId: String): ProductDetails? =
        allProductDetailsListFlow.value.firstOrNull { it.productId == productId }

    /**
     * @see preparePurchasing
     */
    protected fun startPurchasingFlow(
        activity: Activity,
        productId: String
    ): Boolean {
        LogUtils.d("Start purchasing flow, productId: $productId")

        // With no fetched details for the ID, the elvis gives false and no flow is launched. That
        // is why preparePurchasing should run first.
        val isSuc = getProductDetails(productId)?.let { productDetails ->
            // 只有訂閱商品需要 offerToken，一次性商品為 null
            val offerToken: String? =
                when (productDetails.productType) {
                    BillingClient.ProductType.SUBS -> {
                        // Uses the first offer's token. A subscription with no offers returns
                        // false from the let block without launching.
                        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return@let false
                    }
                    BillingClient.ProductType.INAPP -> {
                        null
                    }
                    else -> {
                        // 不該出現的類型
                        return@let false
                    }
                }

            // The labelled lambda builds the params and is invoked at once. setOfferToken is
            // called only for subscriptions, since in-app products have no token.
            val productDetailsParams = params@{
                val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                builder.setProductDetails(productDetails)
                offerToken?.let(builder::setOfferToken)
                return@params builder.build()
            }.invoke()

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            // launchBillingFlow reports only whether the flow started. The purchase outcome
            // arrives later through purchasesUpdatedListener and the purchase flow.
            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

            billingResult.responseCode == BillingClient.BillingResponseCode.OK
        } ?: false

        LogUtils.d("Start purchasing flow ${if (isSuc) "success" else "failed"}.")
        return isSuc
    }
    // endregion

    /*「向 Google Play 請求用戶購買的商品」有兩種途徑去完成：
    一種是我們手動用 BillingClient 來查詢，
    一種是透過自動同步，例如 App 首次打開查詢。
    無論哪一種，都會取得 Purchase 清單，google 單號存在於 List<Purchase>中，然後用 token 來找到單號。
    token由Google Play Billing系統為指定用戶和訂閱商品的組合而產生的字串。*/

    /**
     * 同步等待 consume 的結果。
     */
    @Throws(InterruptedException::class)
    fun consumePurchase(purchase: Purchase): Boolean {
        // The lock is held while the async consume starts and is released by await. This way a
        // callback on another thread cannot signal before the caller waits; an early signal would
        // be lost and await would never return.
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        val data = Ref.BooleanRef()
        lock.withLock {
            consumePurchaseAsync(purchase) { isSuc ->
                lock.withLock {
                    // The result is written under the lock before signal, so the waiting thread
                    // sees it when await returns.
                    data.element = isSuc
                    condition.signal()
                }
            }
            // Throws InterruptedException if the waiting thread is interrupted, as the annotation
            // declares.
            condition.await()
        }
        return data.element
    }

    fun consumePurchaseAsync(purchase: Purchase, callback: (Boolean) -> Unit) {
        // Forwards the token and payload. The payload is not sent to Google Play.
        consumePurchaseAsync(purchase.purchaseToken, purchase.developerPayload, callback)
    }

    @Throws(InterruptedException::class)
    fun consumePurchase(purchaseToken: String, developerPayload: String): Boolean {
        // Same lock-and-condition handshake as the Purchase overload, driven by a raw token.
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        val data = Ref.BooleanRef()
        lock.withLock {
            consumePurchaseAsync(purchaseToken, developerPayload) { isSuc ->
                lock.withLock {
                    data.element = isSuc
                    condition.signal()
                }
            }
            condition.await()
        }
        return data.element
    }

    fun consumePurchaseAsync(
        purchaseToken: String,
        @Suppress("UNUSED_PARAMETER") developerPayload: String,
        callback: (Boolean) -> Unit
    ) {
        // Only the purchase token identifies what to consume. Once consumed, the item can be
        // bought again.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // OK maps to true; any other response code maps to false.
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            callback.invoke(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }

    // WARNING:
    // You should never consume the purchase of non-consumables.
    /**
     * Managed product is one time purchase.
     */
    suspend fun getManagedProductReceiptFromGooglePlay(): List<Purchase> {
        // Returns every in-app purchase, consumable or not, without touching the stores or the
        // cloud.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP) // One time purchase.
            .build()
        return billingClient.queryPurchasesAsync(queryPurchasesParams).purchasesList
    }

    // 透過查詢 purchase 再判斷是不是 non-consumable managed product。
    /**
     * Fetch and send the receipt to KdanCloud.
     */
    suspend fun fetchManagedProductsReceiptFromGooglePlay() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP) // One time purchase.
            .build()

        // On a non-OK response the let yields null and the elvis turns it into an empty list. That
        // empty list is still passed to the store below.
        val purchasePair = billingClient.queryPurchasesAsync(queryPurchasesParams).let { result ->
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only purchases that contain a non-consumable ID are uploaded and acknowledged
                // here. Consumable purchases pass through untouched.
                result
                    .purchasesList
                    .filter { purchase ->
                        purchase.products.any {
                            provideNonConsumableManagedProductItemSkuList().contains(it)
                        }
                    }
                    .onEach { purchase ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // Fire-and-forget on the IO scheduler. Both the success and error
                            // handlers are empty, so a failed post is not reported here.
                            sendReceiptToKdanCloud(purchase)
                                .subscribeOn(Schedulers.io())
                                .subscribe({ }, { })
                            // Only unacknowledged purchases are acknowledged, so ones already
                            // acknowledged get no repeat call.
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                            }
                        }
                    }
                // The whole query result goes to the store, consumable and pending purchases
                // included, not just the filtered ones.
                result.purchasesList
            } else {
                null
            }
        } ?: emptyList()
        // Purchases whose JSON fails to parse become null and are dropped before the store update.
        googlePlayPurchaseStore.updateManagedProductPurchase(purchasePair.map {
            toGooglePlayPurchase(it)
        }.filterNotNull())
    }
    // endregion

    // region Subscription
    /**
     * Fetch the receipts from KdanCloud.
     */
    fun fetchReceiptFromKdanCloud() {
        cloudReceiptStore.fetchReceiptFromCloud()
    }

    /**
     * Fetch the receipts from KdanCloud.
     */
    @Suppress("unused")
    @Deprecated(
        message = "This method is rename to fetchReceiptFromKdanCloud.",
        replaceWith = ReplaceWith("fetchReceiptFromKdanCloud()"),
        level = DeprecationLevel.ERROR
    )
    /**
     * Deprecated at ERROR level, so it remains only to carry the replacement hint; it forwards to
     * fetchReceiptFromKdanCloud.
     */
    fun fetchSubscriptionReceiptFromKdanCloud() {
        fetchReceiptFromKdanCloud()
    }

    /**
     * Runs the fetch on an IO thread. doFinally calls the callback after completion or error, and
     * the empty error handler swallows any failure.
     */
    fun fetchSubscriptionReceiptFromKdanCloudAsync(callback: (() -> Unit)? = null) {
        Completable.create {
            fetchReceiptFromKdanCloud()
            it.onComplete()
        }.subscribeOn(Schedulers.io()).doFinally {
            callback?.invoke()
        }.subscribe({}, { })
    }

    suspend fun fetchSubscriptionPurchaseFromGooglePlay() {
        LogUtils.d("Fetching subscription purchase from Google Play ...")

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // Suspends until Google Play returns the subscription purchases.
        val result = billingClient.queryPurchasesAsync(queryPurchasesParams)

        val isSuc = result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        LogUtils.d("Fetch subscription purchase from Google Play ${if (isSuc) "success" else "failed"}.")
        // On failure the store is left as it was, unlike the managed-product path, which passes an
        // empty list.
        if (!isSuc) return

        LogUtils.d("Purchase list size: ${result.purchasesList.size}")
        // Scans every returned subscription with the same upload and acknowledge steps as managed
        // products, but without a SKU filter.
        for (purchase in result.purchasesList) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                sendReceiptToKdanCloud(purchase)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { })
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                }
            }
        }
        // Every subscription in the result is stored, pending ones included. Entries whose JSON
        // fails to parse are dropped by mapNotNull.
        googlePlayPurchaseStore.updateSubscriptionPurchase(
            result.purchasesList.mapNotNull {
                toGooglePlayPurchase(it)
            }
        )
    }

    private fun toGooglePlayPurchase(
        purchase: Purchase
    ): GooglePlayPurchase? {
        LogUtils.d("Purchase to GooglePlayPurchase ...")
        // Gson parsing of originalJson into a Receipt is wrapped so that JSON that fails to parse
        // yields null instead of throwing. Callers drop those nulls.
        return try {
            val receipt =
                Gson().fromJson(purchase.originalJson, GooglePlayPurchase.Receipt::class.java)
            LogUtils.d("Purchase to GooglePlayPurchase success.")
            // Keeps the signature beside the parsed receipt, since the cloud post needs both.
            GooglePlayPurchase(purchase.signature, receipt)
        } catch (e: Exception) {
            LogUtils.d("Purchase to GooglePlayPurchase failed.")
            null
        }
    }
    // endregion

    /**
     * 如果因為故障的原因，需要手動重傳所有收據，此函式即是 re-send 之用。
     */
    @Suppress("MemberVisibilityCanBePrivate", "unused")
    @Deprecated("BillingRepository will upload receipt after fetch from google. See init block.")
    fun sendAllGooglePlayReceiptToKdanCloud(): Observable<Boolean> = Observable.create { emitter ->
        val googlePlayPurchaseList = mutableListOf<GooglePlayPurchase>().also { list ->
            list.addAll(googlePlayPurchaseStore.subscriptionPurchasesFlow.value)
            // Managed purchases follow subscriptions, so results come out in that order.
            list.addAll(googlePlayPurchaseStore.managedProductPurchasesFlow.value)
        }
        for (googlePlayPurchase in googlePlayPurchaseList) {
            val receiptSignature: String = googlePlayPurchase.signature ?: continue
            val receiptJson: String = Gson().toJson(googlePlayPurchase.receipt) ?: continue

            // Each post blocks until it finishes and then emits its Boolean, so a subscriber gets
            // one value per receipt sent. For example, three stored receipts with signatures give
            // three values, then completion.
            emitter.onNext(sendReceiptToKdanCloud(receiptSignature, receiptJson).blockingGet())
        }
        emitter.onComplete()
    }

    // region Price
    // region CurrencyCode
    fun getCurrencyCode(productId: String): String? = allProductDetailsListFlow.value
        .firstOrNull { it.productId == productId }
        ?.let { productDetails ->
            when (productDetails.productType) {
                BillingClient.ProductType.INAPP -> {
                    // A one-time product has a single offer, so its currency comes from
                    // oneTimePurchaseOfferDetails.
                    productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
                }

                BillingClient.ProductType.SUBS -> {
                    // Subscriptions use the first pricing phase of the first offer. If that offer
                    // starts with a free trial, this phase is the trial rather than the regular
                    // price.
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                }

                else -> {
                    // Unknown product types give null, and so do IDs without fetched details,
                    // through the firstOrNull above.
                    null
                }
            }
        }
    // endregion

    // region RealPriceString
    fun getPrice(productId: String): String? = allProductDetailsListFlow.value
        .firstOrNull { it.productId == productId }
        ?.let { productDetails ->
            when (productDetails.productType) {
                BillingClient.ProductType.INAPP -> {
                    productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                }
                BillingClient.ProductType.SUBS -> {
                    // Same first-offer, first-phase choice as the currency lookup, so the price
                    // and the currency describe the same phase.
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                }
                else -> {
                    null
                }
            }
        }
    // endregion

    // region RealPrice
    fun getPriceAmountMicros(productId: String): Long? = allProductDetailsListFlow.value
        .firstOrNull { it.productId == productId }
        ?.let { productDetails ->
            when (productDetails.productType) {
                BillingClient.ProductType.INAPP -> {
                    // Micros are millionths of the currency unit; for example, 1990000 stands for
                    // a price of 1.99.
                    productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
                }
                BillingClient.ProductType.SUBS -> {
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
                }
                else -> {
                    null
                }
            }
        }
    // endregion
    // endregion

    fun fetchSubscriptionFromGooglePlayAndCloudAsync() {
        // The cloud fetch starts only after the suspending Google Play query has returned, so the
        // two run in order.
        CoroutineScope(Dispatchers.IO).launch {
            fetchSubscriptionPurchaseFromGooglePlay()
            fetchReceiptFromKdanCloud()
        }
    }

    fun fetchManagedProductsFromGooglePlayAndCloudAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            // Same ordering as the subscription variant: the Google Play query first, then the
            // cloud fetch.
            fetchManagedProductsReceiptFromGooglePlay()
            fetchReceiptFromKdanCloud()
        }
    }

    /**
     * Same check as isProductDetailsFetched, exposed publicly.
     */
    fun isProductDetailExist(productId: String): Boolean =
        allProductDetailsListFlow.value.any { it.productId == productId }

    // region post receipt to KdanCloud
    private fun sendReceiptToKdanCloud(purchase: Purchase): Single<Boolean> =
        sendReceiptToKdanCloud(purchase.signature, purchase.originalJson)

    /**
     * The post runs synchronously inside create, on whatever scheduler the Single is subscribed
     * on. The store takes the JSON first and the signature second.
     */
    private fun sendReceiptToKdanCloud(
        signature: String, originalJson: String
    ): Single<Boolean> = Single.create { emitter ->
        val isSuc = cloudReceiptStore.postReceiptToCloud(originalJson, signature)
        // The subscriber gets the result before the hook runs, so the hook never delays it.
        emitter.onSuccess(isSuc)

        onSentReceiptToKdanCloud(isSuc, originalJson)
    }

    /**
     * An override that skips the super call stops successful JSON from reaching
     * getOnSendReceiptSucFlow. Failures are never emitted.
     */
    protected open fun onSentReceiptToKdanCloud(isSuc: Boolean, originalJson: String) {
        CoroutineScope(Dispatchers.Default).launch {
            if (isSuc) {
                onSendReceiptSucFlowImp.emit(originalJson)
            }
        }
    }
    // endregion

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(
        message = "Use onPurchaseSucFlow",
        level = DeprecationLevel.ERROR
    )
    /**
     * Deprecated at ERROR level with an empty body; purchase results go through
     * getOnPurchaseSucFlow.
     */
    protected open fun onGooglePlayPurchaseSuc(productIdList: List<String>) {

    }

    //////////////////
    /**
     * 所有訂閱商品清單
     *
     * @return All subscription products list.
     */
    protected abstract fun provideAllSubscriptionItemSkuList(): List<String>

    /** Products SKU ID list for cloud storage. */
    protected abstract fun provideCloudStorageItemSkuList(): List<String>

    /** Products SKU ID list for C365 plan. */
    protected abstract fun provideC365ItemSkuList(): List<String>

    /** Products SKU ID list for D365 plan. */
    protected abstract fun provideD365ItemSkuList(): List<String>

    //////////////////
    /**
     * 可以重複消耗的一次性商品
     * e.g. - 透過一次性商品給使用者雲端儲存空間，購買再多次，也可以吃進去容量內。
     *      - 透過一次性把影片加進1個播放Playlist，需要多加幾支影片就購買一次。
     *      - 訂閱不屬於「一次性商品」的一種。
     *
     * @return Consumable products SKU list.
     */
    protected abstract fun provideConsumableManagedProductItemSkuList(): List<String>

    /**
     * 使用一次後，不可再次購買的一次性商品
     *
     * @return Non-consumable products SKU list.
     */
    protected abstract fun provideNonConsumableManagedProductItemSkuList(): List<String>
}
