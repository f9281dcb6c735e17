/*
 * Keeps the last known Google Play subscription and managed-product purchases, saving each list as
 * a JSON array in private shared preferences and exposing it as a read-only StateFlow. The
 * constructor restores both lists from preferences so collectors start with the saved state. Each
 * update method writes the JSON first and then replaces the flow's value, so a later instance
 * reads back what the flow last held.
 */
package com.briribex.cloud.billing

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.briribex.util.LogUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GooglePlayPurchaseStore(context: Context) {

    //region Core Values
    private val sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    /**
     * Only the two update methods assign these; callers see them through the read-only flows
     * below.
     */
    private val subscriptionPurchasesFlowImp: MutableStateFlow<List<GooglePlayPurchase>>
    private val managedProductPurchasesFlowImp: MutableStateFlow<List<GooglePlayPurchase>>
    //endregion

    //region Public Values
    val subscriptionPurchasesFlow: StateFlow<List<GooglePlayPurchase>>
    val managedProductPurchasesFlow: StateFlow<List<GooglePlayPurchase>>
    //endregion

    //region Init
    init {
        // With no stored entry, the empty default string makes Gson return null, so the list
        // starts empty.
        subscriptionPurchasesFlowImp =
            MutableStateFlow(
                Gson()
                    .fromJson(sharedPreferences.getString(SP_KEY_SUBSCRIPTION_PURCHASES, ""), Array<GooglePlayPurchase>::class.java)
                    ?.asList()
                    ?: emptyList()
            )
        managedProductPurchasesFlowImp =
            MutableStateFlow(
                Gson()
                    .fromJson(sharedPreferences.getString(SP_KEY_MANAGED_PRODUCT_PURCHASES, ""), Array<GooglePlayPurchase>::class.java)
                    ?.asList()
                    ?: emptyList()
            )

        subscriptionPurchasesFlow = subscriptionPurchasesFlowImp
        managedProductPurchasesFlow = managedProductPurchasesFlowImp
    }
    //endregion

    //region Public Functions
    fun updateManagedProductPurchase(purchases: List<GooglePlayPurchase>) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this call does not wait on I/O.
        sharedPreferences
            .edit()
            .putString(SP_KEY_MANAGED_PRODUCT_PURCHASES, Gson().toJson(purchases))
            .apply()

        // This replaces the whole list, and a StateFlow emits nothing when the new list equals the
        // current one.
        managedProductPurchasesFlowImp.value = purchases
    }

    fun updateSubscriptionPurchase(purchases: List<GooglePlayPurchase>) {
        LogUtils.d(
            """
            Save subscription purchases into preferences.
            Purchase list size:${purchases.size}
            Purchases:
            ${purchases.joinToString("\n") { it.toString() }}
        """.trimIndent()
        )
        sharedPreferences
            .edit()
            .putString(SP_KEY_SUBSCRIPTION_PURCHASES, Gson().toJson(purchases))
            .apply()

        subscriptionPurchasesFlowImp.value = purchases
    }
    //endregion

    //region Public Static Values
    companion object {
        const val SP_NAME = "googlePlayPurchaseStore"
        const val SP_KEY_SUBSCRIPTION_PURCHASES = "subscriptionPurchases"
        const val SP_KEY_MANAGED_PRODUCT_PURCHASES = "managedProductPurchases"
    }
    //endregion
}
