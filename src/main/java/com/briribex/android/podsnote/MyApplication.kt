/*
 * Sets up the app process. An initializer sets an environment flag in a library before anything
 * else runs. Then onCreate starts dependency injection, Firebase, crash reporting, the cloud
 * module and the cloud message engine, in that order. The cloud message handler turns a message
 * bundle into an activity stack, and the notification sender loads the launcher icon. A companion
 * timestamp is captured when the companion class loads and changes only through updateCurrentTime.
 */
package com.briribex.android.podsnote

import android.app.Application
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briribex.cloud.KdanCloudKoinModule
import com.briribex.cloud.KdanCloudModule
import com.briribex.cloud.cloudmessage.CloudMsgActionHandler
import com.briribex.cloud.cloudmessage.CloudMsgEngine
import com.briribex.cloud.cloudmessage.CloudMsgNotificationSender
import com.briribex.cloud.model.KdanCloudWorkManagerProvider

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application(), KdanCloudWorkManagerProvider {

    /**
     * Runs during construction, before onCreate, so the flag is set before any initializer below
     * reads it.
     */
    init {
        // aar Config
        com.briribex.cloud.Config.ENV_DEV = false
    }

    override fun onCreate() {
        super.onCreate()

        // startKoin throws if Koin was already started in this process, so this must run once per
        // process.
        startKoin {
            androidContext(this@MyApplication)
            modules(listOf(KoinModule.module, KdanCloudKoinModule.module))
        }
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Errors reported by the cloud module are ignored
        KdanCloudModule.initialize(this) { }
        initCloudMsg()
    }

    private fun initCloudMsg() {
        CloudMsgEngine.getInstance()
            .setCloudMsgActionHandler(object : CloudMsgActionHandler() {
                override fun startActivityBackStack(context: Context, bundle: Bundle) {
                    // A bundle without an action string starts no activity.
                    val action = bundle.getString("action") ?: return

                    // Only the "none" action puts MainActivity under the target
                    val mainIntent = if (action == "none") Intent(context, MainActivity::class.java) else null

                    // 跟 action 有關
                    val targetIntent = when (action) {
                        "rateus" -> createRateUsIntent(context, bundle)
                        "open_app_view" ->
                            when (bundle.getString("params")) {
                                "all_access_pack" -> createDefaultIntent(context, bundle)
                                "register" -> createDefaultIntent(context, bundle)
                                "deluxe_pack" -> createDefaultIntent(context, bundle)
                                "newsletter" -> createDefaultIntent(context, bundle)
                                else -> createDefaultIntent(context, bundle)
                            }
                        "open_url" -> createOpenUrlIntent(context, bundle) ?: createDefaultIntent(context, bundle)
                        "none" -> createDefaultIntent(context, bundle)
                        "open_store" -> createOpenStoreIntent(context, bundle) ?: createDefaultIntent(context, bundle)
                        else -> createDefaultIntent(context, bundle)
                    }.apply {
                        // The switch above sends every open_app_view params value, "none" and any
                        // unknown action to createDefaultIntent. open_url and open_store also fall
                        // back to it when their builder returns null. These flags then apply to
                        // whichever intent was chosen.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }

                    val stackBuilder = TaskStackBuilder.create(context)
                    // addNextIntentWithParentStack also inserts MainActivity's declared parent
                    // activities beneath it, so Back leads through them.
                    mainIntent?.let { stackBuilder.addNextIntentWithParentStack(mainIntent) }
                    stackBuilder.addNextIntent(targetIntent)
                    // The target is added last, so it is the top activity and the one shown.
                    stackBuilder.startActivities()
                }
            })
            .setCloudMsgNotificationSender(object : CloudMsgNotificationSender() {
                override fun provideLargeIconBitmap(context: Context): Bitmap? {
                    return try {
                        // submit().get() blocks until the bitmap is decoded. Glide refuses to
                        // block this way on the main thread. That failure, like any load error, is
                        // caught and returns null instead of throwing.
                        Glide.with(context).asBitmap().load(R.mipmap.ic_launcher).submit().get()
                    } catch (e: Exception) {
                        null
                    }
                }
            })
            .init()
    }

    companion object {
        /**
         * A plain var, initialized when the companion first loads rather than at a fixed point in
         * startup. getCurrentTime returns this stored value, not the live clock.
         */
        private var currentTimeInMillis = System.currentTimeMillis()

        fun updateCurrentTime() {
            currentTimeInMillis = System.currentTimeMillis()
        }

        fun getCurrentTime() = currentTimeInMillis
    }
}
