/*
 * Reports whether the active network is connected. It returns false when the connectivity service
 * is missing, when no network is active, or when the lookup throws.
 */
package com.briribex.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    fun isConnected(context: Context): Boolean {
        return try {
            val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as?ConnectivityManager
            connectivityManager?.activeNetworkInfo?.isConnected ?: false
        } catch (exception: Exception) {
            false
        }
    }

}
