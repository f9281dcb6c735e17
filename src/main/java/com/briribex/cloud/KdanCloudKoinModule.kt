/*
 * Declares the Koin dependency graph for the cloud module, plus a Preferences DataStore attached
 * to Context. Singletons cover the user and login state, the HTTP client, retrofit service
 * holders, purchase stores, login throttling, the messaging token repository and topic
 * subscription. View models get a new definition instance for each owner. Each get() resolves by
 * the parameter type, so every constructor parameter needs exactly one matching definition. The
 * module must be loaded into a Koin context that has an Android context, because androidContext()
 * and androidApplication() are called when a definition is first created.
 */
package com.briribex.cloud

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.briribex.cloud.billing.CloudReceiptStore
import com.briribex.cloud.billing.GooglePlayPurchaseStore
import com.briribex.cloud.cloudmessage.topic.SubscribeTopicHelper
import com.briribex.cloud.retrofit.datacenter.v3.DataCenterV3Holder
import com.briribex.cloud.retrofit.iap.v4.IapCenterService
import com.briribex.cloud.retrofit.member.MemberCenterServiceOauthHolder
import com.briribex.cloud.retrofit.member.MemberCenterServiceV4Holder
import com.briribex.cloud.retrofit.member.MemberCenterServiceV5Holder
import com.briribex.cloud.retrofit.member.oauth.MemberCenterServiceOauth
import com.briribex.cloud.retrofit.member.v4.MemberCenterServiceV4
import com.briribex.cloud.retrofit.member.v5.MemberCenterServiceV5
import com.briribex.cloud.retrofit.notification.NotificationV3Holder
import com.briribex.cloud.screen.accountInfo.AccountInfoViewModel
import com.briribex.cloud.screen.edm.EdmViewModel
import com.briribex.cloud.screen.fragment.MoreOptionsViewModel
import com.briribex.cloud.screen.login.LoginAttackDefender
import com.briribex.cloud.screen.login.LoginViewModel
import com.briribex.cloud.screen.model.KdanCloudIapManager
import com.briribex.cloud.screen.model.KdanCloudLoginManager
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.cloud.screen.model.KdanCloudUserStorageInfoManager
import com.briribex.cloud.screen.profileInfo.ProfileInfoViewModel
import com.briribex.cloud.screen.signup.SignUpViewModel
import com.briribex.cloud.screen.signup.SignUpWithAppleViewModel
import com.briribex.cloud.screen.signup.SignUpWithThirdPtyViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
/**
 * The delegate gives one DataStore per process for this file name, and the repository below
 * receives it through the Android context.
 */
val Context.kdanCloudPreferenceDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "kdanCloudPreference",
)

object KdanCloudKoinModule {
    val module = module {
        /**
         * User
         */
        single { KdanCloudUser(get(), get(), get(), get()) }
        single { KdanCloudLoginManager(get(), get(), get(), get()) }
        // These managers are existing singleton instances. Koin hands out that same object rather
        // than building a new one.
        single { KdanCloudIapManager.instance }
        single { KdanCloudUserStorageInfoManager.instance }

        /**
         * Preference
         */
        single { KdanCloudPreferencesRepository(androidContext().kdanCloudPreferenceDataStore) }

        /**
         * Retrofit
         */
        single { KdanCloudService.buildOkHttpClient() }
        single { KdanCloudService.buildIapCenterService(get()) }

        single { MemberCenterServiceV4Holder(get()) }
        single { MemberCenterServiceV5Holder(get()) }
        single { MemberCenterServiceOauthHolder(get()) }
        single { DataCenterV3Holder(get()) }

        // The holders are exposed as the services themselves
        single<MemberCenterServiceV4> { get<MemberCenterServiceV4Holder>() }
        // get() matches the declared type, so these explicit bindings are what let callers ask for
        // the service interfaces. A request for a service or for its holder yields the same
        // object. DataCenterV3Holder has no such binding, so it is found only by its own type.
        single<MemberCenterServiceV5> { get<MemberCenterServiceV5Holder>() }
        single<MemberCenterServiceOauth> { get<MemberCenterServiceOauthHolder>() }

        single { GooglePlayPurchaseStore(androidContext()) }
        // The user singleton also serves as the receipt store, so receipt lookups go to the same
        // KdanCloudUser instance.
        single<CloudReceiptStore> { get<KdanCloudUser>() }

        single { LoginAttackDefender(get()) }
        // The repository starts a token fetch in its init. That fetch happens when this single is
        // first resolved, not when the module loads.
        single { FirebaseInstanceIdRepo() }

        /*
        ViewModel
         */
        viewModel { LoginViewModel(androidApplication(), get(), get()) }
        viewModel { AccountInfoViewModel(androidApplication(), get()) }
        viewModel { SignUpViewModel(androidApplication(), get()) }
        viewModel { ProfileInfoViewModel(get()) }
        viewModel { SignUpWithThirdPtyViewModel(get()) }
        // These view models need a runtime value. The caller must pass it with parametersOf, and
        // component1() takes the first value.
        viewModel { params -> MoreOptionsViewModel(params.component1()) }
        viewModel { params -> SignUpWithAppleViewModel(params.component1()) }

        //Notification
        single { NotificationV3Holder(get()) }
        single { SubscribeTopicHelper(get(), get(), get(), get()) }

        // The Firebase instances come straight from their static accessors each time the view
        // model is created, not from this graph.
        viewModel { EdmViewModel(get(), get(), FirebaseRemoteConfig.getInstance(), FirebaseAnalytics.getInstance(androidContext())) }
    }
}
